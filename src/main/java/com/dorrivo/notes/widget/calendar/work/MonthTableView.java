/*
 * Draws a scrollable month grid: a header of seven weekday labels, rows of day cells padded with
 * days from the previous and next months, and a stack of colored work entries inside each cell.
 * buildDays or setDateString fill dayList for a chosen date, and addWorkList or setWorkList group
 * entries by their date string in workMap. onLayout sizes the columns, then computeLayout turns
 * row and column edges into yPositions, xPositions and the grid line paths. onDraw paints
 * background, days, header, lines and titles in that order from those maps, so everything follows
 * offsetX and offsetY. Drags and flings from a GestureDetector change the offsets, clampOffset
 * keeps them inside the content, and a tap is mapped back to a day and to the entry whose saved
 * rectangle holds the point.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.evmedor.androidbaseconfig.BaseApplication;

import calendar.CalendarDay;
import calendar.OnWorkItemClickListener;
import schedule.OnScrollListener;
import schedule.WorkItem;

import app.ui2.TextEllipsizer;
import app.ui2.DateUtils;

/**
 * 日期选择简单月历
 */
public class MonthTableView extends View implements GestureDetector.OnGestureListener {

    public static final int TITLE_SPACING = 10;

    /**
     * 含7天数据
     */
    public float columnCount = 7;
    /**
     * Height of the weekday header band, computed in initAttrs as title text size plus twice
     * titlePaddingTop; with defaults 33 + 2 × 30 = 93 pixels.
     */
    public int headerHeight;
    /**
     * Receives tap results from onSingleTapUp; while it is null, taps are ignored entirely.
     */
    public OnWorkItemClickListener clickListener;
    /**
     * 星期标签
     */
    public String[] weekNames;
    /**
     * 分隔线宽
     */
    public final int lineWidth = 2;
    //===============自定义参数===============
    public int titleTextSize = 33;
    /**
     * Text size of the day number drawn in each cell's bottom-right corner.
     */
    public int dateTextSize = 33;
    /**
     * Text size for work entry text; cellHeight is derived from it only in initAttrs and
     * setShowTip.
     */
    public int tipTextSize = 33;
    /**
     * Inset of the day number from the cell's right and bottom edges.
     */
    public int markPadding = 4;
    /**
     * Preferred smaller content size when onlyShowTitle and showTip are both set; drawDays falls
     * back to tipTextSize when the content would not fit at this size.
     */
    public int subTitleTextSize = 33;
    public int titlePaddingTop = 30;
    /**
     * Radius of the quarter-circle behind the day number, computed once from the default date
     * size: 33 × 1.6 = 52.8, truncated to 52. Only the styled attribute replaces it, not a changed
     * dateTextSize.
     */
    public int circleRadius = (int) (dateTextSize * 1.6);
    /**
     * Fill under the day rows; also painted opaque under the day mark of days outside the selected
     * month.
     */
    public int backgroundColor = Color.WHITE;
    /**
     * Header band color; when styled attributes are given, it defaults to the background color
     * just read rather than to this white.
     */
    public int headerColor = Color.WHITE;
    /**
     * Mark color for days that are not selected.
     */
    public int workColor = Color.GREEN;
    public int todayColor = Color.GREEN;
    /**
     * Background of the selected day's cell and outline of its day mark.
     */
    public int selectedColor = Color.WHITE;

    /**
     * 星期标签色
     */
    public int titleColor = Color.LTGRAY;
    /**
     * 日期标签色
     */
    public int textColor = Color.BLACK;
    /**
     * 线条颜色
     */
    public int lineColor = Color.LTGRAY;
    /**
     * 最小行高
     */
    public float minRowHeight = 150;
    /**
     * Height of one work entry box: two text lines and three gaps when showTip is on (33 × 2 + 6 ×
     * 3 = 84), otherwise one line and two gaps (33 + 12 = 45).
     */
    public float cellHeight;
    /**
     * Vertical space between stacked entries and horizontal inset of an entry from its column
     * edge.
     */
    public int cellGap = 3;
    public int cellPadding = 3;
    public int textGap = 6;
    /**
     * When true, onLayout raises minRowHeight so the weeks fill the view height.
     */
    public boolean autoRowHeight;
    /**
     * Full unscrolled height of header plus rows, set by computeLayout; zero until the first
     * layout, which keeps refresh from doing anything before then.
     */
    public float contentHeight;
    /**
     * View size taken in onLayout, used as the visible area for clamping and culling.
     */
    public float viewHeight;
    public float viewWidth;
    /**
     * 单个日期格子宽度
     */
    public float cellWidth;
    /**
     * Width of all seven columns with their separators. It equals viewWidth when columnCount is
     * seven, and is wider when fewer columns fit, so the grid scrolls sideways.
     */
    public float contentWidth;
    /**
     * Width of a work entry box: cellWidth minus cellGap on both sides.
     */
    public float innerWidth;
    /**
     * 不透明值
     */
    public final int maxAlpha = 255;
    /**
     * 禁用态透明度 0-255
     */
    public int disabledAlpha = 127;
    /**
     * 里面的天
     */
    public List<CalendarDay> dayList;
    /**
     * 横结线集合
     */
    public Path gridPath;
    /**
     * 纵结线集合
     */
    public Path linePath;
    /**
     * 有工作标记的
     */
    public Map<String, List<WorkItem>> workMap;
    /**
     * Left edge x of each column, keyed by weekday label: offsetX for the first column and the
     * separator x for the others. Rebuilt by computeLayout and read by drawing and tap lookup.
     */
    public Map<String, Float> xPositions;
    /**
     * Row boundary y values including the scroll offset: key 0 is the line under the header and
     * key i is the bottom of row i, so row r spans keys r and r + 1.
     */
    public Map<Integer, Float> yPositions;
    /**
     * Shared paint; each drawing step resets the color, alpha, style and text size it needs before
     * use.
     */
    public Paint paint;
    /**
     * Values last passed to buildDays; they mark the selected cell and decide which days count as
     * the current month.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    /**
     * 被选中或已选中的日期
     */
    public String selectedDate;
    /**
     * 文字超出边界时，是否省略
     */
    public boolean ellipsize;
    /**
     * When true, drawDays skips the right-hand title and the extra line, and if showTip is on,
     * lets content use up to two lines.
     */
    public boolean onlyShowTitle;
    /**
     * 是否出现日括标签
     */
    public boolean showTip = true;
    public GestureDetector gestureDetector;
    /**
     * Runs the fling animation; computeScroll copies its position into the offsets.
     */
    public Scroller scroller;
    /**
     * 需要有水平上下滑动
     */
    public float offsetX;
    /**
     * Vertical scroll offset, zero or negative, added to every row y so content moves up as it
     * decreases.
     */
    public float offsetY;
    /**
     * 周行数
     */
    public int weekRows;
    /**
     * On each clampOffset call, told whether the horizontal offset has reached the right end.
     */
    public OnScrollListener scrollListener;
    /**
     * When false, the title on the right of each work entry is not drawn.
     */
    public boolean showSubTitle = true;

