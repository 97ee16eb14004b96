/*
 * Stand-in for NCalendar's com.necer.listener.OnCalendarScrollingListener (io.github.yannecer:ncalendar, the month/week calendar
 * views, is served by no registry). It holds only what calendar/ (the first commit's copy of
 * NCalendar's pager adapters and page helper) uses.
 */
package com.necer.listener;

/** Told while a month/week calendar is being dragged between its states. */
public interface OnCalendarScrollingListener {
}
