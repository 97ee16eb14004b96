/*
 * Shows a three-wheel picker for date, hour and minute, whose days start at minDate and, when
 * maxDate is set, end the day before it. refreshData rebuilds all three wheel lists from minDate,
 * maxDate and includeCurrentDay. It then either seeds selectedValues from the first items or moves
 * the wheels back to the values already stored there. Each wheel's select listener writes into the
 * shared selectedValues array and passes it to the DateTimeSelectListener. While the first day is
 * in the range, the listeners also rebuild the hour and minute lists as the user moves onto or off
 * minDate's day and hour. Range setters take effect only at the next refreshData, which
 * setVisibility(VISIBLE) triggers.
 */
package net.evmedor.androidbaseconfig.widget.pickerview.date_time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.R;
import net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import picker.PickerItem;
import picker.PickerTextItem;
import date.DateItem;

public class DateTimePickerView extends ConstraintLayout {

    public PickerView dateView, hourView, minuteView;
    /**
     * minDate and maxDate hold year, month (1-12), day, hour and minute at indexes 0-4, and
     * minDate also holds the weekday code at 6. selectedValues uses the same indexes for the
     * current choice. The listener receives this array itself, not a copy, so it sees later
     * changes.
     */
    public int[] minDate, maxDate, selectedValues;
    public DateTimeSelectListener listener;
    //是否要把当前时间包含在内
    public boolean includeCurrentDay = true;
    /**
     * Both start at 0, which the select listeners read as "wheel limited to minDate". This matches
     * the limited lists that refreshData builds when nothing is selected yet.
     */
    public int selectedHour, selectedMinute;
    /**
     * Nothing sets dateVisible before initViews reads it, so the date wheel starts hidden. That
     * one read is its only use.
     */
    public boolean dateVisible;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs inside the constructor after the field initializers, so includeCurrentDay is already
     * true and listener is still null when refreshData runs at the end. All three wheels get the
     * same size, padding, colours, non-looping scroll and divider style from resources.
     */
    private void initViews(Context context) {
        View view = inflate(context, R.layout.layout_date_time_picker_view, this);
        dateView = view.findViewById(R.id.date_time_picker_view_date);
        hourView = view.findViewById(R.id.date_time_picker_view_hour);
        minuteView = view.findViewById(R.id.date_time_picker_view_minute);

        dateView.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp), context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp));
        hourView.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp), context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp));
        minuteView.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp), context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp));

        dateView.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.left_right_space));
        hourView.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.left_right_space));
        minuteView.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.left_right_space));

        dateView.setSelectedTextColor(ContextCompat.getColor(context, R.color.picker_view_sel_txt_color));
        hourView.setSelectedTextColor(ContextCompat.getColor(context, R.color.picker_view_sel_txt_color));
        minuteView.setSelectedTextColor(ContextCompat.getColor(context, R.color.picker_view_sel_txt_color));

        dateView.setUnSelectTextColor(ContextCompat.getColor(context, R.color.picker_view_un_sel_txt_color));
        hourView.setUnSelectTextColor(ContextCompat.getColor(context, R.color.picker_view_un_sel_txt_color));
        minuteView.setUnSelectTextColor(ContextCompat.getColor(context, R.color.picker_view_un_sel_txt_color));

        dateView.setCanScrollLoop(false);
        hourView.setCanScrollLoop(false);
        minuteView.setCanScrollLoop(false);

        dateView.setSelectedOrientation((byte) 1);
        hourView.setSelectedOrientation((byte) 1);
        minuteView.setSelectedOrientation((byte) 1);

        dateView.setUseTextSizeByScale(false);
        hourView.setUseTextSizeByScale(false);
        minuteView.setUseTextSizeByScale(false);

        dateView.setNeedChangeAlpha(false);
        hourView.setNeedChangeAlpha(false);
        minuteView.setNeedChangeAlpha(false);

        dateView.setTextOrientation((byte) 2);

        dateView.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45),
                context.getResources().getDimensionPixelSize(R.dimen.dp_05), ContextCompat.getColor(context, R.color.line_color));

        hourView.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45),
                context.getResources().getDimensionPixelSize(R.dimen.dp_05), ContextCompat.getColor(context, R.color.line_color));

        minuteView.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45),
                context.getResources().getDimensionPixelSize(R.dimen.dp_05), ContextCompat.getColor(context, R.color.line_color));

        // Stores the picked DateItem's year, month, day and week. The hour and minute keep their
        // old values unless the lists are rebuilt below.
        dateView.setOnSelectListener((picker, value, pos) -> {
            if (selectedValues == null) {
                // Created here because clearSelection can null the array while the wheels can
                // still fire.
                selectedValues = new int[7];
            }
            selectedValues[0] = ((DateItem) value).getYear();
            selectedValues[1] = ((DateItem) value).getMonth();
            selectedValues[2] = ((DateItem) value).getDay();
            selectedValues[6] = ((DateItem) value).getWeek();
            if (listener != null) {
                listener.onSelected(selectedValues);
            }

            // selectedHour serves only as a flag here, 0 meaning the hour wheel is limited to
            // minDate's hour onward. It decides whether the first day was entered or left, so the
            // hour and minute lists are rebuilt only on that change and not on every scroll.
            if (includeCurrentDay) {
                // Example: from the first day (selectedHour 0), scrolling to position 3 sets
                // selectedHour to 3 and opens hours 0-23 and minutes 0-59. Scrolling back to
                // position 0 restores hours from minDate[3] and minutes from minDate[4]. Each
                // rebuild notifies the listener again.
                if (pos == 0 && selectedHour != 0) {
                    selectedHour = 0;
                    selectedMinute = 0;
                    //更新小时
                    updateHours(true, true);
                    //因为小时联动，所以连带把分钟也跟着更新
                    updateMinutes(true, true);
                } else if (pos != 0 && selectedHour == 0) {
                    selectedHour = pos;
                    //更新小时
                    updateHours(false, false);
                    //因为小时联动，所以连带把分钟也跟着更新
                    updateMinutes(false, false);
                }
            }
        });
        hourView.setOnSelectListener((picker, value, pos) -> {
            if (selectedValues == null) {
                selectedValues = new int[7];
            }
            // The label is the zero-padded hour, so parseInt gives the plain number, e.g. "07"
            // gives 7.
            selectedValues[3] = Integer.parseInt(value.getText());
            if (listener != null) {
                listener.onSelected(selectedValues);
            }

            if (includeCurrentDay) {
                // Minute limits apply only while the hour wheel is limited to minDate's day.
                if (selectedHour == 0) {
                    // Hour position 0 is minDate's hour, so minutes must begin at minDate's
                    // minute. selectedMinute works as the same kind of flag as selectedHour.
                    if (pos == 0 && (selectedMinute != 0)) {
                        selectedMinute = 0;
                        updateMinutes(true, true);
                    } else if ((pos != 0) && (selectedMinute == 0)) {
                        selectedMinute = pos;
                        updateMinutes(false, false);
                    }
                }
            }

        });

        // Minute changes never rebuild other wheels; they only record index 4 and notify.
        minuteView.setOnSelectListener((picker, value, pos) -> {
            if (selectedValues == null) {
                selectedValues = new int[7];
            }
            selectedValues[4] = Integer.parseInt(value.getText());
            if (listener != null) {
                listener.onSelected(selectedValues);
            }

        });

        // Without setMinDate, the first day offered is today.
        minDate = DateUtils.getTodayArray();

        dateView.setVisibility(dateVisible ? VISIBLE : GONE);

        // listener is still null here, so the initial selection is stored without notifying
        // anyone.
        refreshData();
    }

    /**
     * With update false, hours run 0-23. With update and includeCurrentDay, they run from
     * minDate's hour to 23. Otherwise they run from 0 up to, but not including, maxDate[3]. Example:
     * maxDate[3]=18 gives "00".."17". The first item becomes the selected hour. An empty list
     * (maxDate[3]=0) throws on get(0).
     */
    public final void updateHours(boolean update, boolean includeCurrentDay) {
        ArrayList<PickerTextItem> data = null;
        if (!update) {
            data = buildHourItems(0, 24);
        } else if (includeCurrentDay) {
            data = buildHourItems(minDate[3], 24);
        } else {
            data = buildHourItems(0, maxDate == null ? 24 : maxDate[3]);
        }
        hourView.setDataList(new ArrayList<>(data));
        // Needs selectedValues to be non-null; the select listeners create it before calling.
        // Resetting index 3 to the first item keeps the stored hour in step with the new list,
        // which may no longer hold the old hour.
        selectedValues[3] = Integer.parseInt(data.get(0).getText());
        if (listener != null) {
            listener.onSelected(selectedValues);
        }
    }

    /**
     * Mirrors updateHours for the minute wheel. update false gives 0-59, update with
     * includeCurrentHour gives minDate[4] to 59, and otherwise the range is 0 up to but not
     * including maxDate[4]. Example: maxDate[4]=30 gives "00".."29", while maxDate[4]=0 gives an
     * empty list and get(0) throws.
     */
    public final void updateMinutes(boolean update, boolean includeCurrentHour) {
        List<? extends PickerItem> data = null;
        if (!update) {
            data = buildMinuteItems(0, 60);
        } else if (includeCurrentHour) {
            data = buildMinuteItems(minDate[4], 60);
        } else {
            data = buildMinuteItems(0, maxDate == null ? 60 : maxDate[4]);
        }
        minuteView.setDataList(new ArrayList<>(data));
        selectedValues[4] = Integer.parseInt(data.get(0).getText());
        if (listener != null) {
            listener.onSelected(selectedValues);
        }
    }

    /**
     * Walks forward one day at a time from origin, or from today if origin is null, for at most
     * 1000 days. It stops before the first day on or after maxDate's date; maxDate's hour and
     * minute are not read here.
     */
    public final ArrayList<DateItem> buildDays(int[] origin, int[] maxDate) {
        int allDays, currentYear = DateUtils.getCurrentYear();
        String month, day, nDay = "";
        ArrayList<DateItem> days = new ArrayList<>();
        DateItem dateItem;

        if (origin == null) {
            origin = DateUtils.getTodayArray();
        }
        int week = origin[6];
        // day1 starts one below origin's day because the loop increments before use, so the first
        // item is origin's own day. Example: origin day 30 of a 30-day month yields 30 first, then
        // 31 exceeds allDays and rolls to day 1 of the next month. After month 12, the year
        // advances and month and day both reset to 1.
        int year = origin[0], month1 = origin[1], day1 = origin[2] - 1;

        for (int i = 0; i < 1000; i++) {
            allDays = DateUtils.getDaysInMonth(year, month1);

            if (++day1 > allDays) {

                month1++;
                if (month1 > 12) {
                    year++;
                    month1 = day1 = 1;

                } else {
                    day1 = 1;
                }
            }

            day = day1 < 10 ? "0" + day1 : String.valueOf(day1);

            // week starts at origin[6] and rises by one per day. The modulo keeps it within 0-6
            // for the switch, which maps 0 to base_sat, 1 to base_sun and so on up to 6 for
            // base_fri.
            week %= 7;

            switch (week) {
                case 0:
                    nDay = getContext().getString(R.string.base_sat);
                    break;
                case 1:
                    nDay = getContext().getString(R.string.base_sun);
                    break;
                case 2:
                    nDay = getContext().getString(R.string.base_mon);
                    break;
                case 3:
                    nDay = getContext().getString(R.string.base_tues);
                    break;
                case 4:
                    nDay = getContext().getString(R.string.base_wed);
                    break;
                case 5:
                    nDay = getContext().getString(R.string.base_thur);
                    break;
                case 6:
                    nDay = getContext().getString(R.string.base_fri);
                    break;
            }

            dateItem = new DateItem();
            dateItem.setYear(year).setMonth(month1).setDay(day1).setWeek(week)
                    .setWeekText(getContext().getString(R.string.base_week_, nDay)).setItemHeight(getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_height));

            // Labels for the current year omit the year. The day is zero-padded to two digits but
            // the month is not.
            if (year == currentYear) {
                dateItem.setDateText(getContext().getString(R.string.base_month_day_, String.valueOf(month1), day));
            } else {
                dateItem.setDateText(getContext().getString(R.string.base_year_month_day_, String.valueOf(year), String.valueOf(month1), day));
            }

            week++;

            // The check runs before add, so maxDate's own day is excluded. Example: with maxDate
            // on day 10 of the same month, the loop breaks at day 10 and day 9 is the last item.
            // If origin is already on or after maxDate, the list is empty.
            if (maxDate != null && (year > maxDate[0] || year == maxDate[0] && month1 > maxDate[1] || (year == maxDate[0] && month1 == maxDate[1] && day1 >= maxDate[2]))) {
                break;
            }
            days.add(dateItem);
        }
        return days;
    }

    @SuppressLint("DefaultLocale")
    public final ArrayList<PickerTextItem> buildHourItems(int begin, int end) {
        PickerTextItem pickerItem;
        ArrayList<PickerTextItem> data = new ArrayList<>();
        for (int i = begin; i < end; i++) {
            pickerItem = new PickerTextItem();
            pickerItem.setText(String.format("%02d", i));
            data.add(pickerItem);
        }
        return data;
    }

    @SuppressLint("DefaultLocale")
    public final ArrayList<PickerTextItem> buildMinuteItems(int begin, int end) {
        PickerTextItem pickerItem;
        ArrayList<PickerTextItem> data = new ArrayList<>();
        for (int i = begin; i < end; i++) {
            pickerItem = new PickerTextItem();
            pickerItem.setText(String.format("%02d", i));
            data.add(pickerItem);
        }
        return data;
    }

    /**
     * Only resets the bounds; the wheels keep their lists until refreshData runs, e.g. on
     * setVisibility(VISIBLE).
     */
    public void resetDateRange() {
        minDate = DateUtils.getTodayArray();
        maxDate = null;
    }

    /**
     * With selectedValues null, the next refreshData selects the first item of each wheel and
     * notifies the listener.
     */
    public void clearSelection() {
        selectedValues = null;
    }

    public void refreshData() {
        ArrayList<DateItem> date = buildDays(minDate, maxDate);
        // With includeCurrentDay false, minDate's day is dropped, so the wheel starts on the next
        // day and hours and minutes run in full.
        if (!includeCurrentDay && CollectionUtils.isNotEmpty(date)) {
            date.remove(0);
        }
        dateView.setDataList(new ArrayList<>(date));
        ArrayList<PickerTextItem> hourItems;
        List<PickerTextItem> minuteItems;
        if (includeCurrentDay) {
            int hourBegin = 0, minuteBegin = 0;
            if (selectedValues != null) {
                // Hours are limited only when the selection is on minDate's date. Minutes are
                // limited only when the selected hour is also minDate's hour. Example: with
                // minDate at 14:25 and a selection on that day at hour 15, hours run 14-23 and
                // minutes 0-59.
                if (selectedValues[0] != minDate[0] || selectedValues[1] != minDate[1] || selectedValues[2] != minDate[2]) {
                    hourBegin = minuteBegin = 0;
                } else {
                    hourBegin = minDate[3];
                    if (selectedValues[3] != minDate[3]) {
                        minuteBegin = 0;
                    } else {
                        minuteBegin = minDate[4];
                    }
                }
            } else {
                hourBegin = minDate[3];
                minuteBegin = minDate[4];
            }
            hourItems = buildHourItems(hourBegin, 24);
            minuteItems = buildMinuteItems(minuteBegin, 60);
        } else {
            hourItems = buildHourItems(0, 24);
            minuteItems = buildMinuteItems(0, 60);
        }

        hourView.setDataList(new ArrayList<>(hourItems));
        minuteView.setDataList(new ArrayList<>(minuteItems));

        // With no prior selection, the first item of each list becomes the selection and the
        // listener hears it. An empty date list makes get(0) throw.
        if (selectedValues == null) {
            selectedValues = new int[7];
            selectedValues[0] = date.get(0).getYear();
            selectedValues[1] = date.get(0).getMonth();
            selectedValues[2] = date.get(0).getDay();
            selectedValues[3] = Integer.parseInt(hourItems.get(0).getText());
            selectedValues[4] = Integer.parseInt(minuteItems.get(0).getText());
            selectedValues[6] = date.get(0).getWeek();
            if (listener != null) {
                listener.onSelected(selectedValues);
            }
        } else {
            // Otherwise each wheel is moved to the item matching the stored value. If a value is
            // no longer in its list, no setSelected call is made for that wheel and selectedValues
            // keeps the old value.
            for (DateItem itemDate : date) {
                if (itemDate.getYear() == selectedValues[0] && itemDate.getMonth() == selectedValues[1] && itemDate.getDay() == selectedValues[2]) {
                    dateView.setSelected(date.indexOf(itemDate));
                    break;
                }
            }

            for (PickerTextItem itemDate : hourItems) {
                if (Integer.parseInt(itemDate.getText()) == selectedValues[3]) {
                    hourView.setSelected(hourItems.indexOf(itemDate));
                    break;
                }
            }

            for (PickerTextItem itemDate : minuteItems) {
                if (Integer.parseInt(itemDate.getText()) == selectedValues[4]) {
                    minuteView.setSelected(minuteItems.indexOf(itemDate));
                    break;
                }
            }
        }
    }

    /**
     * Takes effect at the next refreshData; the select listeners also read the field on each
     * scroll.
     */
    public void setIncludeCurrentDay(boolean includeCurrentDay) {
        this.includeCurrentDay = includeCurrentDay;
    }

    public void setItemPaddingVertical(int paddingTopAndBottom) {
        dateView.setTopBottomPadding(paddingTopAndBottom);
        hourView.setTopBottomPadding(paddingTopAndBottom);
        minuteView.setTopBottomPadding(paddingTopAndBottom);
    }

    /**
     * The array is stored as given. It is read by the next refreshData, and by updateHours and
     * updateMinutes when called with update true and the limit flag false.
     */
    public void setMaxDate(int[] maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Needs indexes 0-4 and 6: buildDays reads origin[6], and refreshData and the update methods
     * read indexes 3 and 4.
     */
    public void setMinDate(int[] minDate) {
        this.minDate = minDate;
    }

    public void setOnSelectedListener(DateTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedTextColor(int selectedColor) {
        dateView.setSelectedTextColor(selectedColor);
        hourView.setSelectedTextColor(selectedColor);
        minuteView.setSelectedTextColor(selectedColor);
    }

    /**
     * Expects "HH:mm" with two-digit parts that match the labels exactly, e.g. "09:05"; "9:5"
     * finds no match and leaves the wheels as they are. A non-empty string without a colon throws
     * on split[1]. Only the hour and minute wheel positions are set here.
     */
    public void setSelectedTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        String[] split = time.split(":");
        for (PickerItem item : hourView.getDataList()) {
            if (item.getText().equals(split[0])) {
                hourView.setSelected(hourView.getDataList().indexOf(item));
                break;
            }
        }
        for (PickerItem item : minuteView.getDataList()) {
            if (item.getText().equals(split[1])) {
                minuteView.setSelected(minuteView.getDataList().indexOf(item));
                break;
            }
        }
    }

    public void setTextSize(int minSize, int maxSize) {
        dateView.setTextSizeRange(minSize, maxSize);
        hourView.setTextSizeRange(minSize, maxSize);
        minuteView.setTextSizeRange(minSize, maxSize);
    }

    public void setUnSelectTextColor(int normalColor) {
        dateView.setUnSelectTextColor(normalColor);
        hourView.setUnSelectTextColor(normalColor);
        minuteView.setUnSelectTextColor(normalColor);
    }

    @Override
    public void setVisibility(int visibility) {
        // Rebuilding before every show applies range and flag changes made while the view was
        // hidden, and restores the stored selection where it still fits.
        if (visibility == View.VISIBLE) {
            refreshData();
        }
        super.setVisibility(visibility);
    }

    public void stopScrolling() {
        dateView.release();
        hourView.release();
        minuteView.release();
    }

    /**
     * Called after each wheel change and after each rebuild in updateHours or updateMinutes, so
     * one date scroll across the first day can notify three times.
     */
    public interface DateTimeSelectListener {
        void onSelected(int[] selectedValues);
    }
}
