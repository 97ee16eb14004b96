/*
 * Shows a three-column year/month/day picker that keeps the chosen date inside a start and end
 * date. setDateRangeWithSelection parses the bounds, fills the year column, and rebuilds the month
 * and day columns from the selected fields. Picking a year or month rebuilds the columns below it
 * and moves any selection that falls outside the new range. The selected and bound fields are
 * shared state that both update methods read. The month list must be rebuilt before the day list,
 * because the day range depends on the selected month.
 */
package net.evmedor.androidbaseconfig.widget.pickerview.date;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.R;
import net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView;

import app.ui2.DateUtils;
import androidx.core.content.ContextCompat;
import pickeritem.IntItem;
import picker.PickerItem;

public class DatePickerView extends ConstraintLayout {

    public PickerView yearPicker;
    public PickerView monthPicker;
    public PickerView dayPicker;

    public TextView dayTitle;
    public TextView monthTitle;

    /**
     * Range bounds parsed from the date strings. When a part fails to parse, the fields keep their
     * previous values, which start at 0.
     */
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMonth;
    public int endDay;

    /**
     * Current choice read by updateMonthList and updateDayList. Those methods clamp selectedMonth
     * and selectedDay into the range they build.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    /**
     * May be null; every notify site checks it before calling.
     */
    public DateSelectedListener listener;

    public interface DateSelectedListener {

