/*
 * Stand-in for NCalendar's com.necer.calendar.EmuiCalendar and its base NCalendar
 * (io.github.yannecer:ncalendar, the month/week calendar views, is served by no registry): a month
 * calendar and a week calendar stacked at the top of one view, one shown at a time. toWeek() and
 * toMonth() fold and unfold it; a vertical drag does the same unless the week or month state is
 * held. The two calendars keep the same checked dates and the week shown follows the month's
 * checked date. The week is a fifth of the month's height. The stand-in has no stretched month
 * state, so setStretchCalendarEnable only records the choice. The home tab's day list shows it.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.List;

public class EmuiCalendar extends FrameLayout {

    private final MonthCalendar monthCalendar;
    private final WeekCalendar weekCalendar;
    private final int touchSlop;
    private int monthHeight;
    private int weekHeight;
    private CalendarState calendarState = CalendarState.MONTH;
    private boolean weekHoldEnable;
    private boolean monthHoldEnable;
    private boolean stretchCalendarEnable;
    private float downX;
    private float downY;

    public EmuiCalendar(Context context, AttributeSet attrs) {
        // The AttributeSet is not read, unlike NCalendar, which takes calendarHeight and its other
        // settings from XML; here only setCalendarHeight changes the height.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // NCalendar's default calendarHeight is 300dp.
        monthHeight = (int) (300 * getResources().getDisplayMetrics().density);
        weekHeight = monthHeight / 5;
        monthCalendar = new MonthCalendar(context, null);
        weekCalendar = new WeekCalendar(context, null);
        addView(monthCalendar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, monthHeight));
        addView(weekCalendar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weekHeight));
        weekCalendar.setVisibility(INVISIBLE);

        BaseCalendar.OnMWDateChangeListener follow = (calendar, pivotDate, totalCheckedDates) -> {
            if (calendar == monthCalendar && calendarState == CalendarState.MONTH) {
                weekCalendar.exchangeCheckedDateList(totalCheckedDates);
                weekCalendar.jump(pivotDate, false, DateChangeBehavior.API);
            } else if (calendar == weekCalendar && calendarState == CalendarState.WEEK) {
                monthCalendar.exchangeCheckedDateList(totalCheckedDates);
                monthCalendar.jump(pivotDate, false, DateChangeBehavior.API);
            }
        };
        monthCalendar.onMWDateChangeListener = follow;
        weekCalendar.onMWDateChangeListener = follow;
    }

    /** Sets the month calendar's height in pixels; the week calendar gets a fifth of it. */
    public void setCalendarHeight(int calendarHeight) {
        monthHeight = calendarHeight;
        weekHeight = calendarHeight / 5;
        monthCalendar.getLayoutParams().height = monthHeight;
        weekCalendar.getLayoutParams().height = weekHeight;
        monthCalendar.requestLayout();
        weekCalendar.requestLayout();
    }

    public int getMonthHeight() {
        return monthHeight;
    }

    public int getWeekHeight() {
        return weekHeight;
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    /** Folds to the week calendar, which already shows the week of the month's checked date. */
    public void toWeek() {
        if (calendarState == CalendarState.WEEK) {
            return;
        }
        // NCalendar folds with an animation that slides the month calendar up; here the switch is
        // an instant swap of visibility.
        calendarState = CalendarState.WEEK;
        weekCalendar.setVisibility(VISIBLE);
        monthCalendar.setVisibility(INVISIBLE);
    }

    /** Unfolds to the month calendar, which already shows the month of the week's checked date. */
    public void toMonth() {
        if (calendarState == CalendarState.MONTH) {
            return;
        }
        // As in toWeek, the swap is instant where NCalendar animates the unfolding.
        calendarState = CalendarState.MONTH;
        monthCalendar.setVisibility(VISIBLE);
        weekCalendar.setVisibility(INVISIBLE);
    }

    /** When held, the week state is not unfolded by a drag. */
    public void setWeekHoldEnable(boolean weekHoldEnable) {
        this.weekHoldEnable = weekHoldEnable;
    }

    /** When held, the month state is not folded by a drag. */
    public void setMonthHoldEnable(boolean monthHoldEnable) {
        this.monthHoldEnable = monthHoldEnable;
    }

    public void setStretchCalendarEnable(boolean stretchCalendarEnable) {
        // Stored but read nowhere in this stub; in NCalendar the flag lets a downward drag from
        // the month state stretch the calendar taller.
        this.stretchCalendarEnable = stretchCalendarEnable;
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        monthCalendar.setCalendarPainter(calendarPainter);
        weekCalendar.setCalendarPainter(calendarPainter);
    }

    public CalendarPainter getCalendarPainter() {
        return monthCalendar.getCalendarPainter();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        monthCalendar.setOnCalendarChangedListener(onCalendarChangedListener);
        weekCalendar.setOnCalendarChangedListener(onCalendarChangedListener);
    }

    public List<LocalDate> getTotalCheckedDateList() {
        return shownCalendar().getTotalCheckedDateList();
    }

    /** Checks the date, given as yyyy-MM-dd, on the calendar shown. */
    public void jumpDate(String formatDate) {
        shownCalendar().jumpDate(formatDate);
    }

    private BaseCalendar shownCalendar() {
        return calendarState == CalendarState.WEEK ? weekCalendar : monthCalendar;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX) && canFold(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Folds or unfolds only once the finger lifts, where NCalendar moves the calendar along
        // with the finger during the drag and settles it on release.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > touchSlop && canFold(dy)) {
                if (dy < 0) {
                    toWeek();
                } else {
                    toMonth();
                }
            }
        }
        return true;
    }

    /** An upward drag folds an unheld month state, a downward one unfolds an unheld week state. */
    private boolean canFold(float dy) {
        return dy < 0 ? calendarState == CalendarState.MONTH && !monthHoldEnable
                : calendarState == CalendarState.WEEK && !weekHoldEnable;
    }
}
