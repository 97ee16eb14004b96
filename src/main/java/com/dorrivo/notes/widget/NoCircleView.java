/*
 * Paints white filled patches into the chosen corners of the view; each patch lies between a
 * quarter-circle arc of the given radius and the corner point. setCircleCorners and setRadius
 * store the flags and size and request a redraw. onDraw then runs the four corner routines, which
 * share one Path that each resets before use. While radius is zero or negative, nothing is drawn.
 */
package com.dorrivo.notes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoCircleView extends View {

    public int radius;//圆角的大小
    public Path path;
    public Paint paint;
    public boolean leftTopCircle;
    public boolean leftBottomCircle;
    public boolean rightTopCircle;
    public boolean rightBottomCircle;

    public NoCircleView(Context context) {
        this(context, null);
    }

    public NoCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoCircleView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NoCircleView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    /**
     * The arc covers 90 to 180 degrees of the 2r square at the bottom left, running from the
     * bottom middle to the left middle; lineTo adds the corner point and close seals the wedge.
     */
    public final void drawBottomLeftCorner(Canvas canvas) {
        path.reset();
        if (radius > 0 && leftBottomCircle) {
            path.moveTo(radius, getHeight());
            path.arcTo(0, getHeight() - 2 * radius, radius * 2, getHeight(), 90, 90, true);
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public final void drawBottomRightCorner(Canvas canvas) {
        path.reset();
        if (radius > 0 && rightBottomCircle) {
            path.moveTo(getWidth(), getHeight() - radius);
            path.addArc(getWidth() - 2 * radius, getHeight() - radius * 2, getWidth(), getHeight(), 0, 90);
            path.lineTo(getWidth(), getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public final void drawTopLeftCorner(Canvas canvas) {
        path.reset();
        if (radius > 0 && leftTopCircle) {
            path.moveTo(0, radius);
            path.addArc(0, 0, radius * 2, radius * 2, 180, 90);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Example with width 200 and radius 20: the oval is (160,0,200,40), so the arc runs from
     * (180,0) to (200,20). The path then goes to the corner (200,0) and closes, which fills the
     * small area outside the curve.
     */
    public final void drawTopRightCorner(Canvas canvas) {
        path.reset();
        if (radius > 0 && rightTopCircle) {
            path.moveTo(getWidth() - radius, 0);
            path.addArc(getWidth() - 2 * radius, 0, getWidth(), radius * 2, 270, 90);
            path.lineTo(getWidth(), 0);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The fill colour is fixed to white, and antialiasing smooths the edge of each arc.
     */
    public final void initPaint() {
        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * The new flags take effect on the next draw, which invalidate schedules.
     */
    public void setCircleCorners(boolean leftTopCircle, boolean leftBottomCircle,
            boolean rightTopCircle, boolean rightBottomCircle) {
        this.leftTopCircle = leftTopCircle;
        this.leftBottomCircle = leftBottomCircle;
        this.rightTopCircle = rightTopCircle;
        this.rightBottomCircle = rightBottomCircle;
        invalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        drawTopLeftCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomRightCorner(canvas);
    }

    /**
     * The radius is used directly as pixels in the path coordinates.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }
}
