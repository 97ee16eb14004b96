/*
 * Stand-in for NCalendar's com.necer.calendar.MonthCalendar (io.github.yannecer:ncalendar, the
 * month/week calendar views, is served by no registry): a BaseCalendar with one page per month.
 * The date popups (popup_create_time, popup_create_accounting_time) show it.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.enumeration.CalendarType;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getTwoDateCount(LocalDate startDate, LocalDate endDate, int firstDayOfWeek) {
        return CalendarUtil.getIntervalMonths(startDate, endDate);
    }

    @Override
    protected LocalDate getIntervalDate(LocalDate localDate, int count) {
        return localDate.plusMonths(count);
    }

    @Override
    protected CalendarType getCalendarType() {
        return CalendarType.MONTH;
    }
}
