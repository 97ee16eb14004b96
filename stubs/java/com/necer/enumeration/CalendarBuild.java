/*
 * Stand-in for NCalendar's com.necer.enumeration.CalendarBuild (io.github.yannecer:ncalendar, the month/week calendar
 * views, is served by no registry). It holds only what calendar/ (the first commit's copy of
 * NCalendar's pager adapters and page helper) uses.
 */
package com.necer.enumeration;

/** How a page is built: drawn on a canvas by the painter, or from a view adapter. */
public enum CalendarBuild {
    DRAW, ADAPTER
}
