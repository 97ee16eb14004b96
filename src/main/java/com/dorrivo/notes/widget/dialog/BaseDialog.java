/*
 * Base for the app's dialogs: each subclass supplies a layout id and wires its views in initViews,
 * and construction then sizes, styles and animates the window. Construction runs init, which
 * inflates the layout, creates the shared click throttle and calls initViews, and only then reads
 * width, height, immersive and fullscreen, so a subclass that sets those fields inside initViews
 * has them applied. When width is left at 0 the context must be an Activity, because the default
 * width is taken from that Activity's screen. show applies the immersive or fullscreen system UI
 * flags again each time the dialog appears.
 */
package com.dorrivo.notes.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import app.ui2.ScreenUtil;
import app.ui2.ThrottleGuard;

public abstract class BaseDialog extends Dialog {

    /**
     * width 0 means use the default screen-based width; height 0 keeps the window's own height.
     */
    public Context context;
    public int width;
    public int height;
    public boolean immersive;
    public boolean fullscreen;
    /**
     * Created before initViews runs, so subclasses can use it from handlers wired there.
     */
    public ThrottleGuard clickFilter;

    /**
     * Only set by the two-argument constructor, and set before init, so initViews can already read
     * it.
     */
    public Intent intent;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Light_Dialog_Alert);

        init(context);
    }

    public final void init(Context context) {
        this.context = context;

        View view = View.inflate(context, getLayoutId(), null);
        setContentView(view);

        this.clickFilter = new ThrottleGuard();
        initViews(view);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(com.dorrivo.notes.R.color.transparent);

            // Default width is the screen width minus dialog_width_space, e.g. a 1080 px screen
            // and a 96 px space give 984 px.
            if (width == 0) {
                width = (int) (ScreenUtil.getScreenWidth((Activity) context)
                        - context.getResources().getDimension(com.dorrivo.notes.R.dimen.dialog_width_space));
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            if (height != 0) {
                attributes.height = height;
            }
            //动画
            attributes.windowAnimations = net.evmedor.androidbaseconfig.R.style.AnimBottomDialog;
            window.setAttributes(attributes);
        }

        // immersive takes precedence when both flags are set.
        if (immersive) {
            applyImmersive();
        } else if (fullscreen) {
            applyFullscreen();
        }
    }

    public void applyImmersive() {
        Window window = getWindow();
        if (window != null) {
            // Lays content out behind the status and navigation bars, hides the navigation bar and
            // lets it reappear only transiently on a swipe.
            final int uiOptions =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(uiOptions);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }
    }

    public void applyFullscreen() {
        Window window = getWindow();
        if (window != null) {
            final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(uiOptions);
            window.setStatusBarColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
    }

    @Override
    public void show() {
        // Same choice as at the end of init, made again on every show before the window appears.
        if (immersive) {
            applyImmersive();
        } else if (fullscreen) {
            applyFullscreen();
        }

        super.show();
    }

    public BaseDialog(@NonNull Context context, Intent intent) {
        super(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        this.intent = intent;
        init(context);
    }

    public abstract int getLayoutId();

    public abstract void initViews(View rootView);
}
