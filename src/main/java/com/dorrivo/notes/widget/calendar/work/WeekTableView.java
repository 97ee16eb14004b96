/*
 * Draws a scrollable week schedule: a fixed time column on the left, a header row with weekday
 * names and day numbers, one column per day and one row per time slot, with work items drawn as
 * stacked rounded blocks. Items added through addWorkList are grouped by normalized slot key in
 * workData. computeLayout turns the scroll offsets and that data into separator paths, per-day x
 * positions, per-slot y positions and visible time labels. onDraw paints from those results, and
 * drawWorks stores each block's rectangle on its item so onSingleTapUp can hit-test it. Scrolling
 * and flinging go through GestureDetector and Scroller into offsetX and offsetY, which clampOffset
 * keeps in range. setSelectedDate must fill dayNumbers before columns can be matched to items.
 */
package com.dorrivo.notes.widget.calendar.work;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.evmedor.androidbaseconfig.BaseApplication;

import schedule.OnClickWorkItemListener;
import schedule.OnScrollListener;
import schedule.TimeLabel;
import schedule.WorkItem;

import app.ui2.TextEllipsizer;
import app.ui2.DateUtils;
import app.ui2.CollectionUtils;

/**
 * 周视图日程表：按星期分列、按时间分行绘制工作项，支持滑动和点击
 */
public class WeekTableView extends View implements GestureDetector.OnGestureListener {
    /**
     * Used both as a workData key and as a row label. normalizeTime returns it unchanged, and when
     * any item uses it, updateTimeSlots puts it first as a row above "00:00". drawTimeLabels never
     * prints it.
     */
    public static final String ALL_DAY = "全天";

    public final static int LABEL_MARGIN = 10;

    // 列占位比例
    public float columnRatio = 2.8f;
    // 时间行最小高度
    public float minRowHeight = 150;
    // 事件间距
    public int blockSpacing = 3;
    // 事件块内文字与边界水平间距
    public int textPaddingX = 6;
    // 事件块内文字与边界垂直间距
    public int textPaddingY = 6;

    public final int strokeWidth = 2;
    /**
     * Also sets headerHeight in initFromAttributes, and timeTextSize falls back to it when
     * attributes are given.
     */
    public int weekdayTextSize = 33;
    public int timeTextSize = 33;
    public int workTextSize = 33;
    /**
     * Tried first for a single-line title in the title-only tip layout, and dropped back to
     * workTextSize when the title does not fit.
     */
    public int smallTextSize = 33;
    // 竖线是否从顶部开始绘制（否则从头部下方开始）
    public boolean headerFixed = true;
    // 头部文字上下边距
    public int headerPadding = 30;
    // 日历圆圈与周数间距
    public int circlePadding = 20;
    // 选中日半径
    public int circleRadius = 33;
    // 头部行高
    public float headerHeight;
    // 左侧时间列宽
    public int timeColumnWidth = 120;
    // 左侧之外的地方背景颜色
    public int backgroundColor = Color.WHITE;
    // 左侧时间列背景颜色
    public int headerColor = Color.WHITE;
    /**
     * Fill of the circle drawn behind the selected day's number in the header.
     */
    public int selectedColor = Color.GREEN;
    public int weekdayColor = Color.LTGRAY;
    public int textColor = Color.BLACK;
    public int titleColor = Color.LTGRAY;
    /**
     * When it differs from titleColor, time labels draw the hour part in this colour and the ":mm"
     * part in titleColor.
     */
    public int subTitleColor = Color.LTGRAY;
    public int lineColor = Color.LTGRAY;

    // 显示的文本，从下标总索引1开始
    public String[] weekdayNames;
    // 本周每天的日期数，从下标1开始
    public int[] dayNumbers;

    /**
     * Row keys in top-to-bottom order. Each slot's y position is the top of the row that holds
     * that slot's items. The last entry, "24:00", only marks the bottom edge of the "23:00" row.
     * "00:00" also collects every hour before 08:00 because of normalizeTime.
     */
    public String[] timeSlots = new String[]{"00:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};

    /**
     * Recomputed by addWorkList from whether the ALL_DAY list is non-empty, and read by
     * updateTimeSlots to choose the slot array.
     */
    public boolean hasAllDay;
    // 产生滑动动画
    public Scroller scroller;
    // 手势识别器
    public GestureDetector gestureDetector;
    // 路径，绘制分隔线
    public Path horizontalPath;
    /**
     * Rebuilt from scratch on every computeLayout. It holds only the column separators that lie
     * right of the time column.
     */
    public Path verticalPath;
    // 画笔
    public Paint paint;
    // 视图的宽度和高度
    public float viewWidth, viewHeight;
    // 内容区的总宽度和高度
    public float contentWidth, contentHeight;
    // 滚动偏移量
    public float offsetX, offsetY;

    /**
     * Set in onLayout from the width left after the time column, divided by columnRatio.
     */
    public float columnWidth;
    /**
     * Column width minus blockSpacing on each side, so neighbouring blocks keep a gap from the
     * separators.
     */
    public float blockWidth;
    /**
     * One block's height: room for two text lines when showTip is set, otherwise one. Row heights
     * in computeLayout are multiples of it.
     */
    public float blockHeight;
    // 上次点击的日期
    public String selectedDate;
    // 上次点击的时间段
    public String selectedTime;
    /**
     * Set by setSelectedDate. getDateAt uses them to pick month and year for a tapped column, and
     * drawDayHeader circles the column whose number equals selectedDay.
     */
    public int selectedYear, selectedMonth, selectedDay;

    /**
     * Rebuilt by computeLayout with only the labels of rows that are at least partly visible below
     * the header.
     */
    public List<TimeLabel> timeLabels;
    // 时间、工作项
    public Map<String, List<WorkItem>> workData;
    // 每一日对应的X轴坐标
    public Map<String, Float> dayPositions;
    // 每个时间段的起始Y坐标
    public Map<String, Float> timePositions;
    // 点击事件监听器
    public OnClickWorkItemListener clickWorkItemListener;
    /**
     * Told on every clampOffset call whether the horizontal offset has reached the right end of
     * the content.
     */
    public OnScrollListener onScrollListener;
    /**
     * When true, setSelectedDate scrolls horizontally so the selected day's column sits near the
     * left.
     */
    public boolean scrollToSelected = false;
    public boolean showTip = true;
    public boolean showSubTitle = true;
    /**
     * Passed to TextEllipsizer when fitting subtitle, title and tip text into a block.
     */
    public boolean ellipsize;
    /**
     * When set, subtitle and tip are not drawn. With showTip also set, the title may wrap onto the
     * block's second line.
     */
    public boolean onlyShowTitle;

    public WeekTableView(Context context) {
        this(context, null);
    }

    public WeekTableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WeekTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every constructor ends here. initFromAttributes creates the maps, paths, paint, scroller
        // and gesture detector, so it has to run before any other method touches them.
        initFromAttributes(context, attrs);
    }