    /**
     * Each shorter constructor delegates with null attributes or zero default style, ending in the
     * four-argument constructor.
     */
    public MonthTableView(Context context) {
        this(context, null);

    }

    public MonthTableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MonthTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public MonthTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Creates the maps, paths, paint, scroller and weekday labels that every other method
        // uses.
        initAttrs(context, attrs);
    }

    /**
     * Appends entries to per-date lists keyed by getDate(). An entry shows only when that string
     * equals a CalendarDay date in the zero-padded year-month-day form written by buildDays.
     * Existing entries are kept, and a null or empty list still triggers refresh.
     */
    public void addWorkList(List<WorkItem> workItemList) {
        if (null != workItemList && !workItemList.isEmpty()) {
            for (WorkItem workItem : workItemList) {
                List<WorkItem> workList = workMap.get(workItem.getDate());
                if (null == workList) {
                    workList = new ArrayList<>();
                    workMap.put(workItem.getDate(), workList);
                }
                workList.add(workItem);
            }
        }
        refresh();
    }

    /**
     * 限制自由滑动范围
     *
     * @return 是否有偏移量
     */
    public final boolean clampOffset() {
        // The listener gets the offset before clamping, so it can report the right end even when
        // the clamp below pulls the offset back.
        if (null != scrollListener) {
            // 判断是否超出当前view左侧
            scrollListener.onScrollToEnd(offsetX <= viewWidth - contentWidth);
        }
        new StringBuilder().append("mXOffset pre: ").append(offsetX).append(" mYOffset pre: ")
                .append(offsetY);
        // Each axis is kept in [view size − content size, 0] and forced to 0 when content fits.
        // The result is true whenever an axis is assigned, which includes every call where content
        // fits on that axis. Example: viewWidth 1080, contentWidth 2154 and offsetX −1200 give
        // −1074.
        boolean result = false;
        if (offsetX > 0) {
            offsetX = 0;
            result = true;
        } else if (viewWidth >= contentWidth) {
            offsetX = 0;
            result = true;
        } else if (offsetX < viewWidth - contentWidth) {
            offsetX = viewWidth - contentWidth;
            result = true;
        }
        if (offsetY > 0) {
            offsetY = 0;
            result = true;
        } else if (viewHeight >= contentHeight) {
            offsetY = 0;
            result = true;
        } else if (offsetY < viewHeight - contentHeight) {
            offsetY = viewHeight - contentHeight;
            result = true;
        }
        new StringBuilder().append("mXOffset: ").append(offsetX).append(" mYOffset: ")
                .append(offsetY);
        return result;
    }

    /**
     * Drops all entries and resets the vertical scroll to the top; the horizontal offset is kept.
     */
    public void clearWorkList() {
        offsetY = 0;
        workMap.clear();
        refresh();
    }

    // 处理惯性滑动
    @Override
    public void computeScroll() {
        // While the Scroller is still moving, its position becomes the offsets, and refresh
        // invalidates again so the next frame continues the fling.
        super.computeScroll();
        new StringBuilder().append("currY: ").append(scroller.getCurrY());
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
            clampOffset();
            refresh();
        }
    }

    /**
     * Rebuilds the grid paths and position maps from dayList, workMap and the current offsets; it
     * needs cellWidth and the view size from onLayout. Each row fits its busiest day: maxWorkCount
     * × (cellHeight + cellGap) + cellGap, at least minRowHeight, plus 2 pixels of separator.
     * Example: with cellHeight 84, cellGap 3 and three entries, 3 × 87 + 3 = 264, so the row
     * bottom moves down by 266.
     */
    public final void computeLayout() {
        gridPath.reset();
        linePath.reset();
        // 重绘分隔线
        gridPath.moveTo(0, headerHeight + lineWidth / 2);
        gridPath.lineTo(viewWidth, headerHeight + lineWidth / 2);
        yPositions.put(0, headerHeight + lineWidth / 2 + offsetY);
        // 最底部坐标位置
        float yOffset = headerHeight + offsetY;
        // buildDays pads dayList to whole weeks, so this division covers every day.
        for (int index = 1; index <= dayList.size() / weekNames.length; index++) {
            // 该行单日最多的工作数
            int maxWorkCount = 0;
            for (int mod = 0; mod < weekNames.length; mod++) {
                int pos = (index - 1) * weekNames.length + mod;
                CalendarDay calendarDay = dayList.get(pos);
                List<WorkItem> workList = workMap.get(calendarDay.date);
                if (null != workList) {

                    maxWorkCount = Math.max(maxWorkCount, workList.size());
                }
            }
            float rowHeight = maxWorkCount * (cellHeight + cellGap) + cellGap;
            if (rowHeight < minRowHeight) {
                rowHeight = minRowHeight;
            }
            yOffset += rowHeight + 2;
            yPositions.put(index, yOffset);
            // Only boundaries inside the visible area below the header get a horizontal line.
            if (yOffset <= viewHeight && yOffset > headerHeight) {
                gridPath.moveTo(0, yOffset);
                gridPath.lineTo(viewWidth, yOffset);
            }
        }
        // offsetY is subtracted back out, so contentHeight does not depend on the current scroll.
        contentHeight = yOffset - lineWidth / 2 - offsetY;
        xPositions.put(weekNames[0], offsetX);
        // 重绘竖线
        for (int count = 1; count < weekNames.length; count++) {
            // 当天分隔线x坐标
            float xLinePosition = (count - 1) * lineWidth + 1 + cellWidth * count + offsetX;
            // Separators left of the view are not added, and each line stops at the last row or
            // the view bottom, whichever comes first. Example with cellWidth 152, before offsetX:
            // separator 1 is at 0 + 1 + 152 = 153, separator 2 at 2 + 1 + 304 = 307.
            if (xLinePosition > 0) {
                linePath.moveTo(xLinePosition, 0);
                linePath.lineTo(xLinePosition, Math.min(yOffset, viewHeight));
            }
            xPositions.put(String.valueOf(weekNames[count]), xLinePosition);
        }
    }

    /**
     * Strokes the horizontal separators built by computeLayout.
     */
    public final void drawRowLines(Canvas canvas) {
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(gridPath, paint);
    }

    /**
     * Strokes the vertical separators built by computeLayout.
     */
    public final void drawColumnLines(Canvas canvas) {
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(linePath, paint);
    }

    /**
     * Each x is a label center, because initAttrs set CENTER alignment; the baseline sits 0.82
     * text sizes below titlePaddingTop. A label is skipped when its center lies more than one text
     * width left of the view.
     */
    public final void drawWeekTitles(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(titleTextSize);
        for (int i = weekNames.length - 1; i >= 0; i--) {
            Float aFloat = xPositions.get(weekNames[i]);
            float xTextPosition = 0;
            if (null != aFloat) {
                xTextPosition = aFloat + lineWidth - 1 + cellWidth / 2;
            }
            // 如果文字均不在括宽范围内，不进行文字绘制
            if (xTextPosition < -paint.measureText(weekNames[i])) {
                continue;
            }
            paint.setColor(titleColor);
            canvas.drawText(weekNames[i], xTextPosition,
                    titlePaddingTop + paint.getTextSize() * .82f, paint);
        }
    }

    /**
     * Returns the entries of the last tapped date, or null when no date is selected (a header tap
     * clears it) or that date has no list.
     */
    public List<WorkItem> getPreClickWorkList() {
        if (!TextUtils.isEmpty(selectedDate)) {
            return workMap.get(selectedDate);
        }
        return null;

    }

    /**
     * Returns the map itself; edits made through it show only after something calls refresh.
     */
    public Map<String, List<WorkItem>> getWorkData() {
        return workMap;

    }

    /**
     * Draws each day cell: the selected background, the stacked work entries with their text, then
     * the day number over a corner mark. The column comes from the date's weekday index, where
     * index 1 maps to weekNames[0], and the row from the list index divided by seven. Every
     * entry's rectangle is written back onto its WorkItem, drawn or not, so onSingleTapUp can
     * hit-test it.
     */
    public final void drawDays(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int index = 0; index < dayList.size(); index++) {
            CalendarDay calendarDay = dayList.get(index);
            List<WorkItem> workItemList = workMap.get(calendarDay.date);
            // 该样方格所处的列坐标X位置(根据对应的标识符位置)
            Float columnOffsetLeft = xPositions.get(
                    weekNames[DateUtils.getWeekdayIndex(calendarDay.date) - 1]);
            // 该样方格所处的行坐标Y位置(上下偏移)
            Float rowOffsetTop = yPositions.get(index / weekNames.length);
            Float rowOffsetBottom = yPositions.get(index / weekNames.length + 1);
            // Skips a day whose row or column position has not been computed yet.
            if (null == columnOffsetLeft || null == rowOffsetTop || null == rowOffsetBottom) {
                continue;
            }
            // 行内单格绘制起始坐标
            float cellTop = rowOffsetTop + lineWidth - 1;
            // cellLeft is the column edge plus cellGap plus 1, so cellLeft − cellGap, used for the
            // selected background, is one pixel inside the column edge.
            float cellLeft = columnOffsetLeft + cellGap + lineWidth - 1;
            // 行内单格绘制底部坐标
            float cellBottom = rowOffsetBottom - lineWidth + 1;
            // Dates are compared as zero-padded strings, so a padding day from a neighbouring
            // month never counts as the current month.
            boolean isCurrentMonth = calendarDay.date.startsWith(
                    String.format(Locale.US, "%02d-%02d", selectedYear, selectedMonth));
            boolean isSelected = calendarDay.date.equalsIgnoreCase(
                    String.format(Locale.US, "%02d-%02d-%02d", selectedYear, selectedMonth,
                            selectedDay));
            // 是否需要绘制当天背景
            if (isSelected) {
                paint.setColor(selectedColor);
                paint.setAlpha(maxAlpha);
                canvas.drawRect(cellLeft - cellGap, cellTop, cellLeft - cellGap + cellWidth,
                        cellBottom, paint);
            }
            // 日格填充
            if (null != workItemList && !workItemList.isEmpty()) {
                //连续绘制区域的坐标(color方格)
                cellTop += cellGap;
                // This loop variable shadows the offsetY field and counts entries. Entry k's top
                // is the cell top + cellGap + k × (cellGap + cellHeight); with defaults, the
                // second entry starts 3 + 87 = 90 pixels down.
                for (int offsetY = 0; offsetY < workItemList.size(); offsetY++) {
                    WorkItem workItem = workItemList.get(offsetY);
                    float workItemTop = cellTop + offsetY * (cellGap + cellHeight);
                    RectF workRectF = workItem.getRect();
                    if (null == workRectF) {
                        workRectF = new RectF();
                    }
                    // 保存标记的数据大小，用于点击事件
                    workRectF.left = cellLeft;
                    workRectF.top = workItemTop;
                    workRectF.right = cellLeft + innerWidth;
                    workRectF.bottom = workItemTop + cellHeight;
                    workItem.setRect(workRectF);
                    // 如果标志不在可视范围内，不进行绘制
                    if (workItemTop > viewHeight || workItemTop < 0 || cellLeft > viewWidth
                            || cellLeft < -cellWidth) {
                        // The cull comes after the rectangle is saved, so hit-test data stays
                        // current for every entry.
                        continue;
                    }
                    // 日志标记底
                    paint.setColor(workItem.getColor());
                    paint.setTextSize(tipTextSize);
                    // Entries on days outside the selected month use disabledAlpha; the day mark
                    // and number below follow the same rule.
                    paint.setAlpha(isCurrentMonth ? maxAlpha : disabledAlpha);
                    canvas.drawRoundRect(workRectF, 6, 6, paint);
                    // 绘制文本
                    paint.setColor(Color.WHITE);
                    String workTitle = workItem.getTitle();
                    // 绘制坐标
                    float drawY = workItemTop + textGap + paint.getTextSize() * .82f;
                    float titleNeedWidth = 0;
                    // The title is right-aligned: x = inner right edge − cellPadding − width / 2
                    // with centered text. TextEllipsizer's result holds the text to draw at index
                    // 0 and its width as a Float at index 1.
                    if (!onlyShowTitle && showSubTitle && !TextUtils.isEmpty(workTitle)) {
                        Object[] result = TextEllipsizer.ellipsizeWithWrap(workTitle,
                                innerWidth - cellPadding * 2, paint, ellipsize);
                        String string = (String) result[0];
                        titleNeedWidth = (float) result[1];
                        canvas.drawText(string,
                                cellLeft + innerWidth - cellPadding - titleNeedWidth / 2, drawY,
                                paint);
                    }
                    String workContent = workItem.getContent();
                    if (null != workContent) {
                        // Content longer than 50 characters is cut to its first 50 before any
                        // measuring.
                        int maxLength = 50;
                        if (workContent.length() > maxLength) {
                            workContent = workContent.substring(0, maxLength);
                        }
                        float contentWidth = paint.measureText(workContent);
                        // Room left for content beside the title, less 10 more pixels when a title
                        // is present. Example: innerWidth 146, cellPadding 3 and title width 40
                        // give 146 − 6 − 40 − 10 = 90.
                        int allowWidth = (int) (innerWidth - cellPadding * 2 - titleNeedWidth);
                        if (titleNeedWidth > 0) {
                            allowWidth -= 10;
                        }
                        boolean shouldEllipsis =
                                contentWidth > allowWidth && !workContent.isEmpty();
                        // Only when both showTip and onlyShowTitle are set can content get its own
                        // layout; otherwise it takes one line beside the title.
                        if (showTip && onlyShowTitle) {
                            if (shouldEllipsis) {
                                // 绘制第一行
                                Object[] firstLine = TextEllipsizer.ellipsizeWithWrap(workContent,
                                        allowWidth, paint, false);
                                // The characters after the first line go on a second line, one
                                // text size plus textGap lower; both lines start cellPadding
                                // inside the box.
                                String firstLineText = (String) firstLine[0];
                                titleNeedWidth = (float) firstLine[1];
                                canvas.drawText(firstLineText,
                                        cellLeft + cellPadding + titleNeedWidth / 2, drawY, paint);
                                // 检查是否有剩余的文本需要绘制
                                if (firstLineText.length() < workContent.length()) {
                                    // 绘制第二行
                                    Object[] secondLine = TextEllipsizer.ellipsizeWithWrap(
                                            workContent.substring(firstLineText.length()),
                                            allowWidth, paint, true);
                                    String secondLineText = (String) secondLine[0];
                                    titleNeedWidth = (float) secondLine[1];
                                    canvas.drawText(secondLineText,
                                            cellLeft + cellPadding + titleNeedWidth / 2,
                                            workItemTop + textGap * 2 + paint.getTextSize() * 1.82f,
                                            paint);
                                }
                            } else {
                                // 元素单独显示
                                //内容用小字号
                                if (subTitleTextSize != tipTextSize) {
                                    // The smaller subtitle size is tried first, and tipTextSize
                                    // comes back if the content is still wider than allowWidth;
                                    // the next entry resets the size.
                                    paint.setTextSize(subTitleTextSize);
                                    if (paint.measureText(workContent) > allowWidth) {
                                        paint.setTextSize(tipTextSize);
                                    }
                                }
                                // Centered in the box horizontally, and vertically by placing the
                                // text top (cellHeight − text size) / 2 below the entry top.
                                canvas.drawText(workContent, cellLeft + innerWidth / 2,
                                        workItemTop + (cellHeight - paint.getTextSize()) / 2
                                                + paint.getTextSize() * .82f, paint);
                            }
                        } else {
                            // One line starting cellPadding inside the box, on the same baseline
                            // as the title.
                            Object[] result = TextEllipsizer.ellipsizeWithWrap(workContent,
                                    allowWidth, paint, ellipsize);
                            String string = (String) result[0];
                            titleNeedWidth = (float) result[1];
                            canvas.drawText(string, cellLeft + cellPadding + titleNeedWidth / 2,
                                    drawY, paint);
                        }
                    }
                    // Extra text goes textGap plus one text size below the first baseline, and
                    // only when showTip makes cellHeight tall enough for two lines.
                    String ext1 = workItem.getExtra();
                    // 绘制辅信息
                    if (!onlyShowTitle && showTip && !TextUtils.isEmpty(ext1)) {
                        Object[] result = TextEllipsizer.ellipsizeWithWrap(ext1,
                                innerWidth - cellPadding * 2, paint, ellipsize);
                        String signature = (String) result[0];
                        titleNeedWidth = (float) result[1];
                        canvas.drawText(signature, cellLeft + cellPadding + titleNeedWidth / 2,
                                drawY + textGap + paint.getTextSize(), paint);
                    }
                }
            }
            // The width of "30" gives one anchor for every day number, so one- and two-digit
            // numbers share the same center.
            paint.setTextSize(dateTextSize);
            // 绘制日号
            float textWidth = paint.measureText("30");
            float dateOffsetLeft = columnOffsetLeft + cellWidth - textWidth / 2 - markPadding;
            float dateOffsetTop = cellBottom - paint.getTextSize() * .18f - markPadding;
            // 日号标记区域
            float markLeft = columnOffsetLeft + cellWidth + lineWidth + 1 - circleRadius;
            // The mark's square is centered just past the right separator at the cell bottom. The
            // wedge starting at 180° with a 90° sweep runs from left to top toward that center,
            // filling the cell's bottom-right corner.
            float markTop = cellBottom + lineWidth - circleRadius;
            // 绘制标记背景(加上分隔线偏移宽度)
            float markRight = markLeft + circleRadius * 2;
            float markBottom = markTop + circleRadius * 2;
            // For days outside the selected month, an opaque background wedge goes down first, so
            // the translucent mark blends with the background, not with entries behind it.
            if (isSelected) {
                paint.setColor(todayColor);
            } else {
                if (!isCurrentMonth) {
                    paint.setColor(backgroundColor);
                    paint.setAlpha(maxAlpha);
                    canvas.drawArc(markLeft, markTop, markRight, markBottom, 180, 90, true, paint);
                }
                paint.setColor(workColor);
            }
            paint.setAlpha(isCurrentMonth ? maxAlpha : disabledAlpha);
            canvas.drawArc(markLeft, markTop, markRight, markBottom, 180, 90, true, paint);
            // 绘制边缘光晕
            paint.setStyle(Paint.Style.STROKE);
            if (isSelected) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(Color.WHITE);
            }
            // A 4-pixel outline on a square 2 pixels larger per side rings the wedge; style and
            // stroke width are restored right after for later steps.
            paint.setStrokeWidth(4);
            canvas.drawArc(markLeft - 2, markTop - 2, markRight + 2, markBottom + 2, 180, 90, true,
                    paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(lineWidth);
            if (isSelected) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(textColor);
            }
            paint.setAlpha(isCurrentMonth ? maxAlpha : disabledAlpha);
            canvas.drawText(String.valueOf(calendarDay.day), dateOffsetLeft, dateOffsetTop, paint);
        }
    }

    // 初始化
    public final void initAttrs(Context context, @Nullable AttributeSet attrs) {
        // Reads styled attributes by position in the MonthTableView styleable array, each falling
        // back to the current field value; subTitleTextSize falls back to tipTextSize.
        // headerHeight is computed only here, and cellHeight here and in setShowTip, from the
        // sizes read here.
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MonthTableView);
            backgroundColor = typedArray.getColor(1, backgroundColor);
            headerColor = typedArray.getColor(0, backgroundColor);
            titleColor = typedArray.getColor(18, titleColor);
            textColor = typedArray.getColor(6, textColor);
            lineColor = typedArray.getColor(16, lineColor);
            workColor = typedArray.getColor(3, workColor);
            todayColor = typedArray.getColor(5, todayColor);
            selectedColor = typedArray.getColor(17, selectedColor);
            cellGap = typedArray.getDimensionPixelSize(14, cellGap);
            titleTextSize = typedArray.getDimensionPixelSize(20, titleTextSize);
            dateTextSize = typedArray.getDimensionPixelSize(8, dateTextSize);
            tipTextSize = typedArray.getDimensionPixelSize(23, tipTextSize);
            subTitleTextSize = typedArray.getDimensionPixelSize(2, tipTextSize);
            markPadding = typedArray.getDimensionPixelSize(7, markPadding);
            titlePaddingTop = typedArray.getDimensionPixelSize(19, titlePaddingTop);
            circleRadius = typedArray.getDimensionPixelSize(4, circleRadius);
            minRowHeight = typedArray.getDimensionPixelSize(12, (int) minRowHeight);
            autoRowHeight = typedArray.getBoolean(13, autoRowHeight);
            cellPadding = typedArray.getDimensionPixelSize(21, cellPadding);
            textGap = typedArray.getDimensionPixelSize(22, textGap);
            columnCount = typedArray.getFloat(15, columnCount);
            ellipsize = typedArray.getBoolean(10, ellipsize);
            showTip = typedArray.getBoolean(11, showTip);
            disabledAlpha = typedArray.getInt(9, disabledAlpha);
            typedArray.recycle();
        }
        // Labels come from application string resources, Monday to Sunday; their count of seven
        // sets the column count used throughout.
        weekNames = new String[]{BaseApplication.instance.getString(R.string.monday),
                BaseApplication.instance.getString(R.string.tuesday),
                BaseApplication.instance.getString(
                        R.string.wednesday), BaseApplication.instance.getString(
                        R.string.thursday),
                BaseApplication.instance.getString(R.string.friday),
                BaseApplication.instance.getString(R.string.saturday),
                BaseApplication.instance.getString(R.string.sunday)};

        dayList = new ArrayList<>();
        gridPath = new Path();
        linePath = new Path();
        workMap = new HashMap<>();
        xPositions = new HashMap<>();
        yPositions = new HashMap<>();
        paint = new Paint();
        paint.setAlpha(maxAlpha);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        // Every drawText x in this class is the text's center because of this alignment.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(titleTextSize);
        // With defaults: 33 + 2 × 30 = 93.
        headerHeight = (int) (paint.getTextSize() + titlePaddingTop * 2);
        paint.setTextSize(tipTextSize);
        // 根据开关获取行高
        if (showTip) {
            cellHeight = (int) (paint.getTextSize() * 2 + textGap * 3);
        } else {
            cellHeight = (int) (paint.getTextSize() + textGap * 2);
        }
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * Returns early while contentWidth or contentHeight is zero, as before the first layout.
     * Layout runs again when clamping moved an offset, because every position depends on offsetX
     * and offsetY.
     */
    public final void refresh() {
        if (contentWidth == 0 || contentHeight == 0) {
            return;
        }
        computeLayout();
        if (clampOffset()) {
            computeLayout();
        }
        invalidate();
    }

    /**
     * Removes every entry whose id equals workId, from every date; date keys stay even when their
     * list becomes empty. A null or empty id, or an empty map, returns without a refresh.
     */
    public synchronized void removeWorkById(String workId) {
        if (TextUtils.isEmpty(workId) || workMap.isEmpty()) {
            return;
        }
        Set<String> dateKeys = workMap.keySet();
        List<WorkItem> sameList = new ArrayList<>();
        for (String key : dateKeys) {
            List<WorkItem> workList = workMap.get(key);
            // sameList is reused and cleared per date, so matches from one date are never removed
            // from another.
            sameList.clear();
            if (null == workList || workList.isEmpty()) {
                continue;
            }
            for (WorkItem workItem : workList) {
                if (workId.equals(workItem.getId())) {
                    sameList.add(workItem);
                }
            }
            if (!sameList.isEmpty()) {
                workList.removeAll(sameList);
            }
        }
        refresh();
    }

    /**
     * Fills dayList with whole weeks: the previous month's last days, every day of this month,
     * then the next month's first days, and stores the selection. Weekday index 1 is the first
     * column and 7 the last. Returns the first and last dates in the grid.
     */
    public String[] buildDays(final int year, final int month, final int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        // 重置结构
        dayList.clear();
        // 获取当前种天数
        final int totalDayAmount = DateUtils.getDaysInMonth(year, month);
        // 获取当前月的第一天是星期几
        final int firstDayOfWeek = DateUtils.getWeekdayIndex(
                String.format(Locale.US, "%02d-%02d-%02d", year, month, 1));
        // 获取上个月，补充当月前空白
        if (firstDayOfWeek != 1) {
            int preMonth = month - 1;
            int preYear = year;
            // January wraps to December of the previous year; below, December wraps to January of
            // the next year the same way.
            if (preMonth == 0) {
                preMonth = 12;
                preYear = year - 1;
            }
            int preDays = DateUtils.getDaysInMonth(preYear, preMonth);
            // 往前预留空格子
            for (int preDay = 1; preDay < firstDayOfWeek; preDay++) {
                CalendarDay calendarDay = new CalendarDay();
                // Example: the month starts in column 3 and the previous month has 30 days, so
                // preDay 1 and 2 give 30 − 3 + 1 + 1 = 29, then 30.
                calendarDay.day = preDays - firstDayOfWeek + preDay + 1;
                calendarDay.date = String.format(Locale.US, "%02d-%02d-%02d", preYear,
                        preMonth, calendarDay.day);
                dayList.add(calendarDay);
            }
        }
        // 填充当前月
        for (int i = 1; i <= totalDayAmount; i++) {
            CalendarDay calendarDay = new CalendarDay();
            calendarDay.day = i;
            calendarDay.date = String.format(Locale.US, "%02d-%02d-%02d", year, month,
                    calendarDay.day);
            dayList.add(calendarDay);
        }
        // 补充下月最前部分
        final int curMonthLastDay = DateUtils.getWeekdayIndex(
                String.format(Locale.US, "%02d-%02d-%02d", year, month,
                        totalDayAmount));
        if (curMonthLastDay != weekNames.length) {
            int postMonth = month + 1;
            int postYear = year;
            if (postMonth == 13) {
                postMonth = 1;
                postYear = year + 1;
            }
            // Example: a last day in column 5 appends days 1 and 2 of the next month to complete
            // the week.
            for (int postDay = 1; postDay <= weekNames.length - curMonthLastDay; postDay++) {
                CalendarDay calendarDay = new CalendarDay();
                calendarDay.day = postDay;
                calendarDay.date = String.format(Locale.US, "%02d-%02d-%02d", postYear,
                        postMonth, calendarDay.day);
                dayList.add(calendarDay);
            }
        }
        weekRows = dayList.size() / 7;
        return new String[]{dayList.get(0).date, dayList.get(dayList.size() - 1).date};
    }

    /**
     * Accepts year, month and day separated by '-' or '/'. Returns null when there are not exactly
     * three parts, or when parsing or buildDays throws.
     */
    public String[] setDateString(String showDate) {
        String[] dateRange = null;
        String[] dateStrings = showDate.replace("-", "/").split("/");
        if (dateStrings.length == 3) {
            try {
                int year = Integer.parseInt(dateStrings[0]);
                int month = Integer.parseInt(dateStrings[1]);
                int day = Integer.parseInt(dateStrings[2]);
                dateRange = buildDays(year, month, day);
            } catch (Exception e) {
                dateRange = null;
            }
        }
        return dateRange;
    }

    /**
     * Stops any running fling on touch down; returning true lets the detector go on to report
     * scrolls, flings and taps for this gesture.
     */
    @Override
    public boolean onDown(@NonNull MotionEvent motionEvent) {
        scroller.forceFinished(true);
        return true;
    }

    // 处理绘制
    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Day cells are drawn first, then the header band is painted over them so upward-scrolled
        // rows vanish beneath it, then lines and labels go on top.
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.setAlpha(maxAlpha);
        // 内容区背景
        canvas.drawRect(0, headerHeight + lineWidth / 2, viewWidth, viewHeight, paint);
        drawDays(canvas);
        paint.setAlpha(maxAlpha);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(headerColor);
        canvas.drawRect(0, 0, viewWidth, headerHeight, paint);
        drawRowLines(canvas);
        drawColumnLines(canvas);
        drawWeekTitles(canvas);
    }

    /**
     * Starts a fling from the current offsets, bounded to the range clampOffset uses; invalidate
     * leads to computeScroll, which steps the animation each frame.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent1, @NonNull MotionEvent motionEvent2,
            float velocityX, float velocityY) {
        new StringBuilder().append("onFling mXOffset: ").append(offsetX).append(" mYOffset: ")
                .append(offsetY).append("  minX: ").append(viewWidth - contentWidth)
                .append(" maxX: ").append(0).append(" velocityX:").append(velocityX)
                .append("  minY: ").append(viewHeight - contentHeight).append(" maxY: ").append(0)
                .append(" velocityY:").append(velocityY);
        scroller.fling((int) offsetX, (int) offsetY, (int) velocityX, (int) velocityY,
                (int) (viewWidth - contentWidth), 0, (int) (viewHeight - contentHeight), 0);
        invalidate();
        return true;
    }

    /**
     * Sizes columns from the view width and columnCount, which may be fractional, then runs
     * computeLayout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // 列数为整数时少算一条分隔线
        float offsetColumnCount = columnCount;
        // A whole columnCount has one separator fewer than columns. Seven columns in 1080 pixels
        // give (1080 − 2 × 6) / 7 = 152.57, truncated to 152. A columnCount of 3.5 gives 306, so
        // contentWidth = 306 × 7 + 12 = 2154 and the grid scrolls sideways.
        if (Math.ceil(offsetColumnCount) == Math.floor(offsetColumnCount)) {
            offsetColumnCount--;
        }
        cellWidth = (int) ((viewWidth - lineWidth * Math.floor(offsetColumnCount))
                / columnCount);
        innerWidth = cellWidth - cellGap * 2;
        if (columnCount == weekNames.length) {
            contentWidth = viewWidth;
        } else {
            contentWidth = cellWidth * weekNames.length + (weekNames.length - 1) * lineWidth;
        }
        // 如整体内容不足以填充屏幕，需要拉伸
        if (autoRowHeight && weekRows > 0) {
            // Height below the header per week, less the 2-pixel separator of each row. Example:
            // height 1800, header 93 and 5 weeks give (1800 − 93 − 10) / 5 = 339.4. minRowHeight
            // only grows here, so it keeps the largest value reached across layouts.
            float newMinRowHeight = (viewHeight - headerHeight - weekRows * 2) / weekRows;
            if (minRowHeight < newMinRowHeight) {
                minRowHeight = newMinRowHeight;
            }
        }
        computeLayout();
    }

    /**
     * Keeps the default measurement.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Long press and show press do nothing.
     */
    @Override
    public void onLongPress(@NonNull MotionEvent motionEvent) {

    }

    /**
     * The detector reports distance as previous minus current position, so subtracting moves
     * content with the finger; fractions of a pixel are dropped first.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, @NonNull MotionEvent motionEvent1,
            float distanceX, float distanceY) {
        int moveX = (int) distanceX;
        int moveY = (int) distanceY;
        offsetX -= moveX;
        offsetY -= moveY;
        clampOffset();
        refresh();
        return false;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent motionEvent) {

    }

    /**
     * Maps a tap to a day, and if the day has entries, to the entry whose saved rectangle contains
     * the point. The listener then gets the date, the day's list and that entry, with null for any
     * that are absent. Header taps clear the selection and report nothing.
     */
    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
        if (null == clickListener) {
            return true;
        }
        // 非惯性滑动时触发
        if (scroller.computeScrollOffset()) {
            return true;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (y <= headerHeight) {
            selectedDate = null;
            return true;
        }
        // 查找行标
        int yOffset = 0;
        // Walks the row boundaries one step behind, so a tap between key r and key r + 1 ends with
        // yOffset r, the row number.
        float startY = headerHeight;
        for (int i = 0; i < yPositions.size(); i++) {
            Float endYPosition = yPositions.get(i);
            if (null == endYPosition || y > startY && y < endYPosition) {
                break;
            }
            yOffset = i;
            startY = endYPosition;
        }
        // 查找列标
        int xOffset = 0;
        // Columns are found the same way from xPositions, starting at the first column's left
        // edge; a tap past the last separator lands in the seventh column.
        float startX = 0;
        for (int i = 0; i < weekNames.length; i++) {
            Float endXPosition = xPositions.get(weekNames[i]);
            if (null != endXPosition) {
                if (x > startX && x < endXPosition) {
                    break;
                } else {
                    xOffset = i;
                    startX = endXPosition;
                }
            }
        }
        // Row-major index into dayList: row 2, column 3 gives 2 × 7 + 3 = 17.
        int pos = yOffset * 7 + xOffset;
        if (pos >= 0 && pos < dayList.size()) {
            CalendarDay calendarDay = dayList.get(pos);
            selectedDate = calendarDay.date;
            List<WorkItem> workItemList = workMap.get(selectedDate);
            if (null != workItemList && !workItemList.isEmpty()) {
                WorkItem workItem = null;
                for (WorkItem item : workItemList) {
                    RectF workRectF = item.getRect();
                    //根据坐标点判断
                    if (null != workRectF && workRectF.contains(x, y)) {
                        workItem = item;
                        break;
                    }
                }
                // The full list is passed even when the tap missed every entry rectangle; the
                // entry argument is then null.
                clickListener.onClick(calendarDay.date, workItemList, workItem);
            } else {
                clickListener.onClick(calendarDay.date, null, null);
            }
        }
        return true;
    }

    /**
     * The gesture detector gets every event; default View handling runs only when the detector
     * does not consume it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clamps a 0–1 fraction and scales it to 0–255: 0.5 becomes 127 and 2 becomes 255. No redraw
     * is requested.
     */
    public void setDisableAlpha(float disableAlpha) {
        disabledAlpha = (int) (Math.min(1, Math.max(0, disableAlpha)) * 255);
    }

    public void setOnClickWorkItemListener(OnWorkItemClickListener clickWorkItemListener) {
        this.clickListener = clickWorkItemListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    /**
     * No redraw is requested; the change shows at the next draw.
     */
    public void setOnlyShowTitle(boolean onlyShowTitle) {
        this.onlyShowTitle = onlyShowTitle;
    }

    public void setShowSubTitle(boolean showSubTitle) {
        this.showSubTitle = showSubTitle;
    }

    /**
     * Also recomputes cellHeight, since entries need two text lines with showTip and one without;
     * row sizes pick it up at the next computeLayout.
     */
    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
        if (null != paint) {
            paint.setTextSize(tipTextSize);
            if (showTip) {
                cellHeight = (int) (paint.getTextSize() * 2 + textGap * 3);
            } else {
                cellHeight = (int) (paint.getTextSize() + textGap * 2);
            }
        }
    }

    /**
     * Replaces all entries: clears workMap, then adds the new list, which refreshes.
     */
    public void setWorkList(List<WorkItem> workItemList) {
        workMap.clear();
        addWorkList(workItemList);
    }
}
