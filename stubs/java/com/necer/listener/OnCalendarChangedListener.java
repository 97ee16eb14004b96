/*
 * Stand-in for NCalendar's com.necer.listener.OnCalendarChangedListener (io.github.yannecer:ncalendar,
 * the month/week calendar views, is served by no registry): told by a calendar that checks one date
 * when its page or checked date changes.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {

    /**
     * @param year      the year of the page (a week page: of its checked date, else its middle date)
     * @param month     the month of the page, 1 to 12
     * @param localDate the checked date of the page, or null when the page has none
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
