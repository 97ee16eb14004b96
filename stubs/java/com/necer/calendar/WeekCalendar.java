/*
 * Stand-in for NCalendar's com.necer.calendar.WeekCalendar (io.github.yannecer:ncalendar, the
 * month/week calendar views, is served by no registry): a BaseCalendar with one page per week.
 * The clock-in screen (fragment_clock) shows it.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.enumeration.CalendarType;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getTwoDateCount(LocalDate startDate, LocalDate endDate, int firstDayOfWeek) {
        return CalendarUtil.getIntervalWeek(startDate, endDate, firstDayOfWeek);
    }

    @Override
    protected LocalDate getIntervalDate(LocalDate localDate, int count) {
        return localDate.plusWeeks(count);
    }

    @Override
    protected CalendarType getCalendarType() {
        return CalendarType.WEEK;
    }
}