        /**
         * Month and day use the same numbers shown in the columns, with months running 1 to 12.
         */
        void onDateSelected(int year, int month, int day);
    }

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initView runs once for every construction path.
     */
    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view, then gives all three pickers the same text size,
     * padding, colours, divider and behaviour. The public setters further down can override these
     * values.
     */
    public final void initView(Context context) {
        View root = inflate(context, R.layout.layout_date_picker_view, this);
        yearPicker = root.findViewById(R.id.year);
        monthPicker = root.findViewById(R.id.month);
        dayPicker = root.findViewById(R.id.day);
        dayTitle = root.findViewById(R.id.dayTitle);
        monthTitle = root.findViewById(R.id.monthTitle);

        yearPicker.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp), context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp));
        monthPicker.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp), context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp));
        dayPicker.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp), context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp));

        yearPicker.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.left_right_space));
        monthPicker.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.left_right_space));
        dayPicker.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.left_right_space));

        yearPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.picker_view_sel_txt_color));
        monthPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.picker_view_sel_txt_color));
        dayPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.picker_view_sel_txt_color));
        yearPicker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.picker_view_un_sel_txt_color));
        monthPicker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.picker_view_un_sel_txt_color));
        dayPicker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.picker_view_un_sel_txt_color));

        yearPicker.setCanScrollLoop(false);
        monthPicker.setCanScrollLoop(false);
        dayPicker.setCanScrollLoop(false);

        yearPicker.setSelectedOrientation((byte) 1);
        monthPicker.setSelectedOrientation((byte) 1);
        dayPicker.setSelectedOrientation((byte) 1);

        yearPicker.setUseTextSizeByScale(false);
        monthPicker.setUseTextSizeByScale(false);
        dayPicker.setUseTextSizeByScale(false);

        yearPicker.setNeedChangeAlpha(false);
        monthPicker.setNeedChangeAlpha(false);
        dayPicker.setNeedChangeAlpha(false);

        yearPicker.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45), context.getResources().getDimensionPixelSize(R.dimen.dp_05), ContextCompat.getColor(context, R.color.line_color));
        monthPicker.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45), context.getResources().getDimensionPixelSize(R.dimen.dp_05), ContextCompat.getColor(context, R.color.line_color));
        dayPicker.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45), context.getResources().getDimensionPixelSize(R.dimen.dp_05), ContextCompat.getColor(context, R.color.line_color));

        // Wires each column to its handler, so a user scroll updates the selected fields and
        // cascades to the columns below it.
        yearPicker.setOnSelectListener((pickerView, pickerItem, position) -> onYearSelected(pickerView, pickerItem, position));
        monthPicker.setOnSelectListener((pickerView, pickerItem, position) -> onMonthSelected(pickerView, pickerItem, position));
        dayPicker.setOnSelectListener((pickerView, pickerItem, position) -> onDaySelected(pickerView, pickerItem, position));
    }

    /**
     * Checks only the day picker itself, not dayTitle; setDayVisible keeps the two in step.
     */
    public boolean isDayVisible()
    {
        return dayPicker.getVisibility() == VISIBLE;
    }

    public final void onYearSelected(PickerView pickerView, PickerItem pickerItem, int position) {
        if (pickerItem instanceof IntItem) {
            selectedYear = ((IntItem) pickerItem).value;
            // Both lists are rebuilt unconditionally, and the month list comes first because the
            // day range uses the possibly clamped month. Example: with the range
            // 2020-03-15..2022-06-10 and month 8 selected, switching to 2022 limits the months to
            // 1..6 and clamps selectedMonth to 6.
            boolean monthNeedUpdate = updateMonthList();
            boolean dayNeedUpdate = updateDayList();

            // The listener is told only when neither column had to clamp its selection.
            if (!monthNeedUpdate && !dayNeedUpdate) {
                if (listener != null) {
                    listener.onDateSelected(selectedYear, selectedMonth, selectedDay);
                }
            }
        }
    }

    /**
     * Only the day list depends on the month, so only that list is rebuilt. The listener fires
     * when the day did not need clamping.
     */
    public final void onMonthSelected(PickerView pickerView, PickerItem pickerItem, int position) {
        if (pickerItem instanceof IntItem) {
            selectedMonth = ((IntItem) pickerItem).value;
            boolean dayNeedUpdate = updateDayList();
            if (!dayNeedUpdate) {
                if (listener != null) {
                    listener.onDateSelected(selectedYear, selectedMonth, selectedDay);
                }
            }
        }
    }

    /**
     * The listener fires even when the item is not an IntItem, and then reports the unchanged
     * selectedDay.
     */
    public final void onDaySelected(PickerView pickerView, PickerItem pickerItem, int position) {
        if (pickerItem instanceof IntItem) {
            selectedDay = ((IntItem) pickerItem).value;
        }
        if (listener != null) {
            listener.onDateSelected(selectedYear, selectedMonth, selectedDay);
        }
    }

    public void setOnSelectedListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null as the selection makes the start date the initial choice.
     */
    public void setDateRange(String startDate, String endDate) {
        setDateRangeWithSelection(startDate, endDate, null);
    }

    public void setDateRangeWithSelection(String startDate, String endDate, String selDate) {
        // An empty bound leaves the range and all columns as they were.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        String[] startStr;
        // The separator is "-" when the string contains one and "/" otherwise. For example,
        // "2020/3/15" splits to ["2020","3","15"].
        if (startDate.contains("-")) {
            startStr = startDate.split("-");
        } else {
            startStr = startDate.split("/");
        }

        String[] endStr;
        if (endDate.contains("-")) {
            endStr = endDate.split("-");
        } else {
            endStr = endDate.split("/");
        }

        // A string with fewer than three parts or a non-numeric part is swallowed here. Any fields
        // assigned before the failure keep their new values.
        try {
            startYear = Integer.parseInt(startStr[0]);
            startMonth = Integer.parseInt(startStr[1]);
            startDay = Integer.parseInt(startStr[2]);
        } catch (Exception e) {
        }
        try {
            endYear = Integer.parseInt(endStr[0]);
            endMonth = Integer.parseInt(endStr[1]);
            endDay = Integer.parseInt(endStr[2]);
        } catch (Exception e) {
        }
        // Years are inclusive, so 2020..2022 gives three items. If endYear is below startYear, the
        // list is empty.
        List<PickerItem> yearItems = new ArrayList<>();
        for (int i = startYear; i <= endYear; i++) {
            yearItems.add(new IntItem(i));
        }
        yearPicker.setDataList(new ArrayList<>(yearItems));
        // These use the selected fields as they stand before selectDate runs, so they may clamp an
        // old selection into the new bounds.
        updateMonthList();
        updateDayList();

        if (!TextUtils.isEmpty(selDate)) {
            selectDate(selDate);
        } else {
            selectDate(startDate);
        }
    }

    /**
     * Stores the parsed parts in the selected fields, then moves each column to the item whose
     * getText() equals the raw string part. A column whose list has no item with identical text
     * keeps its current position.
     */
    public void selectDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        String[] tt;
        if (!date.contains("-")) {
            tt = date.split("/");
        } else {
            tt = date.split("-");
        }
        try {
            selectedYear = Integer.parseInt(tt[0]);
            selectedMonth = Integer.parseInt(tt[1]);
            selectedDay = Integer.parseInt(tt[2]);
        }
        catch (Exception e)
        {

        }

        // Stops at the first match, and indexOf turns that item into the picker position.
        for (PickerItem item : yearPicker.getDataList()) {
            if (item.getText().equals(tt[0])) {
                yearPicker.setSelected(yearPicker.getDataList().indexOf(item));
                break;
            }
        }

        for (PickerItem item : monthPicker.getDataList()) {
            if (item.getText().equals(tt[1])) {
                monthPicker.setSelected(monthPicker.getDataList().indexOf(item));
                break;
            }
        }

        for (PickerItem item : dayPicker.getDataList()) {
            // The length check guards only the day part, which lets a date without a day leave the
            // day column as it is.
            if (tt.length > 2 && item.getText().equals(tt[2])) {
                dayPicker.setSelected(dayPicker.getDataList().indexOf(item));
                break;
            }
        }
    }

    /**
     * Returns true when selectedMonth lay outside the new range and was moved to its nearer end.
     * Because the list starts at minMonth, the picker index is selectedMonth - minMonth. Example:
     * with a start of 2020-03 and year 2020 selected, a selectedMonth of 1 becomes 3, the index
     * becomes 0, and the method returns true.
     */
    public final boolean updateMonthList() {
        /*
        * 如果当前选中的年份与起始年份一致，则月份从起始月份开始，否则从一月开始
        * 如果当前选中的年份与结束年份一致，则月份到结束月份为止，否则到十二月结束
        * */
        List<PickerItem> months = new ArrayList<>();
        int minMonth;
        int maxMonth;
        if (selectedYear == startYear) {
            minMonth = startMonth;
            // When the range lies within one year, both ends come from the bounds, for example
            // 3..6 for 2020-03..2020-06.
            if (endYear == startYear) {
                maxMonth = endMonth;
            } else {
                maxMonth = 12;
            }
        } else {
            minMonth = 1;
            if (selectedYear == endYear) {
                maxMonth = endMonth;
            } else {
                maxMonth = 12;
            }
        }
        for (int i = minMonth; i <= maxMonth; i++) {
            months.add(new IntItem(i, 2));
        }

        // The picker receives a fresh copy of the list.
        monthPicker.setDataList(new ArrayList<>(months));
        if (selectedMonth >= minMonth && selectedMonth <= maxMonth) {
            monthPicker.setSelected(selectedMonth - minMonth);
        } else {
            if (selectedMonth < minMonth) {
                selectedMonth = minMonth;
            } else {
                selectedMonth = maxMonth;
            }
            monthPicker.setSelected(selectedMonth - minMonth);
            return true;
        }
        return false;
    }

    public final boolean updateDayList() {
        /*
        * 如果当前选中年份和月份与开始年份和月份一致，则天从开始天开始
        * 如果当前选中年份和月份与结束年份和月份一致，则天到结束天
        * */
        List<PickerItem> days = new ArrayList<>();
        int minDay;
        int maxDay;
        // The month length comes from DateUtils for the selected year and month, so it must run
        // after any month clamp.
        int daysCount = DateUtils.getDaysInMonth(selectedYear, selectedMonth);
        // The start day applies only when both the year and the month match the start; any other
        // month begins at 1.
        if (selectedYear == startYear && selectedMonth == startMonth) {
            minDay = startDay;
            if (endYear == startYear && endMonth == startMonth) {
                maxDay = endDay;
            } else {
                maxDay = daysCount;
            }
        } else {
            minDay = 1;
            if (selectedYear == endYear && selectedMonth == endMonth) {
                maxDay = endDay;
            } else {
                maxDay = daysCount;
            }
        }
        // Example: with 2020-03 selected and a range of 2020-03-15..2022-06-10, the list is
        // 15..31. A selectedDay of 1 is clamped to 15, the index becomes 0, and the method returns
        // true.
        for (int i = minDay; i <= maxDay; i++) {
            days.add(new IntItem(i, 2));
        }
        dayPicker.setDataList(new ArrayList<>(days));
        if (selectedDay >= minDay && selectedDay <= maxDay) {
            dayPicker.setSelected(selectedDay - minDay);
        } else {
            if (selectedDay < minDay) {
                selectedDay = minDay;
            } else {
                selectedDay = maxDay;
            }
            dayPicker.setSelected(selectedDay - minDay);
            return true;
        }
        return false;
    }

    /**
     * Applies the same minimum and maximum text size to all three columns, replacing the size
     * initView set.
     */
    public void setItemTextSize(int min, int max) {
        yearPicker.setTextSizeRange(min, max);
        monthPicker.setTextSizeRange(min, max);
        dayPicker.setTextSizeRange(min, max);
    }

    /**
     * Sets the same top and bottom item padding on every column.
     */
    public void setItemPaddingVertical(int vspace)
    {
        yearPicker.setTopBottomPadding(vspace);
        monthPicker.setTopBottomPadding(vspace);
        dayPicker.setTopBottomPadding(vspace);
    }

    /**
     * Colours the selected item in every column; the next setter does the same for unselected
     * items.
     */
    public void setSelectedTextColor(int color)
    {
        yearPicker.setSelectedTextColor(color);
        monthPicker.setSelectedTextColor(color);
        dayPicker.setSelectedTextColor(color);
    }

    public void setUnSelectTextColor(int color)
    {
        yearPicker.setUnSelectTextColor(color);
        monthPicker.setUnSelectTextColor(color);
        dayPicker.setUnSelectTextColor(color);
    }

    /**
     * Hides or shows the picker and its title together. GONE removes them from the layout, so the
     * other columns can take their space.
     */
    public void setDayVisible(boolean visible) {
        if (visible) {
            dayPicker.setVisibility(VISIBLE);
            dayTitle.setVisibility(VISIBLE);
        } else {
            dayPicker.setVisibility(GONE);
            dayTitle.setVisibility(GONE);
        }
    }

    /**
     * Hides or shows the month column and its title together in the same way as the day column.
     */
    public void setMonthVisible(boolean visible) {
        if (visible) {
            monthPicker.setVisibility(VISIBLE);
            monthTitle.setVisibility(VISIBLE);
        } else {
            monthPicker.setVisibility(GONE);
            monthTitle.setVisibility(GONE);
        }
    }

    /**
     * Only the picker views are released; the range bounds, the selected fields and the listener
     * are left unchanged.
     */
    public void refresh()
    {
        yearPicker.release();
        monthPicker.release();
        dayPicker.release();
    }
}
