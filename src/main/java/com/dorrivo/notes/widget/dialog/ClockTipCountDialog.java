/*
 * Lets the user step a count between 1 and 99 with minus and plus buttons and hands the value to
 * an OnCheckListener on confirm. The caller sets the starting value with setCount after
 * construction, since countView exists only once initViews has run.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class ClockTipCountDialog extends BaseDialog {

    public TextView countView;
    /**
     * Starts at 0 until setCount; the buttons keep it within 1..99, but setCount stores any value
     * as given.
     */
    public int count;

    public OnCheckListener listener;

    public ClockTipCountDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_clock_tip_count;
    }

    @Override
    public void initViews(View rootView) {
        countView = rootView.findViewById(R.id.count);
        rootView.findViewById(R.id.discount).setOnClickListener(v -> onDecreaseClick(v));
        rootView.findViewById(R.id.increase).setOnClickListener(v -> onIncreaseClick(v));
        rootView.findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick(v));
        rootView.findViewById(R.id.sure).setOnClickListener(v -> onSureClick(v));
    }

    private void onDecreaseClick(View v) {
        // Decrements first, then clamps: from 1 this gives 0, which is clamped back to 1.
        count = MathUtils.clamp(--count, 1, 99);
        countView.setText(String.valueOf(count));
    }

    private void onIncreaseClick(View v) {
        count = MathUtils.clamp(++count, 1, 99);
        countView.setText(String.valueOf(count));
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    public final void onSureClick(View v) {
        // A tap the throttle guard reports as throttled for this button id is dropped before the
        // listener or dismiss.
        if (clickFilter.isThrottledId(v.getId())) {
            return;
        }

        if (listener != null) {
            listener.onCheck(count);
        }

        dismiss();
    }

    public void setCount(int count) {
        this.count = count;
        countView.setText(String.valueOf(count));
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public interface OnCheckListener {
        void onCheck(int count);
    }
}
