/*
 * Stand-in for NCalendar's com.necer.enumeration.CalendarType (io.github.yannecer:ncalendar, the month/week calendar
 * views, is served by no registry). It holds what the stand-in's calendars and calendar/ (the first
 * commit's copy of NCalendar's pager adapters and page helper) use.
 */
package com.necer.enumeration;

public enum CalendarType {
    WEEK, MONTH
}
