/*
 * Maps each pager position to a whole-week offset from the start date and marks its pages as WEEK
 * calendars.
 */
package calendar.pager;

import android.content.Context;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;

import org.joda.time.LocalDate;

public class WeekPagerAdapter extends CalendarPagerAdapter {

    public WeekPagerAdapter(Context context, BaseCalendar calendar) {
        super(context, calendar);
    }

    @Override
    public LocalDate getDate(int position) {
        // Each step is seven days. With currentIndex 10, position 13 gives initializeDate plus 21
        // days, and position 8 gives it minus 14 days.
        return getInitializeDate().plusDays((position - getCurrentIndex()) * 7);
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.WEEK;
    }

}
