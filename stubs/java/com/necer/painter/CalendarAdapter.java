/*
 * Stand-in for NCalendar's com.necer.painter.CalendarAdapter (io.github.yannecer:ncalendar, the month/week calendar
 * views, is served by no registry). For now it holds only what calendar/ (the first commit's copy of
 * NCalendar's pager adapters and page helper) uses; the calendar screens will add the rest.
 */
package com.necer.painter;

/** Gives the views of the dates of a page built from an adapter. */
public abstract class CalendarAdapter {
}
