/*
 * Wraps a date-time wheel picker in a dialog that reports a chosen time as "HH:mm". initViews
 * binds and styles the picker, and every wheel selection rewrites selectedTime. Sure passes that
 * string to the listener and cancel calls its onCancel; the dialog does not dismiss itself in
 * either case. setTitle, setButtonTexts, setSelectedTime and stopScrolling use the bound views, so
 * they need initViews to have run.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import java.util.Locale;

import net.evmedor.androidbaseconfig.widget.pickerview.date_time.DateTimePickerView;

import androidx.core.content.ContextCompat;

public class TimePickerDialog extends BaseDialog {

    public TextView titleView;
    public DateTimePickerView pickerView;
    public TextView cancelView;
    public TextView sureView;

    public String selectedTime;


    public TimePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_time_picker;
    }

    @Override
    public void initViews(View view) {
        titleView = view.findViewById(R.id.title);
        pickerView = view.findViewById(R.id.picker);
        // Keeps selectedTime in step with the wheels as the user scrolls.
        pickerView.setOnSelectedListener(this::updateSelectedTime);
        // 配置选择器样式并刷新
        pickerView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_17sp));
        pickerView.setItemPaddingVertical(context.getResources().getDimensionPixelSize(R.dimen.dp_11));
        pickerView.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        pickerView.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));
        pickerView.setIncludeCurrentDay(false);
        pickerView.refreshData();

        cancelView = view.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this::onCancelClick);

        sureView = view.findViewById(R.id.sure);
        sureView.setOnClickListener(this::onSureClick);
    }


    /**
     * Uses indices 3 and 4 of the picker's array as hour and minute, so the array must have at
     * least five entries. Each value is zero-padded to two digits: hour 9 and minute 5 give
     * "09:05".
     */
    public final void updateSelectedTime(int[] integers) {
        String hourStr = String.format(Locale.getDefault(),"%02d",integers[3]);
        String minuteStr = String.format(Locale.getDefault(),"%02d",integers[4]);
        this.selectedTime = String.format("%s:%s",hourStr,minuteStr);
    }

    /**
     * Only notifies; closing the dialog is up to the listener.
     */
    private void onCancelClick(View view) {
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }

    /**
     * Throttled by view id against repeated taps. Passes whatever selectedTime holds, which is
     * null if no wheel selection or preset has happened.
     */
    private void onSureClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if (this.listener != null) {
            this.listener.onTimeSelected(this.selectedTime);
        }
    }

    public void stopScrolling() {
        this.pickerView.stopScrolling();
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setButtonTexts(String cancel, String sure) {
        this.cancelView.setText(cancel);
        this.sureView.setText(sure);
    }

    public TimeSelectListener listener;

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input is ignored and the previous time is kept. Otherwise the field and the
     * picker are both set, so a Sure tap without scrolling returns this value.
     */
    public void setSelectedTime(String selectedTime) {
        if (TextUtils.isEmpty(selectedTime)) {
            return;
        }
        this.selectedTime = selectedTime;
        this.pickerView.setSelectedTime(selectedTime);
    }

    public interface TimeSelectListener {
        void onTimeSelected(String time);

        void onCancel();
    }

    /**
     * Gives onCancel an empty body, so callers need to implement only onTimeSelected.
     */
    public static abstract class SimpleTimeSelectListener implements TimeSelectListener {

        @Override
        public void onCancel() {

        }
    }
}
