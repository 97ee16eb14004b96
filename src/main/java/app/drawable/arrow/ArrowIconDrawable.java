/*
 * Draws a downward-pointing arrow filling the drawable's bounds: a vertical shaft 30/225 of the
 * bounds width wide, ending in a head whose tip sits at the bottom centre and whose sides reach
 * the left and right edges at mid-height. The outline is cached in path and rebuilt only when the
 * bounds size differs from the cached boundsWidth and boundsHeight, then drawn with the inherited
 * paint on every call.
 */
package app.drawable.arrow;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import drawable.BaseDrawable;

import androidx.annotation.NonNull;

public class ArrowIconDrawable extends BaseDrawable {

    public final Path path = new Path();
    /**
     * Start at zero, so a first draw with zero-size bounds matches the cache and leaves path
     * empty.
     */
    public int boundsWidth = 0;
    public int boundsHeight = 0;

    /**
     * Rebuilds the arrow outline from line segments whenever the bounds size changes.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        final int boundsWidth = bounds.width();
        final int boundsHeight = bounds.height();

        if (this.boundsWidth != boundsWidth || this.boundsHeight != boundsHeight) {
            // Integer arithmetic: bounds width 225 gives width 30, width 100 gives 3000 / 225 =
            // 13.
            int width = 30 * boundsWidth / 225;
            path.reset();
            // 0.70710677 is about sqrt(2)/2, so diagonal is the x and y step of a 45-degree edge
            // of length width and rdiagonal is width times sqrt(2); width 30 gives about 21.2 and
            // 42.4.
            float diagonal = width * 0.70710677f;
            float rdiagonal = width / 0.70710677f;
            path.moveTo(boundsWidth / 2.0f, boundsHeight);
            path.lineTo(0, boundsHeight / 2.0f);
            path.lineTo(diagonal, boundsHeight / 2.0f - diagonal);
            path.lineTo(boundsWidth / 2.0f - width / 2.0f,
                    boundsHeight - rdiagonal - width / 2.0f);
            path.lineTo(boundsWidth / 2.0f - width / 2.0f, 0);
            path.lineTo(boundsWidth / 2.0f + width / 2.0f, 0);
            path.lineTo(boundsWidth / 2.0f + width / 2.0f,
                    boundsHeight - rdiagonal - width / 2.0f);
            path.lineTo(boundsWidth - diagonal, boundsHeight / 2.0f - diagonal);
            path.lineTo(boundsWidth, boundsHeight / 2.0f);
            path.close();
            this.boundsWidth = boundsWidth;
            this.boundsHeight = boundsHeight;
        }
        canvas.drawPath(path, paint);
    }
}
