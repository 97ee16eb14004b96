/*
 * Draws a vertical bar chart: an L-shaped axis, dashed grid lines at each y label, x labels
 * centred in equal slots, and bars with rounded tops matched to x labels by their label text. The
 * label setters fill axisXTxt and axisYTxt and call layoutAxes, which derives axisLeft,
 * axisBottom, barSlotWidth and valueScale from measured text and from the size recorded in
 * onLayout. layoutBars then turns each bar's value into the y of its top and stores it on the bar.
 * Until onLayout has set viewHeight and axisRight, layoutAxes returns early and bar data is only
 * stored. onDraw paints axes, labels and bars in that order, reusing textPaint with its colour and
 * style switched at each step.
 */
package com.dorrivo.notes.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import paint.FontUtils;

import model.HistogramBar;

public class HistogramView extends View {
    public int axisTopMargin = 50;
    public int axisYLabelGap = 20;
    public int axisXLabelMargin = 20;
    public int maxValueLength = 100;
    public int axisStrokeWidth = 2;
    public int gridStrokeWidth = 2;
    public int textSize = 39;
    public int barWidth = 30;
    public int titleMargin = 20;
    public int axisYLabelMargin = 0;
    public int axisMinPadding = 0;
    /**
     * Horizontal space given to each x label; slot i is centred at axisLeft + (i + 0.5) *
     * barSlotWidth, and both drawXLabel and drawBars use that centre.
     */
    public float barSlotWidth;
    public int dashOn = 6;
    public int dashOff = 12;
    public int axisColor = Color.LTGRAY;
    public int textColor = Color.BLACK;
    public int gridColor = Color.LTGRAY;
    public int barColor = Color.GREEN;
    /**
     * Pixel height of one y-axis step; y label i is drawn valueScale * (i + 1) above axisBottom.
     */
    public float valueScale;
    /**
     * Data value that one valueScale step stands for, taken from the first y label; layoutBars
     * divides by it, so a zero first label gives non-finite bar heights.
     */
    public float valueStep;
    public float axisLeft;
    /**
     * Right edge in pixels, set in onLayout as the width minus the end padding; the x title is
     * centred on it.
     */
    public int axisRight;
    public float axisBottom;
    public Path axisPath;
    public Paint textPaint;
    public Paint gridPaint;
    public final float barCornerRadius = 6f;
    public final List<String> axisXTxt = new ArrayList<>();
    public final List<Float> axisYTxt = new ArrayList<>();
    public final List<HistogramBar> barList = new ArrayList<>();
    private ValueAnimator barAnimator;
    public String axisXTitle;
    public String axisYTitle;
    /**
     * Stays 0 until the first onLayout; the setters check it to decide whether geometry can be
     * computed yet.
     */
    public int viewHeight;
    public boolean hideTopAxisY;
    public boolean justDrawCenterAxisX;

