/*
 * Stand-in for NCalendar's com.necer.view.CalendarView (io.github.yannecer:ncalendar, the month/week
 * calendar views, is served by no registry): the page of a calendar that is drawn on a canvas. For
 * now it holds only what calendar/ (the first commit's copy of NCalendar's pager adapters and page
 * helper) uses; the calendar screens will add the drawing.
 */
package com.necer.view;

import android.content.Context;
import android.view.View;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;

import org.joda.time.LocalDate;

public class CalendarView extends View {

    protected final BaseCalendar calendar;
    protected final LocalDate initialDate;
    protected final CalendarType calendarType;

    public CalendarView(Context context, BaseCalendar calendar, LocalDate initialDate, CalendarType calendarType) {
        super(context);
        this.calendar = calendar;
        this.initialDate = initialDate;
        this.calendarType = calendarType;
    }
}
