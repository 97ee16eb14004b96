/*
 * Draws a ring split into arcs, one per category, each sized in proportion to its amount, and for
 * the first showInfoCount categories a leader line with a percentage and name outside the ring.
 * addBean keeps ringBeanList ordered by amount, largest first, and adds each amount into
 * totalValue, which both draw methods divide by. drawRing and drawLabels both walk the list from
 * -90 degrees (the top) with the same angle formula and gap of unitSpacing degrees, so each label
 * lines up with its arc.
 */
package com.dorrivo.notes.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dorrivo.notes.R;

import androidx.annotation.Nullable;

import app.notes.MoneyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import paint.FontUtils;

import model.StatisticsCategory;

public class RingChartView extends View {
    /**
     * Gap in degrees left after every arc.
     */
    public final int unitSpacing = 2;
    public int showInfoCount = 5;
    /**
     * 1 puts percent and name on one line, 2 puts them on two; it also scales the spacing used to
     * keep labels apart.
     */
    public int titleLineCount = 1;
    public int ringRadius = 100;
    public int ringStrokeWidth = 30;
    public int ringColor = Color.GREEN;
    public int labelTextSize = 30;
    public int labelTextColor = Color.BLACK;
    public final float labelLineSpacing = 6f;
    public List<StatisticsCategory> ringBeanList;
    /**
     * Running sum of the added amounts; every arc and percentage is divided by it.
     */
    public BigDecimal totalValue;
    /**
     * One paint serves arcs, leader lines and text; each step sets its stroke, style and colour
     * first.
     */
    public Paint ringPaint;

    public RingChartView(Context context) {
        this(context, null);
    }

    public RingChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RingChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    public void setShowInfoCount(int count) {
        showInfoCount = count;
    }

    public void setTitleLine(boolean isOneLine) {
        titleLineCount = isOneLine ? 1 : 2;
    }

    public void addBeans(List<StatisticsCategory> ringBeans) {
        for (StatisticsCategory datum : ringBeans) {
            addBean(datum);
        }
    }

    /**
     * Amounts that are null are ignored. A new amount larger than the last entry goes before the
     * first smaller entry; otherwise it is appended. E.g. list 50, 30, 10 with 20 gives 50, 30,
     * 20, 10, while 5 is appended.
     */
    public void addBean(StatisticsCategory ringBean) {
        if (ringBean.amount == null) return;
        totalValue = MoneyUtils.sumAmounts(totalValue, ringBean.amount);
        if (!ringBeanList.isEmpty() && ringBeanList.get(ringBeanList.size() - 1).amount.compareTo(ringBean.amount) < 0) {
            for (int i = 0; i < ringBeanList.size(); i++) {
                if (ringBeanList.get(i).amount.compareTo(ringBean.amount) < 0) {
                    ringBeanList.add(i, ringBean);
                    break;
                }
            }
        } else {
            ringBeanList.add(ringBean);
        }
        invalidate();
    }

    public void clearBeans() {
        // Resets the running total so the next additions start from zero.
        totalValue = new BigDecimal(0);
        ringBeanList.clear();
        invalidate();
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawRing(canvas);
        // Labels are drawn after the ring so the leader lines lie on top of it.
        drawLabels(canvas);
    }