    /**
     * 添加单个日程
     */
    public void addWork(WorkItem work){
        // Wraps the item in a one-element list so it takes the same grouping and relayout path as
        // a batch.
        List<WorkItem> workItemList = new ArrayList<>();
        workItemList.add(work);
        addWorkList(workItemList);
    }

    // 添加工作列表
    public void addWorkList(List<WorkItem> workList) {
        // A null or empty list adds nothing, but the all-day flag, slots and layout are still
        // refreshed below.
        if (workList != null && !workList.isEmpty()) {
            for (WorkItem work : workList) {
                // Normalizing makes, for example, "9:45" and "09:00" share the key "09:00" and
                // therefore one row.
                String time = normalizeTime(work.getTime());
                List<WorkItem> item = workData.get(time);
                if (item == null) {
                    item = new ArrayList<>();
                    workData.put(time, item);
                }
                // Items keep insertion order within a slot, and drawWorks stacks blocks for the
                // same date in that order.
                item.add(work);
            }
        }
        // Must run before updateTimeSlots so the ALL_DAY row appears or disappears with the data.
        hasAllDay = CollectionUtils.isNotEmpty(workData.get(ALL_DAY));
        updateTimeSlots();
        // Has no effect until onLayout has produced a non-zero content size.
        refresh();
    }

