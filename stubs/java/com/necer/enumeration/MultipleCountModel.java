/*
 * Stand-in for NCalendar's com.necer.enumeration.MultipleCountModel (io.github.yannecer:ncalendar,
 * the month/week calendar views, is served by no registry): what a MULTIPLE calendar does when one
 * more date is checked than its count allows.
 */
package com.necer.enumeration;

/**
 * Lacks NCalendar's other model, FULL_REMOVE_FIRST.
 */
public enum MultipleCountModel {
    /** All checked dates are unchecked, then the new one is checked. */
    FULL_CLEAR
}
