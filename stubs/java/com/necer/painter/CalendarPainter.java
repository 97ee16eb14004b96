/*
 * Stand-in for NCalendar's com.necer.painter.CalendarPainter (io.github.yannecer:ncalendar, the
 * month/week calendar views, is served by no registry): what draws the dates of a calendar page.
 * The page (com.necer.view.CalendarView) calls one method per date, with the date's cell and the
 * calendar's checked dates. The app's painters implement it.
 */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

public interface CalendarPainter {

    /** Today, when it lies in the page's own month or week. */
    void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    /** A date of the page's own month or week, other than today. */
    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    /** A date of the month before or after, shown on a month page. */
    void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    /** A date outside the calendar's interval (setDateInterval); not drawn unless a painter draws it. */
    default void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
    }
}