    /**
     * The constructors chain to the four-argument one, so the list and paint are always created
     * here before any bean is added.
     */
    public final void initAttrs(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RingChartView);
            ringRadius = styledAttrs.getDimensionPixelSize(0, ringRadius);
            ringStrokeWidth = styledAttrs.getDimensionPixelSize(2, ringStrokeWidth);
            labelTextSize = styledAttrs.getDimensionPixelSize(4, labelTextSize);
            ringColor = styledAttrs.getColor(1, ringColor);
            labelTextColor = styledAttrs.getColor(3, labelTextColor);
            styledAttrs.recycle();
        }
        ringBeanList = new ArrayList<>();
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
    }

    public final void drawRing(Canvas canvas) {
        // The stroke is centred on this oval, so the ring's inner edge sits at ringRadius and its
        // outer edge at ringRadius + ringStrokeWidth; the centre is shifted down by half the top
        // padding.
        final float startX = getWidth() / 2f - ringRadius - ringStrokeWidth / 2f;
        final float startY = getHeight() / 2f + getPaddingTop() / 2f - ringRadius - ringStrokeWidth / 2f;
        final float endX = startX + 2 * ringRadius + ringStrokeWidth;
        final float endY = startY + 2 * ringRadius + ringStrokeWidth;

        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ringColor);

        if (ringBeanList.size() > 1) {
            float start = -90;
            for (StatisticsCategory datum : ringBeanList) {
                // Arcs share 360 degrees minus one gap per category; e.g. amounts 50, 30 and 20
                // with 2-degree gaps share 354 degrees as 177, 106.2 and 70.8.
                float value = (360 - ringBeanList.size() * unitSpacing) * MoneyUtils.amountToFloat(datum.amount) / MoneyUtils.amountToFloat(totalValue);
                canvas.drawArc(startX, startY, endX, endY, start, value, false, ringPaint);
                start = start + value + unitSpacing;
            }
        } else {
            // With one or no category a full ring is drawn, whatever the amount.
            canvas.drawArc(startX, startY, endX, endY, 0, 360, false, ringPaint);
        }
    }

    public final void drawLabels(Canvas canvas) {
        // The leader line starts at the ring's outer edge and its bend lies 20 px further out.
        final double middleRadius = ringRadius + ringStrokeWidth/1f;
        final double outsideRadius = ringRadius + ringStrokeWidth + 20;
        float startAngle = -90;
        float lastX = 0;
        float lastY = 0;

        Path linePath = new Path();

        for (int i = 0; i < showInfoCount && i < ringBeanList.size(); i++) {
            StatisticsCategory datum = ringBeanList.get(i);
            // draw lines
            ringPaint.setColor(ringColor);
            ringPaint.setStrokeWidth(4);
            ringPaint.setStyle(Paint.Style.STROKE);

            float angle = (360 - ringBeanList.size() * unitSpacing) * MoneyUtils.amountToFloat(datum.amount) / MoneyUtils.amountToFloat(totalValue);
            // Middle angle of the category's arc; both ends of the leader line lie on this ray.
            float centerAngle = (startAngle + startAngle + angle) / 2f;
            double centerAngleRadians = Math.toRadians(centerAngle);

            float mx = (float) (middleRadius * Math.cos(centerAngleRadians) + getWidth() / 2f);
            float my = (float) (middleRadius * Math.sin(centerAngleRadians) + getHeight() / 2f + getPaddingTop() / 2f);
            linePath.moveTo(mx, my);

            float x = (float) (outsideRadius * Math.cos(centerAngleRadians) + getWidth() / 2f);
            // A label end is moved only when an earlier label exists and both are on the same side
            // of the vertical centre line, and the new one is above the previous on the right,
            // below it on the left, or closer than one label height (text size plus spacing, times
            // titleLineCount).
            float y = (float) (outsideRadius * Math.sin(centerAngleRadians) + getHeight() / 2f + getPaddingTop() / 2f);
            // 避免标签重叠
            if (lastX != 0 && lastY != 0 && ((lastX > getWidth() / 2f && x > getWidth() / 2f) || (lastX <= getWidth() / 2f && x <= getWidth() / 2f))
                    && ((x > getWidth() / 2f && y < lastY) || (x <= getWidth() / 2f && y > lastY) || (Math.abs(y - lastY) < (ringPaint.getTextSize() + labelLineSpacing) * titleLineCount))) {
                // Labels out of order are placed one label height past the previous one; labels
                // only too close are pushed by the shortfall, down on the right and up on the
                // left; e.g. height 36 and gap 20 move it 16 px.
                if (x > getWidth() / 2f && y < lastY) {
                    y = lastY + (ringPaint.getTextSize() + labelLineSpacing) * titleLineCount;
                } else if (x <= getWidth() / 2f && y > lastY) {
                    y = lastY - (ringPaint.getTextSize() + labelLineSpacing) * titleLineCount;
                } else {
                    float overlap = (ringPaint.getTextSize() + labelLineSpacing) * titleLineCount - Math.abs(y - lastY);
                    if (x > getWidth() / 2f) {
                        y = y + overlap;
                    } else {
                        y = y - overlap;
                    }
                }
                // If the shift pulled the point inside the outsideRadius circle, x is moved
                // outward at the same y so the point sits back on that circle.
                if (Math.sqrt(Math.pow(getWidth() / 2f - x, 2) + Math.pow(getHeight() / 2f + getPaddingTop() / 2f - y, 2)) < outsideRadius) {
                    float v = (float) Math.sqrt(Math.pow(outsideRadius, 2) - Math.pow(getHeight() / 2f + getPaddingTop() / 2f - y, 2));
                    x = x > getWidth() / 2f ? getWidth() / 2f + v : getWidth() / 2f - v;
                }
            }
            lastX = x;
            lastY = y;

            linePath.lineTo(x, y);

            // The horizontal tail is 20 px plus up to 20 more scaled by the sine, longest for
            // labels near the top and bottom.
            float horizontalLength = (float) Math.abs(Math.sin(centerAngleRadians) * 20);

            // Middle angles from -90 up to 90 lie on the right half, so the tail and text go
            // right; all others go left.
            if (centerAngle >= -90 && centerAngle < 90) {
                linePath.lineTo(x + horizontalLength + 20, y);
            } else {
                linePath.lineTo(x - horizontalLength - 20, y);
            }

            canvas.drawPath(linePath, ringPaint);

            linePath.reset();

            // draw label text
            ringPaint.setTextSize(labelTextSize);
            ringPaint.setColor(labelTextColor);
            ringPaint.setStyle(Paint.Style.FILL);
            String percentText;
            float amount = MoneyUtils.amountToFloat(datum.amount);
            int value = MoneyUtils.percentOfDigits(MoneyUtils.amountToFloat(totalValue), amount, 2);
            // The value is handled as hundredths of a percent: 2500 prints as 25%, 2537 as 25.37%.
            if (value % 100 == 0) {
                percentText = String.format(Locale.getDefault(), "%d%%", value / 100);
            } else {
                percentText = String.format(Locale.getDefault(), "%.02f%%", value / 100f);
            }
            float startX;

            // On the right the text starts 12 px past the tail end; on the left its measured width
            // is subtracted so it ends 12 px before the tail.
            if (titleLineCount == 1) {
                float startY = y + FontUtils.baselineOffset(ringPaint);
                if (centerAngle >= -90 && centerAngle < 90) {
                    startX = x + horizontalLength + 20 + 12;
                } else {
                    startX = x - horizontalLength - 20 - 12 - ringPaint.measureText(percentText + datum.name);
                }
                canvas.drawText(percentText + datum.name, startX, startY, ringPaint);
            } else {
                // Two-line mode puts the percentage above the tail and the name below it, each
                // half a text size plus 3 px from it.
                float startY = y - (ringPaint.getTextSize() / 2) - 3 + FontUtils.baselineOffset(ringPaint);
                if (centerAngle >= -90 && centerAngle < 90) {
                    startX = x + horizontalLength + 20 + 12;
                } else {
                    startX = x - horizontalLength - 20 - 12 - ringPaint.measureText(percentText);
                }
                canvas.drawText(percentText, startX, startY, ringPaint);

                startY = y + (ringPaint.getTextSize() / 2) + 3 + FontUtils.baselineOffset(ringPaint);
                if (centerAngle >= -90 && centerAngle < 90) {
                    startX = x + horizontalLength + 20 + 12;
                } else {
                    startX = x - horizontalLength - 20 - 12 - ringPaint.measureText(datum.name);
                }
                canvas.drawText(datum.name, startX, startY, ringPaint);
            }

            // Advances by the arc and its gap exactly as drawRing does, so the next label matches
            // the next arc.
            startAngle = startAngle + angle + unitSpacing;
        }
    }
}
