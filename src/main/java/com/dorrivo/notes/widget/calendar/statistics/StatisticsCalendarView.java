/*
 * Lays out and draws the day cells of one month, or of one seven-day row, from a list of
 * StatisticsItem. layoutCells gives each item a Rect in a seven-column grid. onDraw paints a
 * drawable chosen by the item's state and can also draw the day number. setDate, setData,
 * setShowNumber and onLayout all rerun layoutCells, which returns early until both a year and a
 * width are known, so the grid is built by whichever of these calls comes last.
 */
package com.dorrivo.notes.widget.calendar.statistics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dorrivo.notes.R;

import androidx.annotation.Nullable;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bean.StatisticsItem;

public class StatisticsCalendarView extends View {

    public int viewWidth;
    public int viewHeight;
    public int year;
    public int month;
    public int startDay;
    public boolean weekMode;
    public List<StatisticsItem> items;
    public int daysInMonth;
    public int firstWeekday; //第一天是星期几
    /**
     * The space between rows, and half of the horizontal space around each cell; both are
     * recomputed during layout.
     */
    public float rowGap;
    public float cellGap;

    public int textSize = 36;

    //日历日期表格尺寸
    public int cellSize = 60;

    public Drawable selectedDrawable;

    public Drawable disabledDrawable;

    public Drawable defaultDrawable;

    public Paint textPaint;

    public int textColor = Color.GRAY;

    public boolean showNumber = true;

    public StatisticsCalendarView(Context context) {
        super(context);
        parseAttributes(context, null);
    }

