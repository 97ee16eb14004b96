/*
 * Stand-in for NCalendar's com.necer.painter.CalendarAdapter (io.github.yannecer:ncalendar, the month/week calendar
 * views, is served by no registry). It holds only what calendar/ (the first commit's copy of
 * NCalendar's pager adapters and page helper) uses.
 */
package com.necer.painter;

/** Gives the views of the dates of a page built from an adapter. */
public abstract class CalendarAdapter {
}
