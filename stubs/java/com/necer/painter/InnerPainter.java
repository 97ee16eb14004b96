/*
 * Stand-in for NCalendar's com.necer.painter.InnerPainter (io.github.yannecer:ncalendar, the
 * month/week calendar views, is served by no registry): the painter a calendar draws with until
 * another is set. Each date as its number, the checked dates on a green circle in white, today in
 * green, the dates of the months around in grey.
 */
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * onDrawDisableDate is not overridden, so dates outside the interval stay blank, unlike
 * NCalendar's InnerPainter, which draws them faded.
 */
public class InnerPainter implements CalendarPainter {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InnerPainter(Context context) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        draw(canvas, rectF, localDate, checkedDateList.contains(localDate), 0xFF57B37F);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        draw(canvas, rectF, localDate, checkedDateList.contains(localDate), 0xFF252525);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        draw(canvas, rectF, localDate, false, 0xFFCCCCCC);
    }

    /**
     * Draws only the day number, where NCalendar's InnerPainter also draws lunar and holiday text.
     */
    private void draw(Canvas canvas, RectF rectF, LocalDate localDate, boolean checked, int color) {
        if (checked) {
            paint.setColor(0xFF57B37F);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), Math.min(paint.getTextSize(), Math.min(rectF.width(), rectF.height()) / 2f), paint);
        }
        paint.setColor(checked ? Color.WHITE : color);
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), rectF.centerX(), rectF.centerY() - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
