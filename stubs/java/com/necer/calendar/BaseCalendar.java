/*
 * Stand-in for NCalendar's com.necer.calendar.BaseCalendar (io.github.yannecer:ncalendar, the
 * month/week calendar views, is served by no registry): a pager with one page per month or week
 * between a start and an end date, and the checked dates. For now it holds only what calendar/ (the
 * first commit's copy of NCalendar's pager adapters and page helper) uses; the calendar screens will
 * add the rest.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.necer.enumeration.CalendarBuild;
import com.necer.painter.CalendarAdapter;
import com.necer.painter.CalendarBackground;
import com.necer.painter.CalendarPainter;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseCalendar extends ViewPager {

    protected LocalDate startDate = new LocalDate(1901, 2, 1);
    protected LocalDate endDate = new LocalDate(2099, 12, 31);
    protected LocalDate initializeDate = new LocalDate();
    /** A joda-time day of the week, DateTimeConstants.SUNDAY or MONDAY. */
    protected int firstDayOfWeek = DateTimeConstants.SUNDAY;
    protected boolean allMonthSixLine;
    protected CalendarBuild calendarBuild = CalendarBuild.DRAW;
    protected CalendarPainter calendarPainter;
    protected CalendarAdapter calendarAdapter;
    protected CalendarBackground calendarBackground;
    protected final List<LocalDate> checkedDates = new ArrayList<>();

    public BaseCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** The number of pages from the page of startDate to the page of endDate. */
    protected abstract int getTwoDateCount(LocalDate startDate, LocalDate endDate, int firstDayOfWeek);

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public boolean isAllMonthSixLine() {
        return allMonthSixLine;
    }

    /** The checked dates, as a read-only view that follows later checks. */
    public List<LocalDate> getTotalCheckedDateList() {
        return Collections.unmodifiableList(checkedDates);
    }

    public void onClickLastMonthDate(LocalDate localDate) {
        jump(localDate);
    }

    public void onClickNextMonthDate(LocalDate localDate) {
        jump(localDate);
    }

    public void onClickCurrentMonthOrWeekDate(LocalDate localDate) {
        jump(localDate);
    }

    public boolean isAvailable(LocalDate localDate) {
        return !localDate.isBefore(startDate) && !localDate.isAfter(endDate);
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    public CalendarBackground getCalendarBackground() {
        return calendarBackground;
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public LocalDate getInitializeDate() {
        return initializeDate;
    }

    public int getCalendarPagerSize() {
        return getTwoDateCount(startDate, endDate, firstDayOfWeek) + 1;
    }

    public int getCalendarCurrIndex() {
        return getTwoDateCount(startDate, initializeDate, firstDayOfWeek);
    }

    public CalendarBuild getCalendarBuild() {
        return calendarBuild;
    }

    /** Checks the date, turns to its page and redraws the pages. A date outside the interval is ignored. */
    protected void jump(LocalDate localDate) {
        if (!isAvailable(localDate)) {
            return;
        }
        checkedDates.clear();
        checkedDates.add(localDate);
        int index = getTwoDateCount(startDate, localDate, firstDayOfWeek);
        if (index != getCurrentItem()) {
            setCurrentItem(index, true);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }
}
