/*
 * Draws a tooltip-style bubble: a filled rounded box with one line of text and a triangular arrow
 * on one side, its tip optionally rounded. The constructor reads attributes, builds the paints and
 * sizes the box from the text bounds; setText redoes that sizing. onMeasure sizes the view to box
 * plus arrow along the arrow's axis, ignoring the parent's specs, and rebuilds the arrow path from
 * the new box size. onDraw fills path and box with the same paint so they merge, then draws the
 * text.
 */
package net.evmedor.androidbaseconfig.widget.arrow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import net.evmedor.androidbaseconfig.R;

import app.ui2.ScreenUtil;

public class ArrowTextView extends View {

    /**
     * Side of the box the arrow sits on; the orientation attribute is read as one of these values.
     */
    public static final byte ORIENTATION_TOP = 0;
    public static final byte ORIENTATION_BOTTOM = 1;
    public static final byte ORIENTATION_LEFT = 2;
    public static final byte ORIENTATION_RIGHT = 3;

    /**
     * Raw pixel offsets, not converted from dp: TIP_HEIGHT is how far from the tip the straight
     * sides stop and the tip curve starts, and CORNER_RADIUS pushes the curve's control point past
     * the tip for left and right arrows.
     */
    public static final int CORNER_RADIUS = 2;
    public static final int TIP_HEIGHT = 10;

    /**
     * Width is always the horizontal extent and height the vertical one; these defaults suit left
     * and right arrows, and parseAttributes switches to 14 by 6 dp for top and bottom.
     */
    public int arrowWidth = ScreenUtil.dp2px(getContext(), 8);
    public int arrowHeight = ScreenUtil.dp2px(getContext(), 14);
    public int arrowColor = 0xb3000000;
    public Paint arrowPaint;
    /**
     * Null until the first onMeasure or a setOrientation call builds it.
     */
    public Path arrowPath;
    public byte orientation = ORIENTATION_LEFT;
    public boolean isCircle = true;

    public Paint textPaint;
    public String text;
    public int textSize = ScreenUtil.sp2px(getContext(), 12);
    public int textColor = 0xFFFFFFFF;
    public int horizontalPadding = ScreenUtil.dp2px(getContext(), 8);
    public int verticalPadding = ScreenUtil.dp2px(getContext(), 8);
    /**
     * Box size is the text bounds plus padding on both sides, and textY is the baseline inside the
     * box; all stay 0 until non-empty text is set.
     */
    public int boxWidth;
    public int boxHeight;
    public int textY;


    public ArrowTextView(Context context) {
        this(context, null);
    }

