/*
 * A tip dialog whose two buttons both just dismiss it; touching outside does not cancel it.
 */
package com.dorrivo.notes.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import app.ui2.ScreenUtil;

public class ClockMonthTipDialog extends BaseDialog {

    public ClockMonthTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_clock_month_tip;
    }

    @Override
    public void initViews(View rootView) {
        // Set inside initViews so BaseDialog applies it right afterwards; e.g. a 2340 px tall
        // screen with a 400 px dimension gives 2340 - 800 = 1540 px.
        height = ScreenUtil.getScreenHeight((Activity) context)
                - context.getResources().getDimensionPixelSize(R.dimen.dp_142) * 2;

        setCanceledOnTouchOutside(false);

        rootView.findViewById(R.id.monthDescriptionSure).setOnClickListener(v -> onSureClick(v));
        rootView.findViewById(R.id.monthDescriptionClose).setOnClickListener(v -> onCloseClick(v));
    }

    public final void onSureClick(View v) {
        dismiss();
    }

    public final void onCloseClick(View v) {
        dismiss();
    }
}
