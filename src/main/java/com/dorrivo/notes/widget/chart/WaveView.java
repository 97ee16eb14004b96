/*
 * Draws one or more smoothed line or area series on a grid, with Y tick labels, X category labels
 * and a tooltip bubble for the column under the finger. Callers set the tick count and X labels
 * with setCoordinates, then add series through addWave or its shortcuts. Each add may rebuild the
 * Y scale (step, maxYValue, yValues, yAxisWidth) from that series' largest value. onDraw runs
 * drawAxes first because it computes ySpacing and xSpacing, which drawWaves and drawTooltip then
 * read. Touches set selectedIndex, which drawTooltip reads, and startAnimation reveals the series
 * left to right through animProgress.
 */
package com.dorrivo.notes.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dorrivo.notes.R;

import androidx.annotation.Nullable;

import app.notes.MoneyUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import paint.FontUtils;

public class WaveView extends View {

    /**
     * Series in drawing order; the first one alone supplies the tooltip's value and default color.
     */
    public List<WaveData> waves;

    /**
     * Number of Y ticks, counting zero; addWave builds yValues with this many entries and drawing
     * reads yValues[coordinateYCount - 1], so setCoordinates must run before the first addWave.
     */
    public int coordinateYCount = 6;

    /**
     * maxDataValue is a running maximum over every add; ySpacing and xSpacing are pixel gaps that
     * drawAxes recomputes on every draw.
     */
    public float maxDataValue, // 当前全部数据中的最大值
            maxYValue, // Y轴最大刻度
            ySpacing, xSpacing;

    /**
     * 是否只绘制X轴中的第一个、最后一个、最中间
     */
    public boolean justDrawCenterAxisX;

    /**
     * 是否隐藏Y轴最顶部的刻度值
     */
    public boolean hideTopAxisY;

    /**
     * Recorded on ACTION_DOWN and compared on ACTION_MOVE to tell a vertical drag from a
     * horizontal one; touchMoved latches once a horizontal move has been accepted.
     */
    public float downX, downY;
    public boolean touchMoved;

    /**
     * yAxisWidth stays 0 until the first addWave measures the top tick label, so the plot's left
     * edge moves after that add.
     */
    public int xAxisHeight, labelGap, yAxisWidth, minYAxisWidth, tooltipPaddingX, tooltipPaddingY, tooltipColor, tooltipTextColor;

    public Paint gridPaint, textPaint, tooltipPaint;

    /**
     * gapDashEffect (20 on, 10 off) is put on tooltipPaint for the part of a series after its
     * dashStartPoint.
     */
    public PathEffect dashEffect, // 表格线的虚线样式
            gapDashEffect;

    /**
     * xValues holds one label per column; yValues holds the tick values, built in addWave as
     * multiples of one step.
     */
    public String[] xValues;
    public float[] yValues;

    /**
     * Created lazily in startAnimation; animProgress is the fraction of the view width left
     * unclipped while series draw.
     */
    public ValueAnimator animator;
    // 动画进度
    public float animProgress = 1;

    /**
     * -1 means no column is selected and no tooltip is drawn; pointRadius is in raw pixels.
     */
    public int selectedIndex = -1;
    public final int pointRadius = 15;

    /**
     * One series: values[i] is plotted at column i, gradientEndColor 0 means a solid color, and
     * dashStartPoint is the index after which the line turns dashed, -1 for none.
     */
    public static class WaveData {

        public boolean coverRegion;

        public int color, gradientEndColor, dashStartPoint = -1;

        public BigDecimal[] values;

        public WaveData(int color, boolean coverRegion, BigDecimal[] values) {
            // A gradientEndColor of 0 turns the gradient off in drawWave.
            this(color, 0, coverRegion, values);
        }

