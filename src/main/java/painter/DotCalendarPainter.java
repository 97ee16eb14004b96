/*
 * Extends the default day painter with a small text mark under each day number. The number and its
 * circle are moved up by overriding circleCenterY, leaving the bottom of the cell for the mark.
 * setMarks stores a map from ISO date string to mark text and invalidates the calendar. Every draw
 * callback then paints the base cell first and the mark last, looked up by the date's toString.
 */
package painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dorrivo.notes.R;
import com.necer.calendar.EmuiCalendar;

import org.joda.time.LocalDate;

import java.util.List;
import java.util.Map;

/**
 * The home calendar of the bill tab: like the default painter, with the mark of each date (the
 * day's total) drawn small under its number. A checked date other than today is drawn on the
 * selected-text background; the other dates of the page on the normal background.
 */
public class DotCalendarPainter extends DefaultCalendarPainter {

    /**
     * May stay null. checkedBackground then falls back to the normal background.
     */
    public Drawable selectedTextBackground;
    /** Marks by date (yyyy-MM-dd). */
    public Map<String, String> marks;
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int markColor;

    public DotCalendarPainter(Context context, EmuiCalendar calendar) {
        super(context, calendar);
        markColor = ContextCompat.getColor(context, R.color.color_999999);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setTextSize(context.getResources().getDimension(R.dimen.textsize_10sp));
    }

    public void setSelectedTextBackground(Drawable selectedTextBackground) {
        this.selectedTextBackground = selectedTextBackground;
    }

    /** Sets the marks and redraws the calendar. */
    public void setMarks(Map<String, String> marks) {
        this.marks = marks;
        // Marks are only read while the calendar is being drawn, so the invalidate is needed for
        // new marks to show at once.
        calendar.invalidate();
    }

    @Override
    public Drawable checkedBackground() {
        return selectedTextBackground != null ? selectedTextBackground : normalBackground;
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        // The mark is drawn after the background and number, so it always lands on top.
        super.onDrawToday(canvas, rectF, localDate, checkedDateList);
        drawMark(canvas, rectF, localDate, markColor);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        // The base class draws no background for an unchecked date. Drawing the normal background
        // first gives every date of the page a circle, and checked dates get theirs from
        // checkedBackground inside super.
        if (!checkedDateList.contains(localDate)) {
            drawBackground(canvas, rectF, normalBackground);
        }
        super.onDrawCurrentMonthOrWeek(canvas, rectF, localDate, checkedDateList);
        drawMark(canvas, rectF, localDate, markColor);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        super.onDrawLastOrNextMonth(canvas, rectF, localDate, checkedDateList);
        // A date of another month gets its mark in the same grey as its number.
        drawMark(canvas, rectF, localDate, otherMonthColor);
    }

    /** The number sits in the upper part of the cell, leaving room for the mark. */
    @Override
    public float circleCenterY(RectF rectF) {
        // In a cell from top 0 to 100 the centre sits at 40 instead of 50.
        return rectF.top + rectF.height() * 0.4f;
    }

    public void drawMark(Canvas canvas, RectF rectF, LocalDate localDate, int color) {
        // A null map means no marks have been set yet. Cells are then drawn without marks.
        if (marks == null) {
            return;
        }
        String mark = marks.get(localDate.toString());
        if (mark == null || mark.isEmpty()) {
            return;
        }
        markPaint.setColor(color);
        // The mark's descent ends 5% of the cell height above the bottom. For bottom 100, height
        // 100 and descent 3, the baseline is 100 - 3 - 5 = 92.
        canvas.drawText(mark, rectF.centerX(), rectF.bottom - markPaint.descent() - rectF.height() * 0.05f, markPaint);
    }
}
