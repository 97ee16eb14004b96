/*
 * Turns a day number into the text a picker cell shows, reading weekday names from string
 * resources through the application instance.
 */
package model;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;

/**
 * One cell of the clock cycle picker: a day of the month (1..31) or, in week mode, a weekday
 * (1 = Monday .. 7 = Sunday), shown by its name.
 */
public class DayItem {

    /**
     * Indexed from Monday, so weekday number n reads entry n - 1.
     */
    private static final int[] WEEKDAY_NAMES = {R.string.base_mon, R.string.base_tues, R.string.base_wed,
            R.string.base_thur, R.string.base_fri, R.string.base_sat, R.string.base_sun};

    private final int day;
    private final boolean weekday;

    public DayItem(int day) {
        this(day, false);
    }

    public DayItem(int day, boolean weekday) {
        this.day = day;
        this.weekday = weekday;
    }

    public String getName() {
        // A weekday number outside 1..7, such as 0 or 8, falls back to the plain number. For
        // example, DayItem(3, true) gives the base_wed string and DayItem(3) gives "3".
        if (weekday && day >= 1 && day <= WEEKDAY_NAMES.length) {
            return BaseApplication.instance.getString(WEEKDAY_NAMES[day - 1]);
        }
        return String.valueOf(day);
    }
}