    public StatisticsCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        parseAttributes(context, attrs);
    }

    public StatisticsCalendarView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        parseAttributes(context, attrs);
    }

    public StatisticsCalendarView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        parseAttributes(context, attrs);
    }

    /**
     * Attributes are read by numeric index into the styleable array, so each index must match that
     * array's declared order; any missing value keeps the field's default. The paint is built in
     * every case, from the resulting size and colour.
     */
    public final void parseAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatisticsCalendarView);
            selectedDrawable = a.getDrawable(0);
            disabledDrawable = a.getDrawable(1);
            defaultDrawable = a.getDrawable(4);
            textSize = a.getDimensionPixelSize(6, textSize);
            cellSize = a.getDimensionPixelSize(3, cellSize);
            textColor = a.getColor(5, textColor);
            showNumber = a.getBoolean(2, showNumber);
            a.recycle();
        }

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    public final void layoutCells() {
        if (items == null) {
            items = new ArrayList<>();
        }

        if (year <= 0 || viewWidth <= 0) {
            return;
        }


        // In month mode with numbers shown, each day from startDay to the end of the month that
        // has no item gets a placeholder with state 2, which onDraw draws with no background. The
        // list given to setData is this same object, so the caller's list grows; turning
        // showNumber off later removes nothing.
        if (!weekMode && items.size() != daysInMonth && showNumber) {
            //添加空数据
            boolean exit;
            for (int i = startDay; i <= daysInMonth; i++) {
                exit = false;
                for (StatisticsItem item : items) {
                    if (item.getDay() == i) {
                        exit = true;
                    }
                }

                if (!exit) {//没有对应日期的数据 手动添加
                    StatisticsItem item = new StatisticsItem();
                    item.state = 2;
                    item.date = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month, i);
                    items.add(item);
                }
            }
        }

        int rowCount = 1;
        if (!weekMode) {
            // Example: if the first day sits in column 3 of a 31-day month, a = 3 - 1 + 31 = 33,
            // and 33 / 7 rounded up gives 5 rows.
            int a = firstWeekday - startDay + daysInMonth;
            if (a % 7 == 0) {
                rowCount = a / 7;
            } else {
                rowCount = a / 7 + 1;
            }
        }

        // Rows sit flush at the top and bottom with equal gaps between them: height 600, cell 60
        // and 5 rows give (600 - 300) / 4 = 75.
        rowGap = rowCount == 1 ? (viewHeight - cellSize) : (float) (viewHeight - rowCount * cellSize) / (rowCount - 1);

        for (StatisticsItem item : items) {
            Rect rect = new Rect();
            int dayInt = item.getDay();

            if (weekMode) {
                rect.top = 0;
                // Days below startDay belong to the next month: with startDay 29 in a 31-day
                // month, day 2 lands at index 31 - 29 + 2 = 4, the fifth column.
                if (dayInt < startDay) {
                    rect.left = (int) ((daysInMonth - startDay + dayInt) * (cellSize + 2 * cellGap) + cellGap);
                } else {
                    rect.left = (int) ((dayInt - startDay) * (cellSize + 2 * cellGap) + cellGap);
                }

            } else {
                // The row is ceil((firstWeekday + day - 1) / 7) - 1, and the column is the same
                // sum mod 7 with 0 taken as 7, so firstWeekday is the column of the first day.
                // With firstWeekday 3, day 5 falls in row 0, column 7, and day 6 in row 1, column
                // 1.
                int row = (firstWeekday + dayInt - 1) / 7 + ((firstWeekday + dayInt - 1) % 7 == 0 ? 0 : 1) - 1;

                rect.top = (int) (row * (cellSize + rowGap));

                int col = (firstWeekday + dayInt - 1) % 7;
                col = col == 0 ? 7 : col;
                rect.left = (int) ((col - 1) * (cellSize + 2 * cellGap) + cellGap);
            }

            rect.bottom = rect.top + cellSize;
            rect.right = rect.left + cellSize;

            item.rect = rect;
        }

        invalidate();
    }

    public void setMonth(int year, int month) {
        this.setDate(false, year, month, 1);
    }

    public void setWeekDate(int year, int month, int startDay) {
        this.setDate(true, year, month, startDay);
    }

    public final void setDate(boolean weekMode, int year, int month, int startDay) {
        this.weekMode = weekMode;
        this.year = year;
        this.month = month;
        this.startDay = startDay;
        this.daysInMonth = DateUtils.getDaysInMonth(year, month);
        this.firstWeekday = DateUtils.getWeekdayIndex(String.format(Locale.getDefault(), "%d-%02d-%02d", year, month, startDay));

        layoutCells();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (!CollectionUtils.isNotEmpty(items)) {
            return;
        }

        for (StatisticsItem item : items) {
            Rect rect = item.rect;
            // Items are skipped until a layout has given them a Rect.
            if (rect == null) {
                continue;
            }

            Drawable drawable = null;

            // Any state other than -1, 0 or 1 is drawn with no background.
            switch (item.state) {
                case -1:
                    drawable = disabledDrawable;
                    break;

                case 0:
                    drawable = defaultDrawable;
                    break;

                case 1:
                    drawable = selectedDrawable;
                    break;
            }

            if (drawable != null) {
                drawable.setBounds(rect);
                drawable.draw(canvas);
            }

            if (showNumber) {
                if (item.isNumberVisible()) {
                    String day = String.valueOf(item.getDay());
                    // Adding half of |ascent + descent| to the cell centre centres the glyphs
                    // vertically: with ascent -28 and descent 8, the baseline sits 10 pixels below
                    // the centre.
                    float baseLineY = (item.rect.top + item.rect.bottom) / 2.0f + Math.abs(textPaint.ascent() + textPaint.descent()) / 2;
                    canvas.drawText(day, (item.rect.left + item.rect.right) / 2.0f, baseLineY, textPaint);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        viewHeight = getHeight();
        // This is half of each column's spare width: width 700 with 60-pixel cells gives (700 -
        // 420) / 7 / 2 = 20, so cells step by 100 and the first one starts at 20.
        cellGap = ((viewWidth - 7 * cellSize) / 7.0f) / 2.0f;

        layoutCells();
    }

    public void setData(List<StatisticsItem> statisticsBeanList) {
        this.items = statisticsBeanList;
        layoutCells();
    }

    /**
     * Layout runs again because the placeholder fill depends on this flag.
     */
    public void setShowNumber(boolean show) {
        this.showNumber = show;
        layoutCells();
    }

}