    public ArrowTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);

    }

    public final void buildArrowPath() {
        arrowPath = new Path();

        if (orientation == ORIENTATION_TOP) {
            // Base on the box's top edge at y = arrowHeight, centred, with the tip at y = 0.
            int startLeft = (boxWidth - arrowWidth) / 2;
            arrowPath.moveTo(startLeft, arrowHeight);
            if (isCircle) {
                // Similar triangles give the arrow's half-width TIP_HEIGHT from the tip. Example:
                // width 28, height 12 gives 14*10/12 = 11.67, cut to 11.
                int dx = (int) ((arrowWidth / 2f) * TIP_HEIGHT / arrowHeight);
                arrowPath.lineTo(startLeft + arrowWidth / 2f - dx, TIP_HEIGHT);
                arrowPath.quadTo(startLeft + arrowWidth / 2f, 0, startLeft + arrowWidth / 2f + dx, TIP_HEIGHT);
            } else {
                arrowPath.lineTo(startLeft + arrowWidth / 2f, 0);
            }
            arrowPath.lineTo(startLeft + arrowWidth, arrowHeight);
        } else if (orientation == ORIENTATION_BOTTOM) {
            int startLeft = (boxWidth - arrowWidth) / 2;
            // Base on the box's bottom edge, tip arrowHeight below it.
            int startTop = boxHeight;
            arrowPath.moveTo(startLeft, startTop);
            if (isCircle) {
                int dx = (int) ((arrowWidth / 2f) * TIP_HEIGHT / arrowHeight);
                arrowPath.lineTo(startLeft + arrowWidth / 2f - dx, startTop + arrowHeight - TIP_HEIGHT);
                arrowPath.quadTo(startLeft + arrowWidth / 2f, startTop + arrowHeight, startLeft + arrowWidth / 2f + dx, startTop + arrowHeight - TIP_HEIGHT);
            } else {
                arrowPath.lineTo(startLeft + arrowWidth / 2f, startTop + arrowHeight);
            }
            arrowPath.lineTo(startLeft + arrowWidth, startTop);

        } else if (orientation == ORIENTATION_LEFT) {
            // Base on the box's left edge at x = arrowWidth, tip at x = 0; dy is the half-height
            // TIP_HEIGHT from the tip by the same similar-triangle rule.
            int startLeft = arrowWidth;
            int startTop = (boxHeight - arrowHeight) / 2;
            arrowPath.moveTo(startLeft, startTop);
            if (isCircle) {
                int dy = (int) ((arrowHeight / 2f) * TIP_HEIGHT / arrowWidth);
                arrowPath.lineTo(TIP_HEIGHT, startTop + arrowHeight / 2f - dy);
                arrowPath.quadTo(-CORNER_RADIUS, startTop + arrowHeight / 2f, TIP_HEIGHT, startTop + arrowHeight / 2f + dy);
            } else {
                arrowPath.lineTo(0, startTop + arrowHeight / 2f);
            }
            arrowPath.lineTo(arrowWidth, startTop + arrowHeight);
        } else if (orientation == ORIENTATION_RIGHT) {
            // Base on the box's right edge at x = boxWidth, tip arrowWidth further right.
            int startLeft = boxWidth;
            int startTop = (boxHeight - arrowHeight) / 2;
            arrowPath.moveTo(startLeft, startTop);
            if (isCircle) {
                int dy = (int) ((arrowHeight / 2f) * TIP_HEIGHT / arrowWidth);
                arrowPath.lineTo(arrowWidth + startLeft - TIP_HEIGHT, startTop + arrowHeight / 2f - dy);
                arrowPath.quadTo(startLeft + arrowWidth + CORNER_RADIUS, startTop + arrowHeight / 2f, arrowWidth + startLeft - TIP_HEIGHT, startTop + arrowHeight / 2f + dy);
            } else {
                arrowPath.lineTo(startLeft + arrowWidth, startTop + arrowHeight / 2f);
            }
            arrowPath.lineTo(startLeft, startTop + arrowHeight);

        }
        arrowPath.close();
    }

    public final void parseAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (null != attrs) {
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArrowTextView, defStyleAttr, 0);

            // Only attributes actually set are visited, so unset ones keep the field defaults.
            int n = arr.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = arr.getIndex(i);

                if (attr == R.styleable.ArrowTextView_arrow_text_arrow_background_color) {
                    arrowColor = arr.getColor(attr, arrowColor);
                } else if (attr == R.styleable.ArrowTextView_arrow_text_arrow_orientation) {
                    orientation = (byte) arr.getInt(attr, orientation);
                    // Reading the orientation also resets the arrow size for its axis; values
                    // outside 0 to 3 keep the current size.
                    if (orientation == ORIENTATION_TOP || orientation == ORIENTATION_BOTTOM) {
                        arrowWidth = ScreenUtil.dp2px(getContext(), 14);
                        arrowHeight = ScreenUtil.dp2px(getContext(), 6);
                    } else if (orientation == ORIENTATION_LEFT || orientation == ORIENTATION_RIGHT) {
                        arrowWidth = ScreenUtil.dp2px(getContext(), 8);
                        arrowHeight = ScreenUtil.dp2px(getContext(), 14);
                    }
                } else if (attr == R.styleable.ArrowTextView_arrow_text_arrow_is_circle) {
                    isCircle = arr.getBoolean(attr, isCircle);

                } else if (attr == R.styleable.ArrowTextView_arrow_text) {
                    text = arr.getString(attr);
                } else if (attr == R.styleable.ArrowTextView_arrow_text_size) {
                    textSize = arr.getDimensionPixelSize(attr, textSize);
                } else if (attr == R.styleable.ArrowTextView_arrow_text_color) {
                    textColor = arr.getColor(attr, textColor);
                } else if (attr == R.styleable.ArrowTextView_arrow_text_horizontal_padding) {
                    horizontalPadding = arr.getDimensionPixelSize(attr, horizontalPadding);
                } else if (attr == R.styleable.ArrowTextView_arrow_text_vertical_padding) {
                    verticalPadding = arr.getDimensionPixelSize(attr, verticalPadding);
                }
            }

            arr.recycle();
        }

        // Paints are needed even without XML attributes, e.g. for a later setText
        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(arrowColor);
        arrowPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        if (!TextUtils.isEmpty(text)) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);

            boxWidth = bounds.width() + horizontalPadding * 2;
            boxHeight = bounds.height() + verticalPadding * 2;

            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Offset from the text's vertical centre to its baseline. Example: top -30, bottom 8
            // gives 19 - 8 = 11, so with boxHeight 40 the baseline is 31 and the text spans 1 to
            // 39, centred.
            float textBaselineOffset = (metrics.bottom - metrics.top) / 2f - metrics.bottom;
            textY = (int) (boxHeight / 2f + textBaselineOffset);
        }
    }

    /**
     * Box-plus-arrow width as onMeasure sets it, without a layout pass; other orientation values
     * fall back to the laid-out width.
     */
    public int getActWidth() {
        int w = 0;
        if (orientation == ORIENTATION_TOP || orientation == ORIENTATION_BOTTOM) {
            w = boxWidth;
        } else if (orientation == ORIENTATION_LEFT || orientation == ORIENTATION_RIGHT) {
            w = boxWidth + arrowWidth;
        } else {
            w = getWidth();
        }
        return w;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arrow is drawn even with empty text, while box and text are skipped.
        if (null != arrowPaint && null != arrowPath) {
            canvas.drawPath(arrowPath, arrowPaint);
        }

        if (null != textPaint && !TextUtils.isEmpty(text)) {
            if (orientation == ORIENTATION_TOP) {
                // The box sits below the arrow, so box and baseline shift down by arrowHeight;
                // corners use a 4 dp radius.
                canvas.drawRoundRect(0, arrowHeight, boxWidth, boxHeight + arrowHeight, ScreenUtil.dp2px(getContext(), 4), ScreenUtil.dp2px(getContext(), 4), arrowPaint);
                canvas.drawText(text, horizontalPadding, arrowHeight + textY, textPaint);
            } else if (orientation == ORIENTATION_BOTTOM) {
                canvas.drawRoundRect(0, 0, boxWidth, boxHeight, ScreenUtil.dp2px(getContext(), 4), ScreenUtil.dp2px(getContext(), 4), arrowPaint);
                canvas.drawText(text, horizontalPadding, textY, textPaint);
            } else if (orientation == ORIENTATION_LEFT) {
                // The box starts right of the arrow, so box and text shift right by arrowWidth.
                canvas.drawRoundRect(arrowWidth, 0, boxWidth + arrowWidth, boxHeight, ScreenUtil.dp2px(getContext(), 4), ScreenUtil.dp2px(getContext(), 4), arrowPaint);
                canvas.drawText(text, horizontalPadding + arrowWidth, textY, textPaint);
            } else if (orientation == ORIENTATION_RIGHT) {
                canvas.drawRoundRect(0, 0, boxWidth, boxHeight, ScreenUtil.dp2px(getContext(), 4), ScreenUtil.dp2px(getContext(), 4), arrowPaint);
                canvas.drawText(text, horizontalPadding, textY, textPaint);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With empty text the box is 0 by 0, so the view spans only the arrow along its axis and
        // nothing across it.
        if (orientation == ORIENTATION_TOP || orientation == ORIENTATION_BOTTOM) {
            setMeasuredDimension(boxWidth, boxHeight + arrowHeight);
        } else if (orientation == ORIENTATION_LEFT || orientation == ORIENTATION_RIGHT) {
            setMeasuredDimension(boxWidth + arrowWidth, boxHeight);
        }

        // Rebuilt here because the box size is final at this point and every path case depends on
        // it.
        buildArrowPath();
    }

    public void setOrientation(byte orientation) {
        this.orientation = orientation;

        // Rebuilds the path at once but neither requests layout nor resizes the arrow for the new
        // axis, so the measured size follows only on the next measure pass.
        if (arrowWidth > 0 && arrowHeight > 0) {
            buildArrowPath();
        }
    }

    public void setText(String text) {
        this.text = text;

        // Same sizing as parseAttributes; null or empty text keeps the previous box size and
        // textY.
        if (!TextUtils.isEmpty(text)) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);

            boxWidth = bounds.width() + horizontalPadding * 2;
            boxHeight = bounds.height() + verticalPadding * 2;

            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float textBaselineOffset = (metrics.bottom - metrics.top) / 2f - metrics.bottom;
            textY = (int) (boxHeight / 2f + textBaselineOffset);
        }

        // Triggers onMeasure, which resizes the view and rebuilds the arrow path for the new box.
        requestLayout();
    }

}
