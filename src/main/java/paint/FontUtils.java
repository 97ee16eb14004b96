/*
 * Gives the baseline shift that vertically centres a line of text on a point, using the paint's
 * font metrics.
 */
package paint;

import android.graphics.Paint;

public class FontUtils {

    /**
     * The distance from a line's vertical centre down to its baseline, so text drawn at
     * centreY + baselineOffset(paint) is vertically centred on centreY.
     */
    public static float baselineOffset(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this equals -(ascent + descent) / 2. For ascent -12 and descent
        // 4: 16 / 2 - 4 = 4.
        return (fm.descent - fm.ascent) / 2 - fm.descent;
    }
}
