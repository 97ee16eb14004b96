package calendar.view;

import calendar.listener.OnCalendarScrollingListener;

import calendar.background.CalendarBackground;

import com.necer.enumeration.CalendarState;

import calendar.listener.OnCalendarStateChangedListener;

/**
 * 描述:日历View
 */
public interface CalendarView extends CalendarBaseView {
    void setOnCalendarStateChangedListener(OnCalendarStateChangedListener onCalendarStateChangedListener);

    void setOnCalendarScrollingListener(OnCalendarScrollingListener onCalendarScrollingListener);

    void switchToMonth();

    void switchToWeek();

    CalendarState getCalendarState();

    void setCalendarState(CalendarState calendarState);

    void setWeekHoldEnable(boolean weekHoldEnable);
    void setStretchCalendarEnable(boolean stretchCalendarEnable);

    void setMonthCalendarBackground(CalendarBackground monthCalendarBackground);

    void setWeekCalendarBackground(CalendarBackground weekCalendarBackground);

    void refreshCalendar();
}
