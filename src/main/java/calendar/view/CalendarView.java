/*
 * Declares the contract for a calendar view that switches between month and week display, reports
 * state changes and scrolling to listeners, takes separate month and week backgrounds and can be
 * refreshed.
 */
package calendar.view;

import com.necer.listener.OnCalendarScrollingListener;

import com.necer.painter.CalendarBackground;

import com.necer.enumeration.CalendarState;

import com.necer.listener.OnCalendarStateChangedListener;

/**
 * 描述:日历View
 */
public interface CalendarView extends CalendarBaseView {
    void setOnCalendarStateChangedListener(OnCalendarStateChangedListener onCalendarStateChangedListener);

    void setOnCalendarScrollingListener(OnCalendarScrollingListener onCalendarScrollingListener);

    void switchToMonth();

    void switchToWeek();

    /**
     * getCalendarState reads the display state, and setCalendarState sets it directly instead of
     * through the two switch methods.
     */
    CalendarState getCalendarState();

    void setCalendarState(CalendarState calendarState);

    void setWeekHoldEnable(boolean weekHoldEnable);
    void setStretchCalendarEnable(boolean stretchCalendarEnable);

    /**
     * Month and week modes each take their own CalendarBackground painter.
     */
    void setMonthCalendarBackground(CalendarBackground monthCalendarBackground);

    void setWeekCalendarBackground(CalendarBackground weekCalendarBackground);

    void refreshCalendar();
}
