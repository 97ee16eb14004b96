/*
 * Paints the day cells of a month view. Every callback funnels into drawDay with a checked flag
 * and a colour. A checked day gets an accent circle and white text, whatever colour was passed in.
 * The circle radius is worked out once in the constructor from the view size and clamped per cell
 * at draw time.
 */
package painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.dorrivo.notes.R;
import com.necer.calendar.BaseCalendar;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Draws the day numbers of a month page: checked dates on a green circle, today in green, dates
 * of the months around it and dates outside the calendar's interval in grey.
 */
public class MonthCalendarPainter implements CalendarPainter {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * normalColor is for days of the shown month, otherMonthColor for the days around it,
     * disabledColor for dates outside the interval, accentColor for today and the circle, and
     * checkedTextColor for text on the circle.
     */
    private final int normalColor, otherMonthColor, disabledColor, accentColor, checkedTextColor;
    private final float radius;

    public MonthCalendarPainter(Context context, BaseCalendar calendar, int width, int height) {
        normalColor = ContextCompat.getColor(context, R.color.color_252525);
        otherMonthColor = ContextCompat.getColor(context, R.color.color_999999);
        disabledColor = ContextCompat.getColor(context, R.color.color_cccccc);
        accentColor = ContextCompat.getColor(context, R.color.color_57b37f);
        checkedTextColor = ContextCompat.getColor(context, R.color.white);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.textsize_15sp));
        circlePaint.setColor(accentColor);
        // Six rows of seven days; the circle fits the smaller side of a cell.
        float cell = Math.min(width / 7f, height / 6f);
        // For 700 x 480: min(100, 80) = 80, so the radius is 32. A zero or negative size, as
        // before layout, falls back to the text size.
        radius = cell > 0 ? cell * 0.4f : textPaint.getTextSize();
    }

    private void drawDay(Canvas canvas, RectF rectF, LocalDate date, boolean checked, int color) {
        if (checked) {
            // The radius is also capped by this cell's own size, so the circle never spills out of
            // a smaller cell.
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), Math.min(radius, Math.min(rectF.width(), rectF.height()) / 2f), circlePaint);
            // A checked day always shows white text. The colour argument matters only when the day
            // is unchecked.
            color = checkedTextColor;
        }
        textPaint.setColor(color);
        // This centres the glyphs on the cell centre, the same point as the circle: centreY -
        // (descent + ascent) / 2.
        float baseline = rectF.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rectF.centerX(), baseline, textPaint);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        drawDay(canvas, rectF, localDate, checkedDateList.contains(localDate), accentColor);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        drawDay(canvas, rectF, localDate, checkedDateList.contains(localDate), normalColor);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        // Days of other months are never drawn as checked, even when they appear in
        // checkedDateList.
        drawDay(canvas, rectF, localDate, false, otherMonthColor);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
        // No checked list is given here, so a disabled date can never show the circle.
        drawDay(canvas, rectF, localDate, false, disabledColor);
    }
}
