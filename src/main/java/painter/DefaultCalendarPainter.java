/*
 * Paints each day cell of the calendar through the three CalendarPainter callbacks. Each callback
 * picks a background drawable and a text colour, then calls drawBackground and drawDay. Both of
 * these place their content at circleCenterY, so the number and its circle stay concentric.
 * Subclasses change the layout by overriding circleCenterY and the checked-date background by
 * overriding checkedBackground. The three drawables are set from outside and may stay null, in
 * which case no background is drawn.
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
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Draws the day numbers of the home calendar: the checked date on the selected background (today)
 * or the normal background (another date), today on the today background when it is not checked
 * and the config shows today, dates of the months around in grey.
 */
public class DefaultCalendarPainter implements CalendarPainter {

    /** What the painter shows. */
    public static class Config {
        /** Today gets its own background when it is not the checked date. */
        public boolean showToday;
    }

    /**
     * Kept for subclasses. DotCalendarPainter uses calendar to invalidate it after new marks
     * arrive.
     */
    public final Context context;
    public final EmuiCalendar calendar;
    /**
     * One Config lives for the painter's life. getConfig hands it out, so callers change showToday
     * in place, and showToday starts false.
     */
    public final Config config = new Config();
    public Drawable selectedBackground;
    public Drawable normalBackground;
    public Drawable todayBackground;
    /**
     * One paint is shared by every cell. drawDay sets its colour before each draw, so no colour
     * carries over from the previous cell.
     */
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int textColor, otherMonthColor, accentColor, checkedTextColor;

    public DefaultCalendarPainter(Context context, EmuiCalendar calendar) {
        this.context = context;
        this.calendar = calendar;
        textColor = ContextCompat.getColor(context, R.color.color_252525);
        otherMonthColor = ContextCompat.getColor(context, R.color.color_cccccc);
        accentColor = ContextCompat.getColor(context, R.color.color_57b37f);
        checkedTextColor = ContextCompat.getColor(context, R.color.white);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size also sets the largest background radius in drawBackground.
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.textsize_15sp));
    }

    public Config getConfig() {
        return config;
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public void setNormalBackground(Drawable normalBackground) {
        this.normalBackground = normalBackground;
    }

    public void setTodayBackground(Drawable todayBackground) {
        this.todayBackground = todayBackground;
    }

    /** The background of a checked date that is not today. */
    public Drawable checkedBackground() {
        return normalBackground;
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        // This is a list lookup through LocalDate.equals. A date counts as checked only when the
        // same calendar day is in the list.
        if (checkedDateList.contains(localDate)) {
            drawBackground(canvas, rectF, selectedBackground);
            drawDay(canvas, rectF, localDate, checkedTextColor);
        } else {
            // With showToday off, an unchecked today still gets the accent colour but no
            // background.
            if (config.showToday) {
                drawBackground(canvas, rectF, todayBackground);
            }
            drawDay(canvas, rectF, localDate, accentColor);
        }
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        if (checkedDateList.contains(localDate)) {
            drawBackground(canvas, rectF, checkedBackground());
            drawDay(canvas, rectF, localDate, checkedTextColor);
        } else {
            drawDay(canvas, rectF, localDate, textColor);
        }
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        drawDay(canvas, rectF, localDate, otherMonthColor);
    }

    /** The day number, centred in the circle of the cell. */
    public void drawDay(Canvas canvas, RectF rectF, LocalDate localDate, int color) {
        textPaint.setColor(color);
        // Subtracting the midpoint of ascent and descent puts the glyphs' visual centre on
        // circleCenterY. With centre 50, ascent -14 and descent 4: 50 - (-10 / 2) = 55.
        float baseline = circleCenterY(rectF) - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), rectF.centerX(), baseline, textPaint);
    }

    /** A round background behind the day number, as wide as the text is tall twice over. */
    public void drawBackground(Canvas canvas, RectF rectF, Drawable background) {
        // A background that was never set is skipped. The cell then shows only its number.
        if (background == null) {
            return;
        }
        // The radius is the text size, capped at half the cell's smaller side. With text size 40
        // and a 100 x 60 cell: min(40, 30) = 30, so the circle is 60 pixels across.
        float radius = Math.min(textPaint.getTextSize(), Math.min(rectF.width(), rectF.height()) / 2f);
        float cy = circleCenterY(rectF);
        // The bounds are truncated to whole pixels, so the drawable may sit up to one pixel off
        // the exact centre.
        background.setBounds((int) (rectF.centerX() - radius), (int) (cy - radius),
                (int) (rectF.centerX() + radius), (int) (cy + radius));
        background.draw(canvas);
    }

    /**
     * Used by both drawDay and drawBackground. Overriding it moves the number and its circle
     * together.
     */
    public float circleCenterY(RectF rectF) {
        return rectF.centerY();
    }
}
