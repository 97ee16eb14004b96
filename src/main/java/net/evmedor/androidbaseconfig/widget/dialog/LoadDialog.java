/*
 * Shows a loading dialog: a rotating image with a message, in a window that has no title and no
 * background. The window is fullscreen, half transparent and cancelable. onCreate inflates the
 * layout, finds both views and shows either the default string resource or a message stored
 * earlier. onStart, which the Dialog runs after onCreate, starts the rotation on the image found
 * there.
 */
package net.evmedor.androidbaseconfig.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.evmedor.androidbaseconfig.R;

/**
 * 加载圈
 */
public class LoadDialog extends Dialog {
    public ImageView progressImage;
    public TextView messageView;
    public String message;

    public LoadDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only null or empty text is skipped. Text set before the dialog is created is stored and applied
     * in onCreate.
     */
    public void setMessage(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(message) && messageView != null)
            messageView.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature requested after the content is
        // added throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明背景

        // 透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // An alpha of 0.5 makes the whole dialog half transparent, and a dimAmount of 0 leaves the
        // screen behind it undimmed.
        params.alpha = 0.5f;
        params.dimAmount = 0.0f;
        getWindow().setAttributes(params);

        // 视图
        setContentView(R.layout.view_loading);
        // The Back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.define_progress_tvMessage);
        // The default text goes first, and a non-empty stored message then replaces it.
        messageView.setText(R.string.base_recognizing);
        if (!TextUtils.isEmpty(message))
            messageView.setText(message);
        progressImage = (ImageView) findViewById(R.id.define_progress);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The animation is loaded again on every start, so the rotation restarts each time the
        // dialog is shown.
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate); //匀速旋转
        rotate.setInterpolator(new LinearInterpolator());
        progressImage.startAnimation(rotate);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