    /**
     * 将滚动偏移量限制在视图可滚动范围内。
     */
    public final boolean clampOffset(){
        // Offsets are zero or negative because the content moves left and up. The valid range is
        // from view size minus content size up to 0. For example, width 1080 with content 2514
        // allows offsetX from -1434 to 0. The listener sees the value before clamping, so
        // overscrolling past the right end also reports true. The zero bound is checked first, so
        // content narrower than the view stays at 0.
        boolean pre = false;
        if (onScrollListener !=null)
            onScrollListener.onScrollToEnd(offsetX <=viewWidth - contentWidth);

        new StringBuilder().append("mXOffset pre: ").append(offsetX).append(" mYOffset pre: ").append(offsetY);

        // 超出范围则修正，返回是否修正过
        if (offsetX > 0) {
            // Returning true tells refresh that positions computed from the old offset are stale.
            pre = true;
            offsetX = 0;
        } else if (offsetX < viewWidth - contentWidth) {
            pre = true;
            offsetX = viewWidth - contentWidth;
        }
        if (offsetY > 0) {
            pre = true;
            offsetY = 0;
        } else if (offsetY < viewHeight - contentHeight) {
            pre = true;
            offsetY = viewHeight - contentHeight;
        }

        new StringBuilder().append("mXOffset: ").append(offsetX).append(" mYOffset: ").append(offsetY);
        return pre;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        new StringBuilder().append("currY: ").append(scroller.getCurrY());

        // Drives the fling animation. While the scroller is running, each frame copies its
        // position into the offsets and clamps them. refresh then invalidates, which leads to
        // another computeScroll call until computeScrollOffset reports that it has finished.
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
            clampOffset();
            refresh();
        }
    }

    public void clearWorks() {
        // Only the vertical offset returns to the top. The horizontal position and the slot array
        // stay as they were.
        offsetY = 0;
        workData.clear();
        refresh();
    }

    /**
     * Turns a touch x into a "year-month-day" string. It picks the day whose stored left edge is
     * the largest one not beyond x, and falls back to the last column's day number when no column
     * qualifies. A gap of more than six days between the selected day and that number means the
     * week crosses a month. For example, selectedMonth 3 with selectedDay 30 and a tapped day of 2
     * gives a diff of 28, so the month becomes 4. Selected day 2 with tapped day 30 gives month 2.
     * December and January roll the year.
     */
    public final String getDateAt(float x) {
        // 遍历所有日期，找到最左侧离触摸点最近且小于该点的日期
        Set<String> dateSet = dayPositions.keySet();
        Iterator<String> iterator = dateSet.iterator();
        String matchedDate = null;
        // Starts below every stored edge, since scrolled positions never go lower than the view
        // width minus the content width.
        float match = -contentWidth;
        while (iterator.hasNext()) {
            String date = iterator.next();
            Float value = dayPositions.get(date);
            if (value != null && x >= value && value > match) {
                match = value;
                matchedDate = date;
            }
        }

        // 根据日期格式生成新日期
        int year = selectedYear;
        int month = selectedMonth;
        int date;
        if (matchedDate == null) {
            date = this.dayNumbers[weekdayNames.length - 1];
        } else {
            // Keys come from String.valueOf on an int, so they parse back to the same number.
            date = Integer.parseInt(matchedDate);
        }

        int diff = selectedDay - date;
        if (Math.abs(diff) > 6) {
            if (diff > 0) {
                if (month == 12) {
                    month = 1;
                    year++;
                } else {
                    month++;
                }
            } else {
                if (month == 1) {
                    month = 12;
                    year--;
                } else {
                    month--;
                }
            }
        }
        // The tap handler compares this string to item dates after turning their "/" into "-", so
        // the separator here has to stay "-".
        return String.format(Locale.US, "%02d-%02d-%02d", year, month, date);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // Worked case: width 1080, time column 120, ratio 2.8 gives dw 960. The ratio is
        // fractional, so 2*floor(3.8) = 6 pixels are reserved for separators, leaving 954, and
        // columnWidth becomes (int)(954/2.8) = 340. An integer ratio reserves 2 pixels per whole
        // column instead.
        double dw= viewWidth - timeColumnWidth;
        double wFactor = Math.ceil(columnRatio) == Math.floor(columnRatio) ? 0 : 1;
        dw = dw - (2 * Math.floor(columnRatio + wFactor));
        columnWidth = (int) (dw/columnRatio);
        blockWidth = columnWidth - blockSpacing * 2;
        // A ratio equal to the number of day columns fits all seven columns exactly, so nothing
        // scrolls horizontally. Otherwise each column adds its width plus the 2-pixel separator
        // gap: 120 + 342*7 = 2514 in the example.
        if (columnRatio == (weekdayNames.length - 1)) {
            contentWidth = viewWidth;
        } else {
            contentWidth = timeColumnWidth + ((columnWidth + 2) * (weekdayNames.length - 1 ));
        }
        // Needs columnWidth and the view size set just above.
        computeLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Rebuilds all derived geometry from the current offsets. Column col starts at timeColumnWidth
     * + 1 + (col-1)*(columnWidth+2) + offsetX. For example, with columnWidth 340 and offsetX -400,
     * column 3 starts at 120+1+4+680-400 = 405.
     */
    public final void computeLayout() {
        horizontalPath.reset();
        verticalPath.reset();
        timeLabels.clear();

        // 计算竖线的X坐标
        float x;
        for (int col = 1; col < weekdayNames.length; col++) {
            x = timeColumnWidth + 1 + (col - 1) * 2 + (col - 1) * columnWidth + offsetX;
            // The first separator line stays fixed beside the time column, while the stored
            // position for column 1 still includes the offset so it scrolls with the others.
            if (col == 1) {
                x = x - offsetX;
            }
            if (x > timeColumnWidth) {
                // With headerFixed, or for the first column, lines run through the header.
                // Otherwise they start below it.
                verticalPath.moveTo(x, (col == 1 || headerFixed) ? 0 : headerHeight);
                verticalPath.lineTo(x, viewHeight);
            }
            // Keyed by the day number as text. drawWorks looks items up by work.getDay() and
            // drawDayHeader looks them up through dayNumbers, so both must use this form.
            dayPositions.put(String.valueOf(dayNumbers[col]), (col == 1) ? (x + offsetX) : x);
        }

        // 计算横线坐标
        horizontalPath.moveTo(0, headerHeight);
        horizontalPath.lineTo(viewWidth, headerHeight);

        timePositions.put(timeSlots[0], headerHeight);
        // Row boundaries start just under the header and move with the vertical scroll.
        float y = (headerHeight + offsetY);
        int eventCount;
        Map<String, Integer> map = new HashMap<>();

        paint.setTextSize(timeTextSize);

        for (int i = 0; i < timeSlots.length; i++) {
            eventCount = 0;
            map.clear();

            // The row above boundary i belongs to slot i-1. Its height fits the largest number of
            // items any one date has in that slot. For example, blockHeight 84, spacing 3 and
            // three items on one date give 3*87+3 = 264, which beats the 150 minimum.
            if (i > 0) {
                float rowHeight = minRowHeight;
                String key = timeSlots[i - 1];
                List<WorkItem> workItems = workData.get(key);
                if (workItems != null && !workItems.isEmpty()) {
                    for (WorkItem work : workItems) {
                        Integer n = map.get(work.getDate());
                        if (n == null) {
                            n = 1;
                        } else {
                            n++;
                        }
                        map.put(work.getDate(), n);
                        eventCount = Math.max(n, eventCount);
                    }
                    float blockHeight = this.blockHeight;
                    int blockSpacing = this.blockSpacing;
                    rowHeight = eventCount * (blockHeight + blockSpacing) + blockSpacing;
                    if (rowHeight < minRowHeight) {
                        rowHeight = minRowHeight;
                    }
                }
                // The extra 2 pixels leave room for the separator between rows.
                y += rowHeight + 2;
            } else {
                y += 1;
            }

            // Positions are recorded even for rows outside the view, and the loop continues rather
            // than stopping, so off-screen blocks and taps still get coordinates.
            timePositions.put(timeSlots[i], y);
            if (y > viewHeight) {
                continue;
            }
            if (y <= headerHeight) {
                continue;
            }
            // The final boundary only closes the last row, so it gets no label.
            if (i == timeSlots.length - 1) {
                break;
            }
            // The first boundary sits right under the header line, which is already in the path.
            if (i > 0) {
                horizontalPath.moveTo(timeColumnWidth, y);
                horizontalPath.lineTo(viewWidth, y);
            }

            TimeLabel label = new TimeLabel();
            label.text = timeSlots[i];
            // The paint is centre-aligned, so the label is centred in the time column. Its
            // baseline sits one text height plus 10 below the row's top line.
            label.x = timeColumnWidth / 2;
            label.y = (int) (paint.getTextSize() + y + 10);
            timeLabels.add(label);
        }
        // Converts the last boundary back to unscrolled coordinates, header included. clampOffset
        // then lets the bottom row reach the view's bottom edge.
        contentHeight = y - 1 - offsetY;
    }

    /**
     * Walks the columns from last to first, and ends at index 0 with the time column's header
     * corner. That rectangle is painted last, so day text scrolled partly under it is covered.
     */
    public final void drawDayHeader(Canvas canvas) {
        paint.setTextSize(weekdayTextSize);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);

        // A horizontal rule between the weekday-name line and the day-number line.
        float y = headerPadding * 2 + paint.getTextSize() + 1;
        canvas.drawLine(timeColumnWidth + 2, y, viewWidth, y, paint);

        paint.setStyle(Paint.Style.FILL);
        Float X;
        float x;
        String wd;
        float w = 0;
        for (int i = weekdayNames.length - 1; i >= 0; i--) {
            // 时间栏
            if (i == 0) {
                paint.setColor(headerColor);
                canvas.drawRect(0, 0, timeColumnWidth, headerHeight - 1, paint);
                continue;
            }
            X = dayPositions.get(String.valueOf(dayNumbers[i]));
            // Centre of the column, since the paint draws text centred on x.
            x = (X != null) ? (X + 1 + (columnWidth / 2.0f)) : 0;

            wd = weekdayNames[i];
            // The widest thing drawn for this column: the circle's diameter for the selected day,
            // otherwise the wider of name and number.
            w = (selectedDay == dayNumbers[i]) ?
                    (2 * circleRadius) : Math.max(paint.measureText(wd),
                    paint.measureText(String.valueOf(dayNumbers[i])));
            // 日历区起点坐标
            if (x < timeColumnWidth - (w / 2.0f)) {
                // Skipped only when the right edge x + w/2 lies left of the time column, meaning
                // fully hidden. Partly hidden columns are drawn and then covered by the corner
                // rectangle.
                continue;
            }

            paint.setColor(weekdayColor);
            canvas.drawText(wd, x, headerPadding + (paint.getTextSize() * 0.82f), paint);

            paint.setColor(textColor);
            if (selectedDay == dayNumbers[i]) {
                paint.setColor(selectedColor);
                // The circle's centre lies circlePadding plus one radius below the rule above.
                canvas.drawCircle(x, headerPadding * 2 + 2 + paint.getTextSize() + circlePadding + circleRadius, circleRadius, paint);
                // The selected number is drawn in white over the circle, then the colour is reset
                // for the following columns.
                paint.setColor(Color.WHITE);
                canvas.drawText(String.valueOf(dayNumbers[i]), x, (float) (headerPadding * 2 + (paint.getTextSize() * 1.3) + circlePadding + circleRadius) + 2, paint);
                paint.setColor(textColor);
            } else {
                canvas.drawText(String.valueOf(dayNumbers[i]), x, (float) (headerPadding * 2 + (paint.getTextSize() * 1.3) + circlePadding + circleRadius) + 2, paint);
            }
        }
    }

    /**
     * Maps a raw work time to its slot key. Empty becomes "00:00" and ALL_DAY is kept. An hour
     * without minutes gets ":00". Minutes are dropped and a single-digit hour is padded, so "9"
     * becomes "09:00" and "9:45" becomes "09:00".
     */
    public final String normalizeTime(String time) {
        if ( TextUtils.isEmpty(time)) {
            return "00:00";
        }
        if ( ALL_DAY.equals(time) ) {
            return time;
        }
        // Without a colon, the string is treated as the hour: "9" becomes "09:00" and "14" becomes
        // "14:00".
        if (!time.contains(":")) {
            if (time.length() == 1) {
                time = "0" + time + ":00";
            } else {
                time += ":00";
            }
        } else {
            String hour = time.split(":")[0];
            time = (hour.length() == 1 ? "0" + hour : hour) + ":00";
        }
        // Padding to two digits makes the string comparison order match the hours, so "07:00"
        // folds into the "00:00" bucket. A key with no matching slot gets no y position, and
        // drawWorks skips its items.
        if (time.compareTo("00:00") >= 0 && time.compareTo("08:00") < 0) {
            time = "00:00";
        }
        return time;
    }

    public final void drawHorizontalLines(Canvas canvas) {
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        // Draws the path built by computeLayout, in the stroke width set at init.
        canvas.drawPath(horizontalPath, paint);
    }

    /**
     * Returns the items of the last tapped slot whose date matches the tapped date once "/"
     * becomes "-". Before any tap it returns null, and with no matches it returns an empty list.
     */
    public List<WorkItem> getPreClickWorkList() {
        if (!TextUtils.isEmpty(selectedTime) && !TextUtils.isEmpty(selectedDate)) {
            List<WorkItem> list = workData.get(selectedTime);
            List<WorkItem> result = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                for (WorkItem work : list) {
                    if (selectedDate.equals(work.getDate().replace("/", "-"))) {
                        result.add(work);
                    }
                }
            }
            return result;
        } else {
            return null;
        }
    }

    public Map<String, List<WorkItem>> getWorkData(){
        // Returns the live map. Changes made through it are not laid out or drawn until something
        // calls refresh.
        return workData;
    }

    @SuppressWarnings("ConstantConditions")
    public final void drawTimeLabels(Canvas canvas) {
        paint.setColor(titleColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(timeTextSize);

        for (TimeLabel label : timeLabels) {
            String time = label.text;
            if ( !TextUtils.isEmpty(time) && !time.equals(ALL_DAY) ) {
                if (titleColor != subTitleColor) {
                    String[] sp = time.split(":");
                    if (sp.length == 2){
                        String v1 = sp[0];
                        String v2 = ":" + sp[1];
                        float measureText = paint.measureText(time);
                        float measureText1 = paint.measureText(v1);
                        float measureText3 = paint.measureText(v2);
                        paint.setColor(subTitleColor);
                        float canvasX = label.x - (measureText/2) + (measureText1/2);
                        canvas.drawText(v1, canvasX, label.y, paint);
                        paint.setColor(titleColor);
                        float x = label.x + (measureText/2) - (measureText3/2);
                        canvas.drawText(v2, x, label.y, paint);
                    } else {
                        canvas.drawText(time, label.x, label.y, paint);
                    }
                } else {
                    canvas.drawText(time, label.x, label.y, paint);
                }
            }
        }
    }

    public final void drawVerticalLines(Canvas canvas) {
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        // Draws the column separators collected in computeLayout.
        canvas.drawPath(verticalPath, paint);
    }

    /**
     * Positions and draws every block. Per slot, n counts items already placed for the same date,
     * so the nth block's top is Y + spacing*n + blockHeight*(n-1), plus 1 for the first. For
     * example, Y 300, spacing 3 and height 84 give tops of 304 and 390. The rectangle is stored on
     * the item before the visibility checks, so tap hit-testing uses the latest layout.
     */
    public final void drawWorks(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(workTextSize);

        Map<String, Integer> map = new HashMap<>();
        Set<String> keySet = workData.keySet();
        float left;
        String time;
        float top;
        float right;
        float textY;
        String text;
        for (String key : keySet) {
            map.clear();
            List<WorkItem> workItems = workData.get(key);
            if (workItems == null || workItems.isEmpty()) {
                continue;
            }

            for (WorkItem work : workItems) {
                Integer n = map.get(work.getDate());
                if (n == null) {
                    n = 1;
                } else {
                    n++;
                }
                map.put(work.getDate(), n);

                // The column comes from getDay while stacking counts by getDate. Items whose day
                // is not a displayed day number have no position, are skipped, and keep their old
                // rectangle.
                Float X = dayPositions.get(work.getDay());
                time = normalizeTime(work.getTime());
                Float Y = timePositions.get(time);

                if (X == null || Y == null) {
                    continue;
                }

                top = Y + blockSpacing * n + blockHeight * (n - 1);
                if (n == 1) {
                    top += 1;
                }
                left = X + blockSpacing + 1;

                RectF rectF;
                // An existing rectangle is reused rather than allocated on every frame.
                if (work.getRect() == null) {
                    rectF = new RectF();
                } else {
                    rectF = work.getRect();
                }
                rectF.left = left;
                rectF.top = top;
                rectF.right = left + blockWidth;
                rectF.bottom = top + blockHeight;
                work.setRect(rectF);

                // Off-screen blocks are not drawn. Blocks may start up to one column left of the
                // view; their hidden part is painted over later by the time column background in
                // onDraw.
                if (top > viewHeight) {
                    continue;
                }
                if (top < 0) {
                    continue;
                }
                if (left > viewWidth) {
                    continue;
                }
                // 超出左侧可见区域
                if (left < -columnWidth) {
                    continue;
                }
                // 绘制矩形
                paint.setColor(work.getColor());
                // Reset on every item, because the title-only layout may have switched the paint
                // to smallTextSize.
                paint.setTextSize(workTextSize);
                canvas.drawRoundRect(rectF, 6, 6, paint);

                paint.setColor(Color.WHITE);
                text = work.getSubTitle();
                // 与顶部距离
                textY = top + textPaddingY + (paint.getTextSize() * 0.82f);
                left += textPaddingX;
                float subTypeWidth = 0;

                // The subtitle is right-aligned: right is chosen so that centring at right +
                // textWidth/2 puts its right edge at the block's inner right edge. Its width is
                // then taken out of the title's space.
                if (!onlyShowTitle && showSubTitle && !TextUtils.isEmpty(text)) {
                    Object[] results = TextEllipsizer.ellipsizeWithWrap(text, blockWidth - textPaddingX * 2, paint, ellipsize);
                    // 剪切后的文字
                    text = (String) results[0];
                    // 剪切后的宽度
                    float textWidth = (float) results[1];

                    right = left + blockWidth - textPaddingX * 2 - textWidth;

                    canvas.drawText(text, right + textWidth / 2, textY, paint);
                    subTypeWidth = textWidth;
                }

                text = work.getTitle();
                if (!TextUtils.isEmpty(text)) {
                    // The title is cut to 50 characters before it is measured.
                    if (text.length() > 50) {
                        text = text.substring(0, 50);
                    }
                    // 整行文字宽度
                    float totalWidth = paint.measureText(text);
                    // 可用宽度
                    int usableWidth = (int) (blockWidth - textPaddingX * 2 - subTypeWidth);
                    // Leaves a 10-pixel gap between the title and the subtitle.
                    if (subTypeWidth > 0) {
                        usableWidth = usableWidth - 10;
                    }
                    boolean needWrap = totalWidth > usableWidth && !text.isEmpty();

                    // In this mode blockHeight holds two lines. A title that is too long is split:
                    // the first line is cut without an ellipsis, and the remainder goes on the
                    // second line with one.
                    if (showTip && onlyShowTitle) {
                        if (needWrap) {
                            Object[] results = TextEllipsizer.ellipsizeWithWrap(text, usableWidth, paint, false);

                            String text1 = (String) results[0];
                            float textWidth1 = (float) results[1];
                            canvas.drawText(text1, left + textWidth1 / 2, textY, paint);

                            // A second line is only needed when the first chunk did not take the
                            // whole title.
                            if (text1.length() < text.length()) {
                                // 剪切后的文字
                                Object[] results1 = TextEllipsizer.ellipsizeWithWrap(text.substring(text1.length()), usableWidth, paint, true);
                                text1 = (String) results1[0];
                                textWidth1 = (float) results1[1];

                                canvas.drawText(text1, left + textWidth1 / 2,
                                        // 与顶部距离
                                        top + textPaddingY * 2 + (paint.getTextSize() * 1.82f), paint);
                            }
                        } else {
                            // A title that fits is centred in the block both ways, using the small
                            // size when that still fits and the normal size otherwise.
                            if (workTextSize != smallTextSize) {
                                paint.setTextSize(smallTextSize);
                                float textWidth1 = paint.measureText(text);
                                // 小号字体放不下，使用普通大小
                                if (textWidth1 > usableWidth) {
                                    paint.setTextSize(workTextSize);
                                }
                            }
                            canvas.drawText(text, left - textPaddingX + blockWidth / 2,
                                    // 与顶部的距离
                                    top + (((blockHeight - paint.getTextSize()) / 2) + (paint.getTextSize() * 0.82f)), paint);
                        }
                    } else {
                        // A single line at the top of the block, cut to fit beside any subtitle.
                        Object[] results = TextEllipsizer.ellipsizeWithWrap(text, usableWidth, paint, ellipsize);
                        text = (String) results[0];
                        float textWidth = (float) results[1];

                        canvas.drawText(text, left + textWidth / 2,
                                // 与顶部距离
                                top + textPaddingY + (paint.getTextSize() * 0.82f), paint);
                    }
                }

                text = work.getTip();
                // The tip goes on the block's second line, using the same baseline as a wrapped
                // title.
                if (showTip && !onlyShowTitle && !TextUtils.isEmpty(text)) {
                    Object[] results = TextEllipsizer.ellipsizeWithWrap(text, blockWidth - textPaddingX * 2, paint, ellipsize);
                    text = (String) results[0];
                    float textWidth = (float) results[1];

                    // 从第二行开始绘制
                    canvas.drawText(text, left + textWidth / 2,
                            // 与顶部距离
                            top + textPaddingY * 2 + (paint.getTextSize() * 1.82f), paint);
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The order matters. Content background first, then blocks, then the time column and
        // header backgrounds painted over any block that has scrolled beneath them. Lines, labels
        // and header text come last so they stay on top.
        paint.setStyle(Paint.Style.FILL);
// 绘制矩形
        paint.setColor(backgroundColor);
        canvas.drawRect(timeColumnWidth + 2, headerHeight + 1, viewWidth, viewHeight, paint);
        // 绘制工作项
        drawWorks(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(headerColor);
        canvas.drawRect(0, headerHeight + 1, timeColumnWidth, viewHeight, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(headerColor);
        // 右上角星期区域背景
        canvas.drawRect(timeColumnWidth + 2, 0, viewWidth, headerHeight - 1, paint);
// 绘制横竖分隔线
        drawHorizontalLines(canvas);
        drawVerticalLines(canvas);
// 绘制时间
        drawTimeLabels(canvas);
        drawDayHeader(canvas);
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        // A touch stops any running fling. Returning true lets onTouchEvent claim the gesture, so
        // scroll, fling and tap events follow.
        scroller.forceFinished(true);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        new StringBuilder().append("onFling mXOffset: ").append(offsetX).append(" mYOffset: ").append(offsetY).append("  minX: ").append(viewWidth - contentWidth).append(" maxX: ").append(0).append(" velocityX:").append(velocityX).append("  minY: ").append(viewHeight - contentHeight).append(" maxY: ").append(0).append(" velocityY:").append(velocityY);
        // The fling starts from the current offsets within the same bounds clampOffset enforces.
        // invalidate starts the computeScroll frames.
        scroller.fling((int) offsetX, (int) offsetY, (int) velocityX, (int) velocityY, (int) (viewWidth - contentWidth), 0, (int) (viewHeight - contentHeight), 0);
        invalidate();
        return true;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {
    }

    public final void refresh() {
        // Does nothing before the first layout has produced a non-zero content size. When clamping
        // moves the offsets, positions are computed a second time so drawing uses the corrected
        // values.
        if (contentWidth != 0 && contentHeight != 0) {
            computeLayout();
            // 偏移量被修正后重新计算坐标
            if (clampOffset()) {
                computeLayout();
            }
            invalidate();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        // The distances are the previous position minus the current one, so subtracting moves the
        // content with the finger. Fractions are dropped.
        offsetX -= (int) distanceX;
        offsetY -= (int) distanceY;
        clampOffset();
        refresh();
        return true;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        if (clickWorkItemListener != null) {
            // Taps are ignored while a fling is still animating. Calling computeScrollOffset also
            // advances the scroller one step.
            if (!scroller.computeScrollOffset()) {
                float x = e.getX();
                float y = e.getY();

                // Taps on the header or the time column are consumed without notifying the
                // listener.
                if (y <= headerHeight || x <= timeColumnWidth) return true;

                this.selectedDate = getDateAt(x);
                // 获取选中的时间段：起始时间和结束时间
                String times = timeSlots[0];
                String endTime = null;
                float top = headerHeight;
                // Slot positions are row tops. The first slot whose top lies at or below the tap
                // ends the search: it becomes endTime, and the slot before it is the tapped row.
                // For example, with tops 500 for "09:00" and 650 for "10:00", a tap at 600 gives
                // "09:00" to "10:00". A tap below every row leaves endTime null and picks the last
                // slot.
                for (String time : timeSlots) {
                    Float Y = timePositions.get(time);
                    if (Y != null) {
                        if (y >= top && y <= Y) {
                            endTime = time;
                            break;
                        } else {
                            top = Y;
                            times = time;
                        }
                    }
                }
                this.selectedTime = times;
                List<WorkItem> items = workData.get(times);
                List<WorkItem> result = new ArrayList<>();
                WorkItem clickedWork = null;
                if (items != null && !items.isEmpty()) {
                    for (WorkItem work : items) {
                        // The first item in the slot whose stored rectangle contains the tap is
                        // reported as clicked, which can be null. The list separately holds every
                        // item in that slot for the tapped date.
                        if (clickedWork == null && work.getRect() != null) {
                            if (work.getRect().contains(x, y)) {
                                clickedWork = work;
                            }
                        }
                        if (selectedDate.equals(work.getDate().replace("/", "-"))) {
                            result.add(work);
                        }
                    }
                }
                clickWorkItemListener.onClickWorkItem(this.selectedDate, times, endTime, result, clickedWork);
            }
        }
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the gesture detector first, and the base view only handles what the
        // detector does not claim.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final void initFromAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray tr = getContext().obtainStyledAttributes(attrs, R.styleable.WeekTableView);
            // Each attribute falls back to the current field. Some fall back to a related field
            // instead: header colour to background, subtitle colour to title, time text to weekday
            // text, and small text to work text.
            backgroundColor = tr.getColor(3, backgroundColor);
            headerColor = tr.getColor(0, backgroundColor);
            weekdayColor = tr.getColor(19, weekdayColor);
            textColor = tr.getColor(8, textColor);
            titleColor = tr.getColor(17, titleColor);
            subTitleColor = tr.getColor(18, titleColor);
            lineColor = tr.getColor(16, lineColor);
            selectedColor = tr.getColor(5, selectedColor);
            blockSpacing = tr.getDimensionPixelSize(13, blockSpacing);
            weekdayTextSize = tr.getDimensionPixelSize(1, weekdayTextSize);
            timeTextSize = tr.getDimensionPixelSize(2, weekdayTextSize);
            workTextSize = tr.getDimensionPixelSize(23, workTextSize);
            smallTextSize = tr.getDimensionPixelSize(4, workTextSize);
            headerPadding = tr.getDimensionPixelSize(20, headerPadding);
            circlePadding = tr.getDimensionPixelSize(6, circlePadding);
            circleRadius = tr.getDimensionPixelSize(7, circleRadius);
            timeColumnWidth = tr.getDimensionPixelSize(15, timeColumnWidth);
            minRowHeight = tr.getDimensionPixelSize(12, (int) minRowHeight);
            textPaddingX = tr.getDimensionPixelSize(21, textPaddingX);
            textPaddingY = tr.getDimensionPixelSize(22, textPaddingY);
            columnRatio = tr.getFloat(14, columnRatio);
            headerFixed = tr.getBoolean(11, headerFixed);
            ellipsize = tr.getBoolean(9, ellipsize);
            showTip = tr.getBoolean(10, showTip);
            tr.recycle();
        }

        // Index 0 is a placeholder, so Monday to Sunday sit at indices 1 to 7, matching dayNumbers
        // and the column numbers in computeLayout.
        weekdayNames = new String[]{ "",
                BaseApplication.instance.getString(R.string.monday),
                BaseApplication.instance.getString(R.string.tuesday),
                BaseApplication.instance.getString(R.string.wednesday),
                BaseApplication.instance.getString(R.string.thursday),
                BaseApplication.instance.getString(R.string.friday),
                BaseApplication.instance.getString(R.string.saturday),
                BaseApplication.instance.getString(R.string.sunday)};
        // hasAllDay is still false here, so the slots start without the all-day row.
        updateTimeSlots();
        dayNumbers = new int[8];
        horizontalPath = new Path();
        verticalPath = new Path();
        timeLabels = new ArrayList<>();
        workData = new HashMap<>();
        dayPositions = new HashMap<>();
        timePositions = new HashMap<>();

        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        paint.setTextSize(weekdayTextSize);
        // Computed once from the sizes above. For example, padding 30, text 33, radius 33 and
        // circle padding 20 give 60+33+66+40+2 = 201.
        headerHeight = (int) (headerPadding * 2 + paint.getTextSize() + (circleRadius * 2) + circlePadding * 2 + 2.0f);

        paint.setTextSize(workTextSize);
        // Two lines plus three paddings with the tip, otherwise one line plus two paddings. Text
        // 33 with padding 6 gives 84 or 45.
        if (showTip) {
            blockHeight = (int) ((paint.getTextSize() * 2) + (textPaddingY * 3));
        } else {
            blockHeight = (int) (paint.getTextSize() + (textPaddingY * 2));
        }

        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * 设置选中日期，返回所在周的第一天和最后一天
     */
    public String[] setSelectedDate(int year, int month, int day) {
        dayPositions.clear();
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        String[] results = new String[2];
        List<String> dates = DateUtils.getWeekDates(String.format(Locale.US, "%4d-%02d-%02d", year, month, day));
        results[0] = dates.get(0);
        results[1] = dates.get(dates.size() - 1);
        for (int i = 0; i < dates.size(); i++) {
            String date = dates.get(i);
            String[] fm = date.split("/");
            if (fm.length == 3) {
                try {
                    dayNumbers[i + 1] = Integer.parseInt(fm[2]);
                    // Scrolls so one column stays visible before the selected day. For example,
                    // the fourth day (i 3) with columnWidth 340 gives offsetX -680, which is then
                    // clamped. The first two days keep offset 0.
                    if (scrollToSelected && selectedDay == dayNumbers[i + 1]) {
                        if (i <= 1)
                            offsetX = 0;
                        else {
                            offsetX = -(i - 1) * columnWidth;
                            clampOffset();
                        }
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return results;
    }

    /**
     * 按 "年-月-日" 或 "年/月/日" 格式设置选中日期，格式不正确时返回null
     */
    public String[] setSelectedDateString(String date) {
        String[] sd = date.replace("-", "/").split("/");
        if (sd.length == 3)
            try {
                int year = Integer.parseInt(sd[0]);
                int month = Integer.parseInt(sd[1]);
                int day = Integer.parseInt(sd[2]);
                return setSelectedDate(year, month, day);
            } catch (Exception e) {
                return null;
            }
        return null;
    }

    /**
     * Builds a new array each time. With all-day items, the all-day row comes before "00:00".
     */
    public final void updateTimeSlots() {
        if (hasAllDay) {
            timeSlots = new String[]{ALL_DAY, "00:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
        } else {
            timeSlots = new String[]{"00:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
        }
    }

    public void setOnClickWorkItemListener(OnClickWorkItemListener listener) {
        clickWorkItemListener = listener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnlyShowTitle(boolean onlyShowTitle) {
        // Takes effect on the next draw. Nothing is invalidated here.
        this.onlyShowTitle = onlyShowTitle;
    }

    public void setScrollToSelectedDate(boolean isScrollToSelectedDate) {
        this.scrollToSelected = isScrollToSelectedDate;
    }

    public void setShowSubTitle(boolean showSubTitle) {
        // Takes effect on the next draw. Nothing is invalidated here.
        this.showSubTitle = showSubTitle;
    }

    /**
     * 是否显示通知提示
     */
    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
        // Uses the same block-height formula as initFromAttributes. Row heights change only at the
        // next computeLayout.
        if (paint != null) {
            paint.setTextSize(workTextSize);
            if (showTip) {
                blockHeight = (int) ((paint.getTextSize() * 2) + (textPaddingY * 3));
            } else {
                blockHeight = (int) (paint.getTextSize() + (textPaddingY * 2));
            }
        }
    }

    public void setWorkList(List<WorkItem> workList) {
        // Replaces all items. Scroll offsets are kept and clamped by the refresh.
        workData.clear();
        addWorkList(workList);
    }

    /**
     * 根据Id删除工作
     */
    public synchronized void removeWorkById(String workId) {
        // Removes every item with this id from every slot. Matches are collected first and removed
        // after the inner loop, so no list is changed while it is being iterated. Slot keys remain
        // even when their lists become empty, and layout and drawing skip empty lists.
        if (TextUtils.isEmpty(workId)) return;
        if (workData.isEmpty()) return;
        Set<String> keys = workData.keySet();
        List<WorkItem> deletedItems = new ArrayList<>();
        for (String key : keys) {
            List<WorkItem> items = workData.get(key);
            deletedItems.clear();
            if (items != null && !items.isEmpty()) {
                for (WorkItem work : items) {
                    if (workId.equals(work.getId())) {
                        deletedItems.add(work);
                    }
                }
                if (!deletedItems.isEmpty()) {
                    items.removeAll(deletedItems);
                }
            }
        }
        refresh();
    }
}
