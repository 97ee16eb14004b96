/*
 * Stand-in for NCalendar's com.necer.view.CalendarView2 (io.github.yannecer:ncalendar, the month/week
 * calendar views, is served by no registry): the page of a calendar that is built from the
 * calendar's adapter, seven dates a row. calendar/ (the first commit's copy of NCalendar's
 * pager adapters and page helper) builds it for a calendar given an adapter; the stand-in's own
 * calendars only draw their pages (CalendarView).
 */
package com.necer.view;

import android.content.Context;
import android.widget.GridView;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;

import org.joda.time.LocalDate;

public class CalendarView2 extends GridView {

    protected final BaseCalendar calendar;
    protected final LocalDate initialDate;
    protected final CalendarType calendarType;

    public CalendarView2(Context context, BaseCalendar calendar, LocalDate initialDate, CalendarType calendarType) {
        super(context);
        this.calendar = calendar;
        this.initialDate = initialDate;
        this.calendarType = calendarType;
        // No adapter is set, so no dates show; NCalendar's page fills the grid from the
        // CalendarAdapter.
        setNumColumns(7);
    }
}
