/*
 * Stand-in for NCalendar's com.necer.enumeration.DateChangeBehavior (io.github.yannecer:ncalendar,
 * the month/week calendar views, is served by no registry): what made a calendar's page or checked
 * dates change, as its listeners are told.
 */
package com.necer.enumeration;

public enum DateChangeBehavior {
    /** The calendar was built or its interval set. */
    INITIALIZE,
    /** A call: jumpDate, toToday. */
    API,
    /** A tap on a date of the shown month or week. */
    CLICK,
    /** A page turned by a swipe or by toLastPager/toNextPager. */
    PAGE,
    /** A tap on a date of the month before or after, which turns the page. */
    CLICK_PAGE
}