        public WaveData(int color, int gradientEndColor, boolean coverRegion, BigDecimal[] values) {
            this.color = color;
            this.gradientEndColor = gradientEndColor;
            this.coverRegion = coverRegion;
            this.values = values;
        }
    }

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the attributes and paints are always set up before the first
     * draw.
     */
    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * The cast truncates toward zero; at density 1, dpToPx(0.5f) gives 0, which Paint draws as a
     * one-pixel hairline.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    public final int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }

    /**
     * Despite the name, returns the vertical pixel of the horizontal axis line. For example,
     * height 400, bottom padding 0 and xAxisHeight 40 give 360.
     */
    private int getXCoordinator() {
        // Y轴数值显示高度，刚好Y轴的起点坐标
        return getHeight() - getPaddingBottom() - xAxisHeight;
    }

    /**
     * Returns the horizontal pixel of the vertical axis, the left edge of the plot. For example,
     * padding 0, yAxisWidth 40 and labelGap 4 give 44.
     */
    private int getYCoordinator() {
        // Y轴数值显示宽度，X轴坐标起点
        return getPaddingStart() + yAxisWidth + labelGap;
    }

    /**
     * Defaults are assigned first, and then any XML attributes overwrite them. The TypedArray is
     * recycled once it has been read.
     */
    public final void initAttrs(Context context, @Nullable AttributeSet attrs) {
        int defXAxisHeight = dpToPx(40),
                defMinYAxisWidth = dpToPx(40),
                defLabelMargin = dpToPx(4),
                defSpSize = spToPx(12),
                defTextGridColor = Color.GRAY,
                defGridColor = Color.LTGRAY,
                defPadding = dpToPx(10),
                defaultTooltipColor = Color.TRANSPARENT,
                defaultTooltipTextColor = Color.WHITE;

        xAxisHeight = defXAxisHeight;
        minYAxisWidth = defMinYAxisWidth;
        labelGap = defLabelMargin;
        tooltipPaddingX = tooltipPaddingY = defPadding;
        tooltipTextColor = defaultTooltipTextColor;
        int textSize = defSpSize, textColor = defTextGridColor, gridColor = defGridColor, tooltipSize = defSpSize;
        tooltipColor = defaultTooltipColor;

        // attrs is null when the view is built in code, so only the defaults apply.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WaveView);
            xAxisHeight = typedArray.getDimensionPixelSize(0, defXAxisHeight);
            minYAxisWidth = typedArray.getDimensionPixelSize(5, defMinYAxisWidth);
            labelGap = typedArray.getDimensionPixelSize(4, defLabelMargin);
            // xyLabel
            textSize = typedArray.getDimensionPixelSize(3, defSpSize);
            textColor = typedArray.getColor(2, defTextGridColor);
            // Y轴刻度虚线
            gridColor = typedArray.getColor(1, defGridColor);
            tooltipSize = typedArray.getDimensionPixelSize(9, defSpSize);
            tooltipColor = typedArray.getColor(6, defaultTooltipColor);
            tooltipPaddingY = typedArray.getDimensionPixelSize(8, defPadding);
            tooltipPaddingX = typedArray.getDimensionPixelSize(7, defPadding);
            typedArray.recycle();
        }

        // Created here so isEmpty in onTouchEvent, drawWaves and drawTooltip never sees null.
        waves = new ArrayList<>();

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(dpToPx(0.5f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        tooltipPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        tooltipPaint.setTextSize(tooltipSize);
        tooltipPaint.setStrokeWidth(dpToPx(1f));

        // 9px dash, 9px gap, with a phase of 5.
        float spacing = 9;
        dashEffect = new DashPathEffect(new float[]{spacing, spacing}, 5);
        gapDashEffect = new DashPathEffect(new float[]{20, 10}, 10);
    }

    /**
     * drawAxes must come first because it sets ySpacing and xSpacing for the two calls after it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawAxes(canvas);
        drawWaves(canvas);
        drawTooltip(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no series the view takes no part in touch, so no tooltip can appear.
        if (waves.isEmpty()) return super.onTouchEvent(event);

        int touchIndex = -1;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Returning false on a DOWN above the top padding means the rest of that gesture is
            // not delivered to this view.
            if (downY < getPaddingTop()) return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // A move that is more vertical than horizontal, before any horizontal move, hands the
            // gesture back to the parent so it can scroll; touchMoved stays false, so each such
            // move is checked again.
            if (!touchMoved
                    && Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.onTouchEvent(event);
            }
            touchMoved = true;
            
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting or cancelling hides the tooltip and clears the latch for the next gesture.
            getParent().requestDisallowInterceptTouchEvent(false);
            selectedIndex = -1;
            invalidate();
            touchMoved = false;
            return super.onTouchEvent(event);
        }

        // DOWN and horizontal moves stop the parent from intercepting, so the finger can sweep
        // across columns.
        getParent().requestDisallowInterceptTouchEvent(true);
        // 触摸点X
        float touchX = event.getX();
        // 左右补xSpacing/2
        for (int i = 0; i < xValues.length; i++) {
            int left, right, center = (int) (getYCoordinator() + xSpacing * i);
            if (i == 0) {
                left = center;
                right = (int) (center + xSpacing / 2);
            } else if (i == xValues.length - 1) {
                left = (int) (center - xSpacing / 2);
                right = center;
            } else {
                left = (int) (center - xSpacing / 2);
                right = (int) (center + xSpacing / 2);
            }

            if (touchX >= left && touchX <= right) {
                touchIndex = i;
                break;
            }
        }

        // A touch outside every column keeps the previous selection, and only a change of column
        // triggers a redraw.
        if (touchIndex >= 0
                && touchIndex != selectedIndex) {
            selectedIndex = touchIndex;
            invalidate();
        }
        new StringBuilder().append("currentShowIndex: ").append(selectedIndex);
        return true;
    }

    /**
     * Called on each animator frame; the new progress widens the clip in drawWaves.
     */
    public final void updateAnimProgress(ValueAnimator animator) {
        this.animProgress = (float) animator.getAnimatedValue();
        invalidate();
    }

    public final void drawAxes(Canvas canvas) {
        // draw axes Y
        Point startPoint = new Point(), endPoint = new Point();
        // labelCount is at least 1, so the base line is drawn even before any data. yValues[1] is
        // the step, and a step of 1000 or more switches non-zero labels to thousands with one
        // decimal (2500 becomes "2.5K"). ySpacing splits the plot height into labelCount - 1 gaps:
        // 360 - 10 over 5 gaps gives 70.
        int labelCount = yValues == null
                || yValues.length == 0 ? 1 : yValues.length;
        // 当Y轴刻度间隔达到千级时以K为单位并保留1位小数位
        boolean whetherK = yValues != null
                && yValues.length > 1
                && yValues[1] >= 1000;
        // 原始Y值刻度固定了，每个刻度间的空白间距不固定，需要计算下
        ySpacing = (float) (getXCoordinator() - getPaddingTop()) / Math.max(1, (labelCount - 1));
        float textBaselineOffset = FontUtils.baselineOffset(textPaint);

        // 绘制Y轴刻度线(虚线X轴)
        for (int i = 0; i < labelCount; i++) {
            // With hideTopAxisY, both the top grid line and its label are skipped.
            if (hideTopAxisY && i == labelCount - 1) break;

            // The bottom line is solid and the rest are dashed; the effect is set each time
            // because gridPaint is shared.
            if (i > 0) {
                gridPaint.setPathEffect(dashEffect);
            } else {
                gridPaint.setPathEffect(null);
            }

            startPoint.x = getYCoordinator();
            // Y轴起始坐标为Y轴高度与当前显示的数据所占的比例
            startPoint.y = (int) (getXCoordinator() - ySpacing * i);

            endPoint.x = getWidth() - getPaddingEnd();
            endPoint.y = startPoint.y;

            canvas.drawLine(startPoint.x, startPoint.y,
                    endPoint.x, endPoint.y, gridPaint);


            // Labels are right-aligned labelGap left of the axis. Without K they are cast to int,
            // so 1500.0 prints as "1500", and the i > 0 check keeps the zero label as "0".
            if (yValues != null && yValues.length > 0) {
                // 每个单位1K
                String yValue = String.valueOf(i > 0 && whetherK
                        ? String.format(Locale.getDefault(), "%.01fK", yValues[i]/ 1000)
                        : (int) yValues[i]);
                float y = startPoint.y + textBaselineOffset;
                canvas.drawText(yValue,
                        getYCoordinator() - textPaint.measureText(yValue) - labelGap, y, textPaint);
            }
        }

        // draw axes X
        labelCount = xValues == null
                || xValues.length == 0 ? 1 : xValues.length;
        // X轴刻度间的水平间距
        xSpacing = (float) (getWidth() - getYCoordinator() - getPaddingEnd()) / Math.max(1, (labelCount - 1));
        // xSpacing was just set so the first column sits on the vertical axis and the last at the
        // right padding: a width of 1000, axis at 60 and 5 labels give 940 / 4 = 235.
        startPoint.y = getPaddingTop();
        endPoint.y = getXCoordinator();
        // With justDrawCenterAxisX the middle label drawn is centerIndex - 1: 7 labels give index
        // 2, and 28 or more labels always give index 14.
        int centerIndex = xValues == null ||
                xValues.length <= 0 ? 0
                : xValues.length < 28 ? (xValues.length / 2)
                : 15;

        // Clears the dash left on gridPaint by the Y loop, so the vertical axis is solid.
        gridPaint.setPathEffect(null);
        canvas.drawLine(getYCoordinator(), startPoint.y,
                getYCoordinator(), endPoint.y, gridPaint);

        // Only labels are drawn per column, centered on the column's x and placed in the middle of
        // the xAxisHeight band.
        for (int i = 0; i < labelCount; i++) {
            startPoint.x = (int) (getYCoordinator() + (xSpacing * i));
            endPoint.x = startPoint.x;

            if (xValues != null
                    && xValues.length > 0
                    && (!justDrawCenterAxisX
                    || i == 0
                    || i == centerIndex - 1
                    || i == xValues.length - 1)) {
                String xValue = xValues[i];
                float y = getXCoordinator() + (xAxisHeight / 2f) + textBaselineOffset,
                        x = startPoint.x - (textPaint.measureText(xValue) / 2);

                canvas.drawText(xValue, x, y, textPaint);
            }
        }
    }

    /**
     * Needs yValues, which exists whenever waves is non-empty because the first addWave always
     * builds it. The clip is not restored, so the tooltip drawn afterwards is clipped too while
     * the animation runs.
     */
    public final void drawWaves(Canvas list) {
        if (waves.isEmpty()) return;

        // 动画裁剪区
        list.clipRect(new RectF(0, 0, getWidth() * animProgress, getHeight()));

        // 该框住实际波峰的高度
        float actualHeight = ySpacing * (coordinateYCount - 1), left = 0, top = 0;
        // One Path is reused for all series and reset after each one.
        Path path = new Path();
        // 最大Y值
        float maxY = yValues[coordinateYCount - 1];

        // A value is scaled against the top tick: maxY 600, value 300 and actualHeight 350 put the
        // point 175px above the axis. maxYPoint keeps the smallest y, the series' highest point,
        // for the gradient start.
        for (WaveData wave : waves) {
            float maxYPoint = Float.MAX_VALUE;

            for (int i = 0; i < wave.values.length; i++) {
                float x = getYCoordinator() + (xSpacing * i),
                        y = getXCoordinator() - ((MoneyUtils.amountToFloat(wave.values[i]) / maxY) * actualHeight);

                maxYPoint = Math.min(maxYPoint, y);
                // left and top hold the previous point. Both control points sit at the horizontal
                // midpoint, the first at the previous y and the second at the current y, so the
                // curve leaves and enters each point flat.
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    // The first control point is located at the midpoint between the two points, on the y coordinate of the first point.
                    // The second control point is located at the midpoint between the two points, on the y coordinate of the second point.
                    float halfSpacing = left + (xSpacing / 2f);
                    path.cubicTo(halfSpacing, top, halfSpacing, y, x, y);
                }

                // At dashStartPoint, the part drawn so far is painted and a new path starts at the
                // same point. The dash is set after drawWave because drawWave clears the path
                // effect at its end. It only applies when at least one point follows.
                if (wave.dashStartPoint >= 0
                        && wave.dashStartPoint == i
                        && i + 1 < wave.values.length) {
                    // 分段绘制
                    // 1、将路径封闭，绘制已显示的阴影区域
                    // 2、新起一段路径
                    // 3、将起点移动至已绘制路径的终点
                    drawWave(wave, list, path, maxYPoint);
                    tooltipPaint.setPathEffect(gapDashEffect);
                    path.reset();
                    path.moveTo(x, y);
                }

                top = y;
                left = x;
            }

            // Draws the last or only segment, which is dashed if the split above happened.
            drawWave(wave, list, path, maxYPoint);
            path.reset();
        }
    }

    /**
     * 绘制波浪
     * @param list 画布
     * @param path 路径
     * @param leftTopY 该Path的最高点坐标
     */
    public final void drawWave(WaveData waveData, Canvas list, Path path, float leftTopY) {
        // 是否纯线形折线
        if (waveData.coverRegion) {
            // A filled series is closed along the axis from the right padding back to the vertical
            // axis, whatever column the series ends at.
            tooltipPaint.setStyle(Paint.Style.FILL);
            // 最后一个点 -》 封闭底部
            path.lineTo(getWidth() - getPaddingEnd(), getXCoordinator());
            path.lineTo(getYCoordinator(), getXCoordinator());
            path.close();
        } else {
            tooltipPaint.setStyle(Paint.Style.STROKE);
        }

        // The gradient is vertical, since both x values are equal. It runs from color at the
        // series' highest point to gradientEndColor at the axis, and CLAMP holds the end colors
        // beyond that range.
        if (waveData.gradientEndColor != 0) {
            // begin color
            float x, y, x1, y1;
            x = getYCoordinator() + (xSpacing * waveData.values.length / 2);
            x1 = getYCoordinator() + (xSpacing * waveData.values.length / 2);
            // begin color
            y = leftTopY;
            // end color
            y1 = getXCoordinator();
            Shader shader = new LinearGradient(x, y, x1, y1,
                    waveData.color, waveData.gradientEndColor, Shader.TileMode.CLAMP);
            tooltipPaint.setShader(shader);
        } else {
            // 渐变色需消除，这里不消除会再次使用
            tooltipPaint.setShader(null);
            // The color is set only here, because a shader replaces the paint color when one is
            // set.
            tooltipPaint.setColor(waveData.color);
        }
        list.drawPath(path, tooltipPaint);
        // 为了重置画笔样式
        tooltipPaint.setPathEffect(null);
        // tooltipPaint is shared with drawTooltip and later series, so the dash and shader must
        // not carry over.
        tooltipPaint.setShader(null);
    }

    /**
     * 增加一条线的样式图，包括渐变色
     *
     * @param color         线条颜色
     * @param dashStartPoint 虚线开始原点，为负时表示不是虚线
     * @param coverRegion   是否覆盖折线与X轴的区域，false时只绘制折线图
     * @param values        数据源
     */
    public void addWave(int color, int gradientEndColor, int dashStartPoint, boolean coverRegion, BigDecimal... values) {
        // A null or empty value list is ignored, and no series is added.
        if (values == null || values.length == 0) return;
        WaveData waveData = new WaveData(color, gradientEndColor, coverRegion, values);
        waveData.dashStartPoint = dashStartPoint;
        waves.add(waveData);

        int axisHeight = coordinateYCount;
        float maxDataPerAdd = 0f, amount;
        for (BigDecimal value : values) {
            amount = MoneyUtils.amountToFloat(value);
            maxDataPerAdd = Math.max(maxDataPerAdd, amount);
        }
        // Only this add's maximum decides the scale. With 6 ticks, a first add peaking at 500
        // gives step 100 and top 500. A later add peaking at 300 returns early and keeps that
        // scale, and a peak equal to the top still rebuilds.
        maxDataValue = Math.max(maxDataValue, maxDataPerAdd);

        // 只有当这次数据的最大值大于当前最大刻度时，才重新绘制Y轴刻度，否则始终使用一样的刻度
        if (maxDataPerAdd < maxYValue) return;

        // The top tick is step times the number of gaps: step 100 with 6 ticks gives 500.
        int step = calcNiceStep(maxDataPerAdd);
        // 在上面求的步进的基础上调整到合适位置
        maxYValue = (axisHeight - 1) * step;

        // 初始化Y轴刻度值
        yValues = new float[axisHeight];
        for (int i = 0; i < yValues.length; i++) {
            yValues[i] = i * step;
        }
        // The top label is the widest, so its width without grouping, but never below
        // minYAxisWidth, sets the Y label column.
        yAxisWidth = (int) Math.max(minYAxisWidth, textPaint.measureText(formatNumber(maxYValue)));

        invalidate();
    }

    /**
     * Uses the default locale with grouping off, so 12000 prints as "12000" rather than with a
     * separator.
     */
    public static String formatNumber(double number) {
        NumberFormat num = NumberFormat.getInstance();
        // 不使用分组分隔符
        num.setGroupingUsed(false);
        return num.format(number);
    }

    /**
     * A plain line, dashed from dashStartPoint on.
     */
    public void addDashedWave(int color, int dashStartPoint, BigDecimal... values) {
        addWave(color, 0, dashStartPoint, false, values);
    }

    /**
     * A solid plain line with no fill and no dash.
     */
    public void addLineWave(int color, BigDecimal... values) {
        addWave(color, 0, -1, false, values);
    }

    /**
     * 增加一条渐变色波浪图
     *
     * @param color              起始颜色
     * @param gradientEndColor 渐变颜色
     * @param values             数据源
     */
    public void addGradientCoverWave(int color, int gradientEndColor, BigDecimal... values) {
        // A filled area shading from color at its peak to gradientEndColor at the axis.
        addWave(color, gradientEndColor, -1, true, values);
    }

    /**
     * 增加一条纯色波浪图
     *
     * @param color  颜色
     * @param values 数据源
     */
    public void addCoverWave(int color, BigDecimal... values) {
        // A filled area in a single color.
        addWave(color, 0, -1, true, values);
    }

    /**
     * 动画启动了，一定要在主动退出界面时取消
     */
    public void cancelAnimation() {
        // Stops the animation at its current progress; does nothing if startAnimation was never
        // called.
        if (animator != null) animator.cancel();
    }

    /**
     * 重设控件
     */
    public void reset() {
        // Does not clear yValues, xValues, selectedIndex or hideTopAxisY, and does not redraw.
        // Setting maxYValue to 0 makes the next addWave rebuild the scale.
        justDrawCenterAxisX = false;
        maxDataValue = 0;
        maxYValue = 0;
        animProgress = 1f;
        waves.clear();
    }

    /**
     * 绘制气泡
     * @param list 图层
     */
    public final void drawTooltip(Canvas list) {
        // 展示气泡
        if (selectedIndex >= 0
                && !waves.isEmpty()
                && selectedIndex < waves.get(0).values.length) {
            // The tooltip only shows values from the first series, and the guard above skips
            // columns past its end.
            WaveData waveData = waves.get(0);

            // 该框住实际波峰的高度
            float actualHeight = ySpacing * (coordinateYCount - 1),
                    // 最大Y值
                    maxY = yValues[coordinateYCount - 1];

            // Uses the same mapping as drawWaves, so the marker lands on the drawn curve.
            float x = getYCoordinator() + (xSpacing * selectedIndex),
                    y = getXCoordinator() - ((MoneyUtils.amountToFloat(waveData.values[selectedIndex]) / maxY) * actualHeight),
                    indicatorY = y - pointRadius;

            // indicatorY starts pointRadius above the point plus the stroke width, and is then
            // raised 20px more to leave room for the pointer.
            indicatorY += tooltipPaint.getStrokeWidth();

            tooltipPaint.setStyle(Paint.Style.FILL);
            // A transparent tooltipColor, the default, means the first series' color is used.
            tooltipPaint.setColor(tooltipColor == Color.TRANSPARENT ? waveData.color : tooltipColor);

            // 气泡背景
            String tooltipText = MoneyUtils.formatAmount(waveData.values[selectedIndex]);
            // The bubble is centered on x: its width is the text plus two tooltipPaddingX, its
            // height the text size plus two tooltipPaddingY, and its bottom sits at indicatorY.
            float tooltipTextWidth = tooltipPaint.measureText(tooltipText),
                    tooltipLeft = x - tooltipPaddingX - (tooltipTextWidth / 2);

            indicatorY -= 20;

            float tooltipTop = indicatorY - tooltipPaddingY * 2 - tooltipPaint.getTextSize();
            // 这个r必须小于矩形的短边才有圆角效果
            list.drawRoundRect(tooltipLeft, tooltipTop,
                    tooltipLeft + tooltipPaddingX * 2 + tooltipTextWidth,
                    tooltipTop + tooltipPaddingY * 2 + tooltipPaint.getTextSize(),
                    15, 15, tooltipPaint);

            // 画三角
            Path path = new Path();
            // A downward triangle 40px wide whose tip is 20px below indicatorY, pointing at the
            // marker.
            path.moveTo(x - 20, indicatorY - tooltipPaint.getStrokeWidth() / 2);
            path.lineTo(x + 20, indicatorY - tooltipPaint.getStrokeWidth() / 2);
            path.lineTo(x, indicatorY + 20);
            path.close();
            list.drawPath(path, tooltipPaint);

            // 气泡文字
            tooltipPaint.setColor(tooltipTextColor);
            // The text starts one padding in from the bubble's left edge.
            list.drawText(tooltipText, tooltipLeft + tooltipPaddingX,
                    tooltipTop + tooltipPaddingY + tooltipPaint.getTextSize() / 2 + FontUtils.baselineOffset(tooltipPaint),
                    tooltipPaint);

            tooltipPaint.setStyle(Paint.Style.STROKE);
            tooltipPaint.setColor(waveData.color);

            // A ring of radius pointRadius in the series color, drawn with the 1dp stroke set in
            // initAttrs. A white dot inset by half that stroke is drawn over it.
            RectF rectF = new RectF();
            rectF.left = x - pointRadius;
            rectF.right = x + pointRadius;
            rectF.top = y - pointRadius;
            rectF.bottom = y + pointRadius;
            // 外围点
            list.drawArc(rectF, 360, 360, false, tooltipPaint);

            tooltipPaint.setStyle(Paint.Style.FILL);
            tooltipPaint.setColor(Color.WHITE);
            // 绘制圆点[减下画笔的一半宽]
            list.drawCircle(x, y, pointRadius - (tooltipPaint.getStrokeWidth() / 2), tooltipPaint);
        }
    }

    /**
     * 设置Y轴显示的刻度个数
     * @param coordinateYCount 个数
     * @param xValues X值
     */
    public void setCoordinates(int coordinateYCount, String... xValues) {
        // Does not redraw or rebuild yValues, so call it before addWave.
        this.coordinateYCount = coordinateYCount;
        this.xValues = xValues;
    }

    /**
     * 根据数据生成合适的刻度
     */
    public final int calcNiceStep(float maxDataValue) {
        // Rounds the step up so the ticks reach the data. With 6 ticks, a maximum of 37 gives 7.4,
        // then 8; a maximum of 0 gives 0, then 1; a maximum of 233 gives 47, then 50.
        int step = (int) (maxDataValue / (coordinateYCount - 1));
        // 向上取整
        step = maxDataValue % (coordinateYCount - 1) > 0 ? (step + 1) : step;

        // 数据为0时step从0变为1
        if (step > 10) {
            // Steps ending in 0 or 5 are kept. Above 5 they round up to the next ten (47 to 50),
            // and 1 to 4 round up to the next five (43 to 45).
            float mod = step % 10;
            if (mod == 0 || mod == 5) {
            } else {
                if (mod > 5) {
                    step = (step / 10 + 1) * 10;
                } else {
                    step = step / 10 * 10 + 5;
                }
            }

            // Steps of 1000 or more round up to a hundred: a maximum of 5600 with 6 ticks gives
            // 1120, then 1200.
            if (step >= 1000) {
                mod = step % 100;
                if (mod > 0) {
                    step = (step / 100 + 1) * 100;
                }
            }
        } else {
            // Steps of 10 or less are left as they are, but never below 1, so an all-zero series
            // still gets distinct ticks.
            step = Math.max(1, step);
        }

        return step;
    }

    /**
     * 启动动画
     */
    public void startAnimation() {
        // The animator is created once and reused. Each start runs progress from 0 to 1 over 1000
        // ms.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
            animator.addUpdateListener(animation -> updateAnimProgress(animation));
        }
        animator.start();
    }

    /**
     * 是否隐藏Y轴顶部刻度, default false
     * @param hideTopAxisY true or false
     */
    public void setHideTopAxisY(boolean hideTopAxisY) {
        // Takes effect at the next draw, since this does not invalidate.
        this.hideTopAxisY = hideTopAxisY;
    }

    /**
     * 是否只需要绘制X轴的第一个、最中间、最后一个轴点, default false
     * @param justDrawCenterAxisX true or false
     */
    public void setJustDrawCenterAxisX(boolean justDrawCenterAxisX) {
        // Takes effect at the next draw, since this does not invalidate.
        this.justDrawCenterAxisX = justDrawCenterAxisX;
    }
}
