/*
 * Lets the user pick an end date relative to a start date, either through a grid of presets (1, 3,
 * 6 or 12 months, forever, custom) or, for custom, through a DatePickerView. setDateRange must
 * come first: it bounds the picker and parses the start date that every preset is measured from.
 * setSelectedDate then maps an existing end date to a preset, or to custom with the picker shown.
 * While the picker is hidden a caption shows the computed end date or forever; on confirm the
 * listener gets the picked date if the picker is visible, otherwise the computed end fields, where
 * endYear 0 stands for forever.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import java.util.Locale;

import net.evmedor.androidbaseconfig.widget.pickerview.date.DatePickerView;

import androidx.core.content.ContextCompat;

import adapter.EndDateAdapter;
import adapter.EndDateOption;

import app.ui2.DateUtils;

import decoration.GridSpacingBuilder;

public class EndDatePickerDialog extends BaseDialog {

    /**
     * Parsed by setDateRange; every preset end date is computed from these.
     */
    public int startYear;
    public int startMonth;
    public int startDay;

    /**
     * End date of the chosen preset; endYear and endMonth are 0 for forever.
     */
    public int endYear;
    public int endMonth;
    public int endDay;

    /**
     * Last date reported by the picker, sent only while the custom option shows the picker.
     */
    public int pickedYear;
    public int pickedMonth;
    public int pickedDay;

    public TextView titleView;
    public DatePickerView picker;
    public DatePickerView.DateSelectedListener listener;

    public EndDateAdapter adapter;

    public TextView willContinueToView;
    public TextView dateTimeView;

    public EndDatePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_end_date_picker;
    }

    @Override
    public void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.title);
        picker = rootView.findViewById(R.id.picker);
        RecyclerView rcv = rootView.findViewById(R.id.rcv);
        willContinueToView = rootView.findViewById(R.id.willContinueTo);
        dateTimeView = rootView.findViewById(R.id.dateTime);

        picker.setDateRangeWithSelection("1970-01-01", "2099-12-31",
                DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"));
        picker.setOnSelectedListener((year, month, day) -> setPickedDate(year, month, day));
        picker.setItemTextSize(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_17sp));
        picker.setItemPaddingVertical(context.getResources().getDimensionPixelSize(R.dimen.dp_11));
        picker.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        picker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));

        rootView.findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick(v));
        rootView.findViewById(R.id.sure).setOnClickListener(v -> onSureClick(v));

        // Four columns, so the six options fill one row of four and a second row of two.
        rcv.setLayoutManager(new GridLayoutManager(context, 4));
        rcv.setAdapter(adapter = new EndDateAdapter(context));
        rcv.addItemDecoration(new GridSpacingBuilder(context)
                .setHorizontalSpacing(R.dimen.dp_20).setVerticalSpacing(R.dimen.dp_9)
                .setDividerColor(R.color.transparent));
        // option values are month counts; -1 means forever, -2 means a custom date
        adapter.addItem(new EndDateOption(1, context.getString(R.string.one_month)));
        adapter.addItem(new EndDateOption(3, context.getString(R.string.three_month)));
        adapter.addItem(new EndDateOption(6, context.getString(R.string.half_year)));
        adapter.addItem(new EndDateOption(12, context.getString(R.string.one_year)));
        adapter.addItem(new EndDateOption(-1, context.getString(R.string.forever)));
        adapter.addItem(new EndDateOption(-2, context.getString(R.string.custom)));

        adapter.setOnItemClickListener((v, position) -> onItemSelected(v, position));
    }

    private void setPickedDate(int year, int month, int day) {
        this.pickedYear = year;
        this.pickedMonth = month;
        this.pickedDay = day;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onSureClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }

        // The picker is visible only while custom is selected, so this decides between the custom
        // date and the preset result.
        if (picker.getVisibility() == View.VISIBLE) {
            listener.onDateSelected(pickedYear, pickedMonth, pickedDay);
        } else {
            listener.onDateSelected(endYear, endMonth, endDay);
        }

        dismiss();
    }

    public void setOnDateSelectedListener(DatePickerView.DateSelectedListener listener) {
        this.listener = listener;
    }

    public void setDayVisible(boolean visible) {
        picker.setDayVisible(visible);
    }

    public void resetPicker() {
        picker.refresh();
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    public void setDateRange(String startDate, String endDate) {
        String minDate = startDate;
        String maxDate = endDate;
        // Picker bounds are passed as given; only the parsing below turns slashes into dashes.
        picker.setDateRange(minDate, maxDate);

        // Expects year, month and day in that order, e.g. "2024/03/15" gives 2024, 3 and 15.
        String[] split = startDate.replace("/", "-").split("-");
        try {
            startYear = Integer.parseInt(split[0]);
            startMonth = Integer.parseInt(split[1]);
            startDay = Integer.parseInt(split[2]);
        } catch (Exception e) {
        }

        // Default end is one month after the start with the same day number: 2024-12-15 gives
        // 2025-01-15.
        if (startMonth == 12) {
            endYear = startYear + 1;
            endMonth = 1;
        } else {
            endYear = startYear;
            endMonth = startMonth + 1;
        }

        endDay = startDay;
    }

    public void setSelectedDate(String selectedDate) {
        // null selects the first preset, one month, and computes its end; an empty string means
        // forever instead.
        if (selectedDate == null) {
            adapter.setSelectedPosition(0);
            updateEndDate(adapter.getItem(0).months);
            setPickerVisible(false);
            return;
        }

        if (TextUtils.isEmpty(selectedDate)) {
            // Position 4 is the forever option added in initViews.
            adapter.setSelectedPosition(4);
            endYear = 0;
            endMonth = 0;
            setPickerVisible(false);
            return;
        }

        picker.selectDate(selectedDate);

        String[] split = selectedDate.replace("/", "-").split("-");
        try {
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            int lastDay = DateUtils.getDaysInMonth(year, month);
            // A date matches a whole-month preset when its day equals the start day, or when its
            // month is too short for the start day and it is that month's last day; e.g. start
            // 2023-01-31 and 2023-02-28 give diff 1, the one-month preset.
            if (day == startDay || (day == lastDay && day < startDay)) {
                // Month difference across years: from 2023-11-15 to 2024-02-15 it is 12 + 2 - 11 =
                // 3.
                int diff = (year - startYear) * 12 + month - startMonth;
                for (EndDateOption option : adapter.getItems()) {
                    if (option.months == diff) {
                        adapter.setSelectedPosition(adapter.getItems().indexOf(option));
                        updateEndDate(diff);
                        setPickerVisible(false);
                        return;
                    }
                }
            }

            // No preset matched, so the last option, custom, is selected and the picker starts
            // from the given date.
            adapter.setSelectedPosition(adapter.getItemCount() - 1);
            pickedYear = year;
            pickedMonth = month;
            pickedDay = day;
            setPickerVisible(true);
        } catch (Exception e) {
        }
    }

    public final void onItemSelected(View v, int position) {
        adapter.setSelectedPosition(position);
        int diff = adapter.getItem(position).months;
        // Custom (-2) leaves the end fields as they were and only shows the picker; forever (-1)
        // clears them through updateEndDate.
        if (diff != -2) {
            updateEndDate(diff);
        }

        // Only the last position, custom, shows the picker.
        setPickerVisible(position == adapter.getItemCount() - 1);
    }

    public final void updateEndDate(int diff) {
        // Forever and any other non-positive count are stored as endYear 0, which setPickerVisible
        // shows as ongoing.
        if (diff <= 0) {
            endYear = 0;
            endMonth = 0;

            return;
        }

        // Presets add at most 12 months, so the total is at most 24 and one year rollover covers
        // it; e.g. November plus 3 gives 14, February of the next year.
        int totalMonth = startMonth + diff;
        if (totalMonth > 12) {
            endYear = startYear + 1;
            endMonth = totalMonth - 12;
        } else {
            endYear = startYear;
            endMonth = totalMonth;
        }

       // Clamps to the target month's length: a start day of 31 landing in February gives 28 or
       // 29.
       endDay = Math.min(DateUtils.getDaysInMonth(endYear, endMonth), startDay);
    }

    public final void setPickerVisible(boolean visible) {
        if (visible) {
            picker.setVisibility(View.VISIBLE);
            willContinueToView.setVisibility(View.GONE);
            dateTimeView.setVisibility(View.GONE);
        } else {
            picker.setVisibility(View.GONE);
            willContinueToView.setVisibility(View.VISIBLE);
            dateTimeView.setVisibility(View.VISIBLE);

            // endYear 0 marks forever.
            if (endYear == 0) {
                willContinueToView.setText(R.string.clock_will_forever);
                dateTimeView.setText(R.string.ongoing);
            } else {
                willContinueToView.setText(R.string.clock_will_be_end_at);
                // e.g. 2025, 2, 28 shows as "2025/02/28".
                dateTimeView.setText(String.format(Locale.getDefault(), "%d/%02d/%02d",
                        endYear, endMonth, endDay));
            }
        }
    }
}
