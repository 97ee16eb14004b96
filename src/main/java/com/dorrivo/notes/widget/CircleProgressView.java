/*
 * Draws a ring: a full background circle plus a progress arc starting at 275 degrees whose sweep
 * is progress/maxProgress of 360, corrected for round stroke caps. onMeasure must run before
 * onDraw, because it builds the bounds square inside the padding and sets arcLength, and on the
 * first measure with non-zero width it installs a gradient shader when two colors came from XML.
 * Progress is set directly or animated over 300 ms by a ValueAnimator whose update listener writes
 * progress and invalidates. Color and width setters change the paints and invalidate.
 */
package com.dorrivo.notes.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorrivo.notes.R;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

public class CircleProgressView extends View {
    public final Paint backPaint;  // 背景画笔
    public final Paint progPaint;  // 进度画笔
    /**
     * Null until the first onMeasure, after which the same RectF is reused.
     */
    public RectF bounds;           // 外接矩形
    public int[] gradientColors;   // 渐变色数组
    public ValueAnimator animator; // 动画
    public LinearGradient progressGradient; // 渐变色
    public int progress;                    // 当前进度
    public int maxProgress = 100;           // 最大进度
    /**
     * Set in onMeasure as the square's side times pi; onDraw divides by it to turn the stroke
     * width into degrees.
     */
    public float arcLength = 0f;            // 圆的周长

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by position in the CircleProgressView styleable: 0 background color,
        // 1 background width, 2 progress color, 3 end color, 4 start color, 5 progress width, 6
        // progress. The TypedArray is recycled once all are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE); // 非填充
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true); // 抗锯齿
        backPaint.setDither(true); // 防抖动
        backPaint.setStrokeWidth(typedArray.getDimension(1, 5));
        backPaint.setColor(typedArray.getColor(0, 0xFFCCCCCC));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE); // 非填充
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true); // 抗锯齿
        progPaint.setDither(true); // 防抖动
        progPaint.setStrokeWidth(typedArray.getDimension(5, 10));
        progPaint.setColor(typedArray.getColor(2, 0xFF0000FF));

        // -1 marks a missing attribute; a color whose int value is -1 (opaque white) is therefore
        // treated as missing too, and no gradient is set up.
        int startColor = typedArray.getColor(4, -1);
        int endColor = typedArray.getColor(3, -1);
        if (startColor == -1 || endColor == -1) {
            gradientColors = null;
        } else {
            gradientColors = new int[]{startColor, endColor};
        }

        // The XML progress is not clamped to maxProgress, unlike the setters.
        progress = typedArray.getInteger(6, 0);
        typedArray.recycle();
    }

    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Clearing the shader and gradientColors lets the solid color show and stops onMeasure from
     * installing the XML gradient.
     */
    public void setProgColor(@ColorRes int color) {
        progPaint.setColor(ContextCompat.getColor(getContext(), color));
        progPaint.setShader(null);
        gradientColors = null;
        invalidate();
    }

    /**
     * Arrays with fewer than two entries are ignored; the gradient runs vertically from y=0 to the
     * measured width, with colors resolved from resource ids.
     */
    public void setProgColor(@ColorRes int[] colors) {
        if (colors != null && colors.length >= 2) {
            gradientColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                gradientColors[i] = ContextCompat.getColor(getContext(), colors[i]);
            }
            progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
            invalidate();
        }
    }

    public void setGradientColors(@ColorRes int startColor, @ColorRes int endColor) {
        gradientColors = new int[]{ContextCompat.getColor(getContext(), startColor), ContextCompat.getColor(getContext(), endColor)};
        progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public final void updateProgressFromAnimator(ValueAnimator anim) {
        // ofInt delivers a boxed Integer, unboxed here; every animation frame redraws.
        progress = (int) anim.getAnimatedValue();
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }
    
    public void setProgress(int progress) {
        // A running animation is cancelled first so its later frames do not overwrite the value
        // set here.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Only the upper bound is applied; negative values pass through.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public void setProgressWithAnim(int progress) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Animates linearly from the current progress to the clamped target over 300 ms.
        animator = ValueAnimator.ofInt(this.progress, Math.min(progress, maxProgress));
        animator.addUpdateListener(this::updateProgressFromAnimator);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Neither redraws nor re-clamps the current progress; the next draw simply divides by the new
     * maximum.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制背景圆环
        canvas.drawArc(bounds, 0, 360, false, backPaint);
        float ratio = (float) progress / maxProgress;
        // 扣除圆头线帽所占的角度
        float avg = 0f;
        if (ratio == 0f) {
            avg = 0;
        } else if (ratio == 1f) {
            // At full progress avg turns negative, so subtracting it adds twice the cap angle
            // (about 22.9 degrees in the example above) and the arc overlaps into a closed ring.
            avg = -(progPaint.getStrokeWidth() / arcLength * 360f) * 2f;
        } else {
            avg = progPaint.getStrokeWidth() / arcLength * 360f;
        }
        float realProg = ratio * 360f;
        // A small non-zero progress whose sweep would vanish after the correction is drawn as 1
        // degree so a dot still shows; progress 0 keeps a sweep of 0.
        if (realProg > 0 && realProg <= avg) {
            realProg = 1;
        } else {
            realProg -= avg;
        }
        // 绘制进度圆环
        canvas.drawArc(bounds, 275f, realProg, false, progPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int realWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int realHeight = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom());

        // rad is the side of the square: the smaller inner size minus the thicker stroke, keeping
        // the centered stroke inside the view. Example: inner 200x240 with strokes 5 and 10 gives
        // 190, so left = paddingLeft + 5 and top = paddingTop + 25.
        int rad = (int) (Math.min(realWidth, realHeight) - Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()));
        // 确定外接矩形
        int left = getPaddingLeft() + (realWidth - rad) / 2;
        int top = getPaddingTop() + (realHeight - rad) / 2;
        if (bounds == null) {
            bounds = new RectF(left, top, left + rad, top + rad);
        } else {
            bounds.set(left, top, left + rad, top + rad);
        }
        arcLength = rad * 3.1415925f;

        // The XML gradient is built only once, on the first measure with a non-zero width; later
        // measures keep the existing shader.
        if (gradientColors != null 
                && gradientColors.length > 1 
                && getMeasuredWidth() != 0) {
            if (progressGradient == null) {
                progressGradient = new LinearGradient(0, 0, 0, 
                        getMeasuredWidth(), gradientColors, null, 
                        Shader.TileMode.MIRROR);
                progPaint.setShader(progressGradient);
            }
        }
    }
}
