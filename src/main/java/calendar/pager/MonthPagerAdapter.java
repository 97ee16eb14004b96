/*
 * Maps each pager position to a month offset from the start date and marks its pages as MONTH
 * calendars. For example, with currentIndex 50, position 52 yields initializeDate plus two months,
 * and position 49 yields it minus one month.
 */
package calendar.pager;

import android.content.Context;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;

import org.joda.time.LocalDate;

public class MonthPagerAdapter extends CalendarPagerAdapter {

    public MonthPagerAdapter(Context context, BaseCalendar calendar) {
        super(context, calendar);
    }

    @Override
    public LocalDate getDate(int position) {
        // Joda-Time's plusMonths clamps the day when needed, so January 31 plus one month gives
        // the last day of February.
        return getInitializeDate().plusMonths(position - getCurrentIndex());
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.MONTH;
    }

}
