/*
 * Stand-in for NCalendar's com.necer.enumeration.CalendarType (io.github.yannecer:ncalendar, the month/week calendar
 * views, is served by no registry). For now it holds only what calendar/ (the first commit's copy of
 * NCalendar's pager adapters and page helper) uses; the calendar screens will add the rest.
 */
package com.necer.enumeration;

public enum CalendarType {
    WEEK, MONTH
}
