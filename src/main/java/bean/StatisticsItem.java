/*
 * Holds one calendar cell's data. The drawing code reads state and rect and shows the day number
 * only when the date can be parsed.
 */
package bean;

import android.graphics.Rect;

/**
 * One day of a clock in the statistics calendars: its date (yyyy-MM-dd or yyyy/MM/dd), its state
 * (1 done, -1 started but not done, 0 due and not started, 2 not due) and, once laid out, the
 * cell it is drawn in.
 */
public class StatisticsItem {
    public Rect rect;
    public int state;
    public String date;

    /** The day of the month, 0 when the date can't be read. */
    public int getDay() {
        if (date == null) return 0;
        // Slashes become dashes and any time after a space is dropped: "yyyy/MM/05 10:00" becomes
        // ["yyyy", "MM", "05"], giving 5.
        String[] parts = date.replace("/", "-").split(" ")[0].split("-");
        try {
            // A date without exactly three parts, or with a non-numeric day, gives 0.
            return parts.length == 3 ? Integer.parseInt(parts[2]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isNumberVisible() {
        return getDay() > 0;
    }
}
