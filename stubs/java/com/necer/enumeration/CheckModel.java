/*
 * Stand-in for NCalendar's com.necer.enumeration.CheckModel (io.github.yannecer:ncalendar, the
 * month/week calendar views, is served by no registry): how a calendar checks dates.
 */
package com.necer.enumeration;

/**
 * Lacks NCalendar's third model, SINGLE_DEFAULT_UNCHECKED.
 */
public enum CheckModel {
    /** One checked date; every page shown checks one, the first page the initialize date. */
    SINGLE_DEFAULT_CHECKED,
    /** Each tap checks or unchecks a date, up to the calendar's multiple count. */
    MULTIPLE
}
