/*
 * Stand-in for NCalendar's com.necer.listener.OnCalendarMultipleChangedListener
 * (io.github.yannecer:ncalendar, the month/week calendar views, is served by no registry): told by a
 * MULTIPLE calendar when its page or checked dates change.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

import java.util.List;

public interface OnCalendarMultipleChangedListener {

    /**
     * @param currPagerCheckedList the checked dates of the shown page, in date order
     * @param totalCheckedList     all checked dates, in the order they were checked
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currPagerCheckedList,
                          List<LocalDate> totalCheckedList, DateChangeBehavior dateChangeBehavior);
}
