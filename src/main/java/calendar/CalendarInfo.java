/*
 * Holds the date grid and cell geometry for one month or week page of a BaseCalendar. The
 * constructor builds the dates through CalendarUtils and allocates one RectF per date. It also
 * takes the calendar's checked-date list and measured size, and wires a GestureDetector whose tap
 * handler finds the tapped cell and passes its date to onDateClick. Cell rectangles stay empty
 * until layoutRects or getCellRect runs computeCellRect on them. The other methods expose the
 * dates, selection, pivot and row offsets used when painting and scrolling.
 */
package calendar;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.necer.painter.CalendarAdapter;
import com.necer.painter.CalendarBackground;
import com.necer.painter.CalendarPainter;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;

import utils.CalendarUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarInfo {

    public CalendarType calendarType;
    public List<LocalDate> dates;
    public List<RectF> cellRects;
    public int weekCount;
    public BaseCalendar calendar;
    /**
     * Taken once from the calendar in the constructor. getSelectedDates allows it to be null.
     */
    public List<LocalDate> checkedDates;
    public LocalDate initialDate;
    /**
     * Set from the measured size at construction and not recomputed here.
     */
    public Rect bounds;
    public GestureDetector gestureDetector;


    public CalendarInfo(BaseCalendar calendar, LocalDate initialDate, CalendarType calendarType) {
        this.calendar = calendar;
        this.calendarType = calendarType;
        this.initialDate = initialDate;

        List<LocalDate> dates;
        if (calendarType == CalendarType.MONTH) {
            dates = CalendarUtils.getMonthDates(initialDate, calendar.getFirstDayOfWeek(), calendar.isAllMonthSixLine());
        } else {
            dates = CalendarUtils.getWeekDates(initialDate, calendar.getFirstDayOfWeek());
        }
        this.dates = dates;
        // Counts the rows of 7 dates, so the dates are assumed to fill whole weeks.
        this.weekCount = dates.size() / 7;
        this.cellRects = createCellRects();

        this.checkedDates = this.calendar.getTotalCheckedDateList();
        this.bounds = new Rect(0,0,calendar.getMeasuredWidth(),calendar.getMeasuredHeight());

        // 初始化 GestureDetector
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true; // 返回 true 表示你希望 GestureDetector 处理这个事件
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                for (int i = 0; i < cellRects.size(); i++) {
                    RectF cellRect = cellRects.get(i);
                    // Coordinates are cut to int before the hit test. Index i is also the date
                    // index because there is one rect per date. Until the rects are laid out they
                    // are all empty, so no tap matches a cell.
                    if (cellRect.contains((int) e.getX(), (int) e.getY())) {
                        LocalDate date = getDates().get(i);
                        // 触发相应的日历单元格点击事件逻辑
                        onDateClick(date);
                        break;
                    }
                }
                return true;
            }

        };

        this.gestureDetector = new GestureDetector(calendar.getContext(), gestureListener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final RectF computeCellRect(RectF cellRect, int row, int col) {
        float calendarWidth = calendar.getMeasuredWidth();
        float calendarHeight = calendar.getMeasuredHeight();
        // Five-row months and one-row weeks split the full height evenly. Any other count, such as
        // six rows, makes each row 4/5 of a fifth of the height and shifts all rows down by half
        // the leftover. With height 500, a fifth is 100 and a cell is 80, the offset is 10, and
        // row index 5 spans 410 to 490.
        if (weekCount == 5 || weekCount == 1) {
            float cellHeight = calendarHeight / weekCount;
            float left = (col * calendarWidth) / 7;
            float top = row * cellHeight;
            cellRect.set(left, top, left + calendarWidth / 7, top + cellHeight);
        } else {
            float cellHeightFull = (calendarHeight / 5);
            float cellHeight = (cellHeightFull * 4/ 5) ;
            float left = (col * calendarWidth) / 7;
            float top = row * cellHeight + (cellHeightFull - cellHeight) / 2 ;
            cellRect.set(left, top, left + calendarWidth / 7, top + cellHeight);
        }
        return cellRect;// 避免重复创建对象
    }


    /**
     * Fills every cell rect in place without allocating. It needs the calendar to be measured
     * first, or all rects come out empty.
     */
    public void layoutRects() {
        for (int row = 0; row < weekCount; row++) {
            for (int col = 0; col < 7; col++) {
                RectF cellRect = cellRects.get(row * 7 + col);
                computeCellRect(cellRect, row, col);
            }
        }
    }

    public final void onDateClick(LocalDate date) {
        // In month view, taps on dates from the previous or next month go to their own handlers;
        // all other taps go to onClickCurrentMonthOrWeekDate.
        if (calendarType == CalendarType.MONTH && CalendarUtils.isLastMonth(date, initialDate)) {
            calendar.onClickLastMonthDate(date);
        } else if (calendarType == CalendarType.MONTH && CalendarUtils.isNextMonth(date, initialDate)) {
            calendar.onClickNextMonthDate(date);
        } else {
            calendar.onClickCurrentMonthOrWeekDate(date);
        }
    }

    public List<LocalDate> getCheckedDates() {
        return checkedDates;
    }

    public Rect getBounds() {
        return bounds;
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendar.getCalendarAdapter();
    }

    public CalendarBackground getCalendarBackground() {
        return calendar.getCalendarBackground();
    }

    public int getHeight() {
        return calendar.getMeasuredHeight();
    }

    public CalendarPainter getCalendarPainter() {
        return calendar.getCalendarPainter();
    }


    public CalendarType getCalendarType() {
        return calendarType;
    }

    /**
     * In month view this returns the first of the initial date's month, not the grid's first cell,
     * which can fall in the previous month.
     */
    public LocalDate getFirstDate() {
        if (calendarType == CalendarType.MONTH) {
            return new LocalDate(initialDate.getYear(), initialDate.getMonthOfYear(), 1);
        } else {
            return dates.get(0);
        }
    }


    public List<LocalDate> getDates() {
        return dates;
    }

    /**
     * Keeps grid order. Each check is a List.contains, so the cost grows with dates times checked
     * dates.
     */
    public List<LocalDate> getSelectedDates() {
        List<LocalDate> selectedDates = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate dateTime = dates.get(i);
            if (checkedDates != null && checkedDates.contains(dateTime)) {
                selectedDates.add(dateTime);
            }
        }
        return selectedDates;
    }

    public List<LocalDate> getDisplayDates() {
        return dates;
    }

    /**
     * Returns the top of the row that holds date. A date not in the grid gives indexOf −1, and −1
     * / 7 is 0 in integer division, so it maps to row 0. Outside five-row grids the reduced height
     * is used: with height 500 and the date in row 2, the result is 80 × 2 = 160.
     */
    public int getYOffset(LocalDate date) {
        int i = dates.indexOf(date) / 7;
        if (weekCount == 5) {
            return (calendar.getMeasuredHeight() / 5) * i;
        } else {
            return (calendar.getMeasuredHeight() / 5 * 4 / 5) * i;
        }
    }

    /**
     * Four fifths of the measured height, which is five rows at the reduced cell height: 500 gives
     * 400.
     */
    public int getRowsHeight() {
        return (calendar.getMeasuredHeight() * 4 / 5);
    }

    public int getWeekCount() {
        return weekCount;
    }

    public final List<RectF> createCellRects() {
        List<RectF> rects = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            rects.add(new RectF());
        }
        return rects;
    }

    /**
     * With 42 dates this is index 22, and with a 7-date week it is index 4. The grid needs at
     * least 2 dates.
     */
    public LocalDate getMiddleDate() {
        return dates.get(dates.size() / 2 + 1);
    }

    public LocalDate getInitialDate() {
        return initialDate;
    }

    /**
     * 返回第一个选中的日期；没有选中时返回今天（若在视图内），否则返回第一个日期
     */
    public LocalDate getPivotDate() {
        // Joda's no-argument LocalDate uses the default time zone. A selected date wins over
        // today, and the first grid date is the last fallback.
        LocalDate today = new LocalDate();
        if(getSelectedDates().size()!=0){
            return getSelectedDates().get(0);
        }else if(dates.contains(today)){
            return today;
        }else{
          return   dates.get(0);
        }
    }

    public int getPivotYOffset() {
        return getYOffset(getPivotDate());
    }

    /**
     * Recomputes the rect on each call, so it follows the current measured size. Row must be below
     * weekCount and col below 7.
     */
    public RectF getCellRect(int row, int col) {
        RectF cellRect = cellRects.get(row * 7 + col);
        return computeCellRect(cellRect, row, col);
    }

    public boolean isDateDisabled(LocalDate date) {
       return !calendar.isAvailable(date);
    }


    /**
     * In month view, leading and trailing cells from the neighbouring months are in dates but do
     * not count as in view.
     */
    public boolean isDateInView(LocalDate date) {
        if (calendarType == CalendarType.MONTH) {
            return CalendarUtils.isSameMonth(date, initialDate);
        } else {
            return dates.contains(date);
        }
    }

}