    /**
     * Uses the default locale with grouping turned off, so 12345.5 gives "12345.5" rather than
     * "12,345.5" in an English locale; layoutAxes measures the result to size the y-label column.
     */
    public static String formatValue(double data) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(data);
    }

    /**
     * Height is value / valueStep steps of valueScale pixels; e.g. valueStep 10, valueScale 80 and
     * value 25 give 200 px, so with axisBottom 600 and barWidth 30 the position is 600 - 200 + 15
     * = 415. Half the bar width is added because drawBars centres the round cap on the position,
     * which puts the cap's top at the true height.
     */
    public final void layoutBars(List<HistogramBar> barList) {
        if (barList == null || barList.isEmpty()) {
            return;
        }

        for (HistogramBar bar : barList) {
            float height = valueScale * bar.value / valueStep;
            float yPos = axisBottom - height + (barWidth / 2f);
            bar.setPosition(yPos);
        }
    }

    /**
     * Needs textPaint and axisPath from initAttrs and the size from onLayout; the path is cleared
     * first, so it stays empty while either label list is empty or the view has no height.
     */
    public final void layoutAxes() {
        axisPath.reset();

        if (axisXTxt.isEmpty() || axisYTxt.isEmpty() || viewHeight == 0) {
            return;
        }

        // The line count of the first x label sets the room reserved below the axis, so all x
        // labels are taken to wrap into the same number of lines.
        String[] axisXTxtArray = axisXTxt.get(0).split("\n");
        int axisXLinesCount = axisXTxtArray.length;

        axisLeft = 0;
        // Each pass overwrites axisLeft, so the value kept comes from the last y label: its
        // formatted width plus axisYLabelGap, never less than axisYLabelMargin.
        for (float value : axisYTxt) {
            axisLeft = Math.max(axisYLabelMargin, textPaint.measureText(formatValue(value)) + axisYLabelGap);
        }

        // Room under the axis for the x labels: margin, one text height per line and 6 px between
        // lines; e.g. margin 20, text size 39 and two lines give 20 + 78 + 6 = 104.
        float textVericalSpace = axisXLabelMargin + axisXLinesCount * textPaint.getTextSize() + 6f * (axisXLinesCount - 1);
        // The larger of axisMinPadding and the label room is kept between the axis and the bottom
        // of the view.
        if (axisMinPadding > textVericalSpace) {
            axisBottom = viewHeight - axisMinPadding;
        } else {
            axisBottom = viewHeight - textVericalSpace;
        }
        float axisXTitleWidth = textPaint.measureText(axisXTitle);
        // The width left after maxValueLength, the x title and titleMargin on the right is split
        // evenly among the x labels.
        barSlotWidth = (axisRight - axisLeft - maxValueLength - axisXTitleWidth - titleMargin) / axisXTxt.size();
        // The height between axisBottom and the top reserve (axisTopMargin, one text line and
        // titleMargin) is split into one step per y label, so the last label lands exactly on that
        // reserve.
        valueScale = (axisBottom - axisTopMargin - textPaint.getTextSize() - titleMargin) / axisYTxt.size();
        // axis x,y lines
        axisPath.moveTo(axisLeft, axisBottom);
        // The x axis stops before the space kept for the x title.
        axisPath.lineTo(axisRight - axisXTitleWidth - titleMargin, axisBottom);

        axisPath.moveTo(axisLeft, axisBottom);
        // The y axis rises to just below the line where the y title is drawn.
        axisPath.lineTo(axisLeft, textPaint.getTextSize() + titleMargin);
    }

    public void setAxisInfo(List<String> xList) {
        setAxisLabels(xList, "", "");
    }

    public void setAxisLabels(List<String> xList, String xTitle, String yTitle) {
        setAxisLabels(xList, null, xTitle, yTitle);
    }

    /**
     * Without titles, setAxisLabels sets titleMargin to 0.
     */
    public void setAxisValues(List<String> xList, List<Float> yList) {
        setAxisLabels(xList, yList, "", "");
    }

    public void setHideTopAxisY(boolean hideTopAxisY) {
        this.hideTopAxisY = hideTopAxisY;
    }

    public void setJustDrawCenterAxisX(boolean justDrawCenterAxisX) {
        this.justDrawCenterAxisX = justDrawCenterAxisX;
    }

    /**
     * Replaces both label lists and recomputes the layout. With no y values the axis gets 1 to 5
     * with a step of 1; otherwise the first value becomes valueStep, and label i is drawn at
     * height i + 1 steps whatever its value, so entries that are multiples of the first keep
     * labels and bars on one scale.
     */
    public void setAxisLabels(List<String> xList, List<Float> yList, String xTitle, String yTitle) {
        axisXTxt.clear();
        axisYTxt.clear();
        axisXTxt.addAll(xList);

        if (yList == null || yList.isEmpty()) {
            for (int i = 0; i < 5; i++) {
                axisYTxt.add((float) (i + 1));
            }
            valueStep = 1;
        } else {
            axisYTxt.addAll(yList);
            valueStep = yList.get(0);
        }

        axisXTitle = xTitle;
        axisYTitle = yTitle;
        // titleMargin is not restored by later calls with titles, so once it has been zeroed it
        // stays 0.
        if (TextUtils.isEmpty(xTitle) && TextUtils.isEmpty(yTitle)) {
            titleMargin = 0;
        }

        layoutAxes();
        invalidate();
    }

    /**
     * Uses textPaint in stroke style, whose stroke width came from axisStrokeWidth in initAttrs.
     */
    public final void drawAxisLines(Canvas canvas) {
        textPaint.setColor(axisColor);
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(axisPath, textPaint);
    }

    public final void drawAxisLabels(Canvas canvas) {
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        // With 28 or more labels the centre index is fixed at 15, otherwise it is half the count.
        // In centre-only mode the first, the one at centerIndex - 1 and the last are drawn; e.g.
        // 31 labels give indices 0, 14 and 30, and 7 labels give 0, 2 and 6.
        boolean compactLabels = axisXTxt.size() >= 28;
        int centerIndex = compactLabels ? 15 : axisXTxt.size() / 2;
        int totalCount = axisXTxt.size();
        for (int i = 0; i < totalCount; i++) {
            if (justDrawCenterAxisX) {
                if (i == 0 || i == centerIndex-1 || i == totalCount-1) {
                    drawXLabel(canvas, i);
                }
            } else {
                drawXLabel(canvas, i);
            }
        }

        // A "0" is drawn at the origin, left of the y axis; lowering the baseline by a third of
        // the text size roughly centres it on the axis line.
        float xPos = axisLeft - axisYLabelGap - textPaint.measureText("0") / 2;
        canvas.drawText("0", xPos, axisBottom + textPaint.getTextSize() / 3, textPaint);

        // y labels
        if (!axisYTxt.isEmpty()) {
            // If the first y label is 1000 or more, every label is shown in thousands with one
            // decimal, e.g. 2500 as 2.5K; otherwise each is cut to an integer.
            boolean useK = axisYTxt.get(0) >= 1000;
            float titleWidth = textPaint.measureText(axisXTitle);
            // Grid lines end where the x axis ends.
            float paddingRight = axisRight - titleWidth - titleMargin;
            for (int i = 0; i < axisYTxt.size(); i++) {
                // hideTopAxisY drops both the text and the grid line of the last label.
                if (hideTopAxisY && i == axisYTxt.size() - 1) {
                    continue;
                }
                String txt = useK ? String.format(Locale.getDefault(), "%.01fK", axisYTxt.get(i) / 1000) : String.valueOf(axisYTxt.get(i).intValue());
                xPos = axisLeft - axisYLabelGap - textPaint.measureText(txt) / 2;
                float yPos = axisBottom - (valueScale * (i + 1));

                // The previous pass left textPaint in stroke style, so fill is set again before
                // each label.
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawText(txt, xPos, yPos + (textPaint.getTextSize() / 3), textPaint);

                textPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(axisLeft, yPos, paddingRight, yPos, gridPaint);
            }
        }

        // title
        textPaint.setStyle(Paint.Style.FILL);
        if (!TextUtils.isEmpty(axisXTitle)) {
            // The x title is centred on axisRight, level with the axis line.
            xPos = axisRight - textPaint.measureText(axisXTitle) / 2;
            canvas.drawText(axisXTitle, xPos, axisBottom + textPaint.getTextSize() / 3, textPaint);
        }

        if (!TextUtils.isEmpty(axisYTitle)) {
            // The y title's baseline sits one text size from the top, centred on axisLeft because
            // textPaint aligns text to the centre.
            canvas.drawText(axisYTitle, axisLeft, textPaint.getTextSize(), textPaint);
        }
    }

    /**
     * Lines of a multi-line label split on newlines, and each further line moves down by the text
     * size plus 6 px, which matches the room layoutAxes reserves.
     */
    public final void drawXLabel(Canvas canvas, int position) {
        float xPos = axisLeft + (position + 0.5f) * barSlotWidth;
        String[] lines = axisXTxt.get(position).split("\n");
        if (lines.length == 1) {
            canvas.drawText(axisXTxt.get(position), xPos, axisBottom + (textPaint.getTextSize() / 2) + FontUtils.baselineOffset(textPaint) + axisXLabelMargin, textPaint);
        } else {
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], xPos, axisBottom + (textPaint.getTextSize() / 2) + FontUtils.baselineOffset(textPaint) + axisXLabelMargin + ((textPaint.getTextSize() + 6f) * i), textPaint);
            }
        }
    }

    /**
     * For each x label in order, the first bar with the same label is drawn in that slot, so bars
     * whose label matches none are not drawn and a repeated label draws only its first bar.
     * Positions of 0 or less, or NaN, fail the check below and are skipped.
     */
    public final void drawBars(Canvas canvas) {
        textPaint.setColor(barColor);
        textPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < axisXTxt.size(); i++) {
            final String xLabel = axisXTxt.get(i);
            for (HistogramBar bar : barList) {
                if (!bar.label.equals(xLabel)) {
                    continue;
                }

                if (!(bar.getPosition() > 0)) {
                    continue;
                }

                float xPos = axisLeft + (i + 0.5f) * barSlotWidth;
                float yPos = axisBottom;
                float barStartLeft = xPos - (barWidth / 2f);
                float barStartRight = barStartLeft + barWidth;
                // A position at or below the axis means the bar is at most barWidth / 2 tall, too
                // short for a rectangle and half circle; two quadratic curves from the base
                // corners peak at axisBottom - height, so the dome still reaches the value.
                if (bar.getPosition() >= yPos) {
                    // too small, only draw a rounded cap
                    Path roundBarPath = new Path();
                    roundBarPath.moveTo(barStartLeft, yPos);
                    roundBarPath.quadTo(barStartLeft, bar.getPosition() - barWidth / 2f, barWidth / 2f + barStartLeft, bar.getPosition() - barWidth / 2f);
                    roundBarPath.quadTo(barWidth + barStartLeft, bar.getPosition() - barWidth / 2f, barStartLeft + barWidth, yPos);
                    roundBarPath.close();
                    canvas.drawPath(roundBarPath, textPaint);
                } else {
                    // draw a rectangle and a half-circle
                    float barRectImproved = 1f; // overlap by one pixel to hide the rect-circle junction

                    canvas.drawRect(barStartLeft, bar.getPosition() - barRectImproved, barStartRight, yPos, textPaint);

                    // Upper half of a circle with diameter barWidth centred on the position, from
                    // 180 degrees sweeping 180, so its top is the bar's true height.
                    canvas.drawArc(barStartLeft, bar.getPosition() - (barWidth / 2f), barStartRight, bar.getPosition() + (barWidth / 2f), 180, 180, true, textPaint);
                }

                break;
            }
        }
    }

    public HistogramView(Context context) {
        super(context);
        initAttrs(null);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Reads XML attributes by index into R.styleable.HistogramView, keeping each field default
     * when one is absent, then builds the path and paints that layoutAxes and the draw methods
     * use.
     */
    public final void initAttrs(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.HistogramView);
            axisStrokeWidth = styledAttrs.getDimensionPixelSize(16, axisStrokeWidth);
            gridStrokeWidth = styledAttrs.getDimensionPixelSize(16, gridStrokeWidth);
            textSize = styledAttrs.getDimensionPixelSize(2, textSize);
            barWidth = styledAttrs.getDimensionPixelSize(15, barWidth);
            axisTopMargin = maxValueLength = styledAttrs.getDimensionPixelSize(7, maxValueLength);
            axisTopMargin = styledAttrs.getDimensionPixelSize(8, axisTopMargin);
            axisYLabelMargin = styledAttrs.getDimensionPixelSize(9, axisYLabelMargin);
            axisMinPadding = styledAttrs.getDimensionPixelSize(6, axisMinPadding);
            axisXLabelMargin = styledAttrs.getDimensionPixelSize(3, axisXLabelMargin);
            axisYLabelGap = styledAttrs.getDimensionPixelSize(4, axisYLabelGap);
            titleMargin = styledAttrs.getDimensionPixelSize(5, titleMargin);
            dashOn = styledAttrs.getDimensionPixelSize(10, dashOn);
            dashOff = styledAttrs.getDimensionPixelSize(11, dashOff);
            axisColor = styledAttrs.getColor(0, axisColor);
            textColor = styledAttrs.getColor(1, textColor);
            gridColor = styledAttrs.getColor(12, axisColor);
            barColor = styledAttrs.getColor(14, barColor);
            styledAttrs.recycle();
        }

        // axis
        axisPath = new Path();
        // One paint serves axis lines, all text and bars; each draw step sets its colour and style
        // before using it.
        textPaint = new Paint();
        textPaint.setColor(axisColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(axisStrokeWidth);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        gridPaint = new Paint();
        gridPaint.setColor(gridColor);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setStyle(Paint.Style.STROKE);
        // Dashes of dashOn pixels separated by gaps of dashOff pixels for the grid lines.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dashOn, dashOff}, 0));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        drawAxisLines(canvas);
        drawAxisLabels(canvas);
        // Bars are drawn last so they cover the grid lines.
        drawBars(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry that depends on size is derived here, and the stored bars are laid out again
        // with it.
        axisRight = getWidth() - getPaddingEnd();
        viewHeight = getHeight();
        layoutAxes();
        layoutBars(barList);
        invalidate();
    }

    /**
     * The animation is cancelled first so a pending frame cannot refill barList after it is
     * cleared.
     */
    public void clearBars() {
        cancelBarAnimation();
        justDrawCenterAxisX = false;
        barList.clear();
        invalidate();
    }

    public void setData(List<HistogramBar> bars) {
        setBarData(bars, 0);
    }

    /**
     * With yAxisCount above 0 the y labels are rebuilt from the bars' maximum; with 0 the current
     * labels stay. The passed bar objects are kept and layoutBars writes positions into them.
     */
    public void setBarData(List<HistogramBar> bars, int yAxisCount) {
        cancelBarAnimation();
        if (yAxisCount > 0) {
            // 计算y轴
            updateYAxis(bars, yAxisCount);
        }
        barList.clear();
        barList.addAll(bars);
        if (viewHeight > 0) { // other way, it will be laid out in onLayout
            layoutBars(bars);
            invalidate();
        }
    }

    public void setDataWithAnim(List<HistogramBar> bars) {
        setBarDataAnimated(bars, 0);
    }

    private void cancelBarAnimation() {
        if (barAnimator != null) {
            barAnimator.cancel();
            barAnimator = null;
        }
    }

    /**
     * Before the first layout the bars are only stored, unanimated. Otherwise the shown bars are
     * copied, barList is cleared, and over 300 ms each frame rebuilds barList by moving from old
     * to new positions, pairing bars by index.
     */
    public void setBarDataAnimated(List<HistogramBar> bars, int yAxisCount) {
        cancelBarAnimation();
        if (yAxisCount > 0) {
            updateYAxis(bars, yAxisCount);
        }
        if (viewHeight == 0) { // other way, it will be laid out in onLayout
            barList.clear();
            barList.addAll(bars);
            return;
        }
        layoutBars(bars);
        List<HistogramBar> oldBars = new ArrayList<>(barList);
        barList.clear();

        final int duration = 300;
        ValueAnimator va = ValueAnimator.ofInt(0, duration).setDuration(duration);
        va.addUpdateListener(animation -> applyBarAnimation(bars, oldBars, duration, animation));
        barAnimator = va;
        va.start();
    }

    /**
     * Builds yAxisCount evenly spaced labels from the rounded step; e.g. a maximum of 47 with 5
     * labels gives step 10 and labels 10 to 50, and an empty bar list gives maximum 0 and step 1.
     */
    public final void updateYAxis(List<HistogramBar> bars, int yAxisCount) {
        float maxValue = 0f;
        for (HistogramBar bar : bars) {
            maxValue = Math.max(maxValue, bar.value);
        }

        int axisStep = calcAxisStep(yAxisCount, maxValue);

        axisYTxt.clear();

        for (int i = 1; i <= yAxisCount; ++i) {
            axisYTxt.add((float) (i * axisStep));
        }

        valueStep = axisYTxt.get(0);
        layoutAxes();
    }

    // 计算y轴的间隔步长
    public final int calcAxisStep(int yAxisCount, float maxValue) {

        int yAxisStep = (int) (maxValue / yAxisCount);
        if ((maxValue % yAxisCount) > 0) {
            ++yAxisStep;
        }

        if (yAxisStep > 10) { // 10以下就不处理了
            // 取整处理，使数值以 5, 10 为步长
            int remainder = yAxisStep % 10;
            if (remainder != 0 && remainder != 5) {
                if (remainder > 5) {
                    yAxisStep = (yAxisStep / 10 + 1) * 10;
                } else {
                    yAxisStep = (yAxisStep / 10) * 10 + 5;
                }
            }
            if (yAxisStep >= 1000 && yAxisStep % 100 > 0) {
                // 大于1000的，取整百数
                yAxisStep = (yAxisStep / 100 + 1) * 100;
            }
        } else {
            // 10以下至少为1
            yAxisStep = Math.max(1, yAxisStep);
        }
        return yAxisStep;
    }

    /**
     * No layout is redone here; the new width applies at the next layoutBars and draw.
     */
    public void setHistogramWidth(int width) {
        barWidth = width;
    }

    /**
     * Bar i starts from old bar i's position, or from axisBottom + barWidth / 2 (zero height) when
     * no old bar had that index, and moves linearly to its target; e.g. old 500, target 300 and
     * animated value 150 of 300 give 400. New HistogramBar objects keep the target positions in
     * the passed list intact.
     */
    public final void applyBarAnimation(List<HistogramBar> barList, List<HistogramBar> oldBars, int duration, ValueAnimator animation) {
        this.barList.clear();

        for (int i = 0; i < barList.size(); i++) {
            // interpolate 0...duration -> old...current
            float oldStartPos = (i < oldBars.size() ? oldBars.get(i).getPosition() : (axisBottom + (barWidth / 2f)));
            float heightDiff = barList.get(i).getPosition() - oldStartPos;
            // The animated value runs from 0 to duration, so it works as a linear 0..1 fraction of
            // the height change. The new bars keep label, value and position.
            float newPartialHeight = (int) animation.getAnimatedValue() * heightDiff / duration;
            HistogramBar newBar = new HistogramBar();
            newBar.label = barList.get(i).label;
            newBar.value = barList.get(i).value;
            newBar.setPosition(oldStartPos + newPartialHeight);
            this.barList.add(newBar);
        }
        invalidate();
    }
}
