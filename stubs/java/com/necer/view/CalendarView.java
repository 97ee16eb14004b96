/*
 * Stand-in for NCalendar's com.necer.view.CalendarView (io.github.yannecer:ncalendar, the month/week
 * calendar views, is served by no registry): one page of a calendar, drawn on a canvas. Each date
 * gets a cell, seven to a row, and is handed to the calendar's painter: today, a date of the page's
 * own month or week, a date of the month before or after, or a date outside the calendar's
 * interval. A tap on a cell checks its date through the calendar.
 */
package com.necer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;
import com.necer.painter.CalendarPainter;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.List;

public class CalendarView extends View {

    protected final BaseCalendar calendar;
    protected final LocalDate initialDate;
    protected final CalendarType calendarType;
    private final List<LocalDate> dates;
    private final RectF cellRect = new RectF();
    private final GestureDetector gestureDetector;

    public CalendarView(Context context, BaseCalendar calendar, LocalDate initialDate, CalendarType calendarType) {
        super(context);
        this.calendar = calendar;
        this.initialDate = initialDate;
        this.calendarType = calendarType;
        this.dates = calendarType == CalendarType.MONTH
                ? CalendarUtil.getMonthCalendar(initialDate, calendar.getFirstDayOfWeek(), calendar.isAllMonthSixLine())
                : CalendarUtil.getWeekCalendar(initialDate, calendar.getFirstDayOfWeek());
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                for (int i = 0; i < dates.size(); i++) {
                    if (getCellRect(i / 7, i % 7).contains(e.getX(), e.getY())) {
                        onDateClick(dates.get(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CalendarPainter painter = calendar.getCalendarPainter();
        if (painter == null) {
            return;
        }
        // No CalendarBackground is drawn behind the dates, unlike NCalendar's page, which paints
        // the calendar's background first.
        List<LocalDate> checkedDates = calendar.getTotalCheckedDateList();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            RectF rect = getCellRect(i / 7, i % 7);
            if (!calendar.isAvailable(date)) {
                painter.onDrawDisableDate(canvas, rect, date);
            } else if (!isPageDate(date)) {
                painter.onDrawLastOrNextMonth(canvas, rect, date, checkedDates);
            } else if (CalendarUtil.isToday(date)) {
                painter.onDrawToday(canvas, rect, date, checkedDates);
            } else {
                painter.onDrawCurrentMonthOrWeek(canvas, rect, date, checkedDates);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /** Whether the date belongs to the page's own month (a week page shows only its own dates). */
    private boolean isPageDate(LocalDate date) {
        return calendarType == CalendarType.WEEK || CalendarUtil.isEqualsMonth(date, initialDate);
    }

    private void onDateClick(LocalDate date) {
        if (calendarType == CalendarType.MONTH && CalendarUtil.isLastMonth(date, initialDate)) {
            calendar.onClickLastMonthDate(date);
        } else if (calendarType == CalendarType.MONTH && CalendarUtil.isNextMonth(date, initialDate)) {
            calendar.onClickNextMonthDate(date);
        } else {
            calendar.onClickCurrentMonthOrWeekDate(date);
        }
    }

    /**
     * Five rows or one share the height evenly. Other row counts get rows of 4/5 of a fifth of the
     * height, moved down by half the difference, so a six-row month keeps the row height of the
     * five-row ones.
     */
    private RectF getCellRect(int row, int column) {
        int rows = dates.size() / 7;
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        float left = column * width / 7;
        if (rows == 5 || rows == 1) {
            float cellHeight = height / rows;
            cellRect.set(left, row * cellHeight, left + width / 7, (row + 1) * cellHeight);
        } else {
            float fullHeight = height / 5;
            float cellHeight = fullHeight * 4 / 5;
            float top = row * cellHeight + (fullHeight - cellHeight) / 2;
            cellRect.set(left, top, left + width / 7, top + cellHeight);
        }
        return cellRect;
    }
}
