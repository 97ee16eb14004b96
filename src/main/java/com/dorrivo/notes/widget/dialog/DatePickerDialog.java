/*
 * Wraps a DatePickerView in a confirm/cancel dialog: the picker reports each selection into year,
 * month and day, and the sure button passes those to the DateSelectedListener. initViews gives the
 * picker a 1970-01-01 to 2099-12-31 range with today selected and styles its text, and setMaxDate,
 * setCurDate and the visibility setters adjust it afterwards. Dates are yyyy-MM-dd strings, with
 * slashes turned into dashes where the code normalises them.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import net.evmedor.androidbaseconfig.widget.pickerview.date.DatePickerView;

import androidx.core.content.ContextCompat;

import app.ui2.DateUtils;

public class DatePickerDialog extends BaseDialog {

    /**
     * curDate and minDate are reused by setMaxDate when it rebuilds the range.
     */
    public String curDate;
    public String minDate;
    public String maxDate;

    /**
     * Written only by the picker's selection callback; sure sends them as they stand.
     */
    public int year;
    public int month;
    public int day;

    public TextView titleView;
    public DatePickerView picker;
    public DatePickerView.DateSelectedListener listener;

    public DatePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    public void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.title);
        picker = rootView.findViewById(R.id.picker);

        minDate = "1970-01-01";
        maxDate = "2099-12-31";
        curDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");

        picker.setDateRangeWithSelection(minDate, maxDate, curDate);
        picker.setOnSelectedListener((year, month, day) -> onDateSelected(year, month, day));
        picker.setItemTextSize(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_17sp));
        picker.setItemPaddingVertical(context.getResources().getDimensionPixelSize(R.dimen.dp_11));
        picker.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        picker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));

        rootView.findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick(v));
        rootView.findViewById(R.id.sure).setOnClickListener(v -> onSureClick(v));
    }

    public final void onDateSelected(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onSureClick(View v) {
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }

        // Requires setOnDateSelectedListener to have been called before the user confirms.
        listener.onDateSelected(year, month, day);
        dismiss();
    }

    public void setOnDateSelectedListener(DatePickerView.DateSelectedListener listener) {
        this.listener = listener;
    }

    public void setMaxDate(String maxDate) {
        if (TextUtils.isEmpty(maxDate)) {
            return;
        }

        // e.g. "2030/06/30" becomes "2030-06-30"; minDate and the current selection are kept.
        this.maxDate = maxDate.replace("/", "-");
        picker.setDateRangeWithSelection(minDate, this.maxDate, curDate);
    }

    public void setDayVisible(boolean visible) {
        picker.setDayVisible(visible);
    }

    public void setMonthVisible(boolean visible) {
        picker.setMonthVisible(visible);
    }

    public void setCurDate(String curDate) {
        // A null or empty value falls back to today's date with slashes turned into dashes; a
        // non-empty value goes to the picker unchanged.
        if (TextUtils.isEmpty(curDate)) {
            curDate = DateUtils.getTodayDate().replace("/", "-");
        }

        this.curDate = curDate;
        picker.selectDate(curDate);
    }

    public void resetPicker() {
        picker.refresh();
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }
}
