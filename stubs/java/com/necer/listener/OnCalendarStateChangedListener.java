/*
 * Stand-in for NCalendar's com.necer.listener.OnCalendarStateChangedListener (io.github.yannecer:ncalendar, the month/week calendar
 * views, is served by no registry). It holds only what calendar/ (the first commit's copy of
 * NCalendar's pager adapters and page helper) uses.
 */
package com.necer.listener;

/** Told when a month/week calendar changes between month and week state. */
public interface OnCalendarStateChangedListener {
}
