/*
 * Sets up a bottom-anchored dialog that spans the full screen width, leaves the screen behind it
 * undimmed and does not close on an outside touch. initViews creates a fresh ThrottleGuard, which
 * stays null until then, and setTodo stores a flag that callers can set before or after showing.
 */
package com.dorrivo.notes.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dorrivo.notes.R;

import app.ui2.ScreenUtil;
import app.ui2.ThrottleGuard;

public class QuickCreateDialog extends BaseDialog {
    public ThrottleGuard throttleGuard;
    public boolean todo;

    public QuickCreateDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quick_create;
    }

    @Override
    public void initViews(View rootView) {
        throttleGuard = new ThrottleGuard();
        width = ScreenUtil.getScreenWidth((Activity) context);
        setCanceledOnTouchOutside(false);
        // shown at the bottom without dimming the screen behind it
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0f);
        }
    }

    public void setTodo(boolean todo) {
        this.todo = todo;
    }
}
