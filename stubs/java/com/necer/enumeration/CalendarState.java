/*
 * Stand-in for NCalendar's com.necer.enumeration.CalendarState (io.github.yannecer:ncalendar, the month/week calendar
 * views, is served by no registry). It holds what EmuiCalendar and calendar/ (the first commit's copy of
 * NCalendar's pager adapters and page helper) use.
 */
package com.necer.enumeration;

public enum CalendarState {
    WEEK, MONTH, MONTH_STRETCH
}
