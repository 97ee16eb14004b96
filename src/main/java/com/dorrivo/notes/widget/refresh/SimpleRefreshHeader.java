/*
 * Pull-to-refresh header made of a centred LinearLayout holding one image whose background is a
 * frame animation. While the user drags, onMoving plays the animation only when the pull percent
 * has changed by more than 0.009 since the last call, so it runs while the finger moves and pauses
 * when it stops. Once onStartAnimator begins the refresh, the animation runs continuously until
 * onFinish. Several other callbacks are empty, and horizontal drag and autoOpen are turned off.
 */
package com.dorrivo.notes.widget.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dorrivo.notes.R;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class SimpleRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Loaded once in initView and shared by the start and stop helpers.
     */
    public AnimationDrawable animation;
    /**
     * The pull percent from the previous onMoving call, used to detect whether the drag is still
     * moving.
     */
    public float lastPercent;
    /**
     * True between onStartAnimator and onFinish. While set, drag movement neither starts nor stops
     * the animation.
     */
    public boolean isRefreshing;

    public SimpleRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public SimpleRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by all three constructors, so every way of building the header gets the image and
     * padding.
     */
    public final void initView(Context context) {
        ImageView imageView = new ImageView(context);
        // The cast requires the drawable resource to be a frame animation; any other drawable type
        // throws ClassCastException.
        animation = (AnimationDrawable) getResources().getDrawable(R.drawable.tab_icon_list_nor);
        imageView.setBackground(animation);
        addView(imageView);
        setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp.
        setPadding(0, 30, 0, 30);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        isRefreshing = false;
        stopLoadingAnimation();
        // Returns 0, asking for no extra delay before the header closes.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        isRefreshing = true;
        startLoadingAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if(!isRefreshing) {
            // Example: going from 0.400 to 0.405 changes the percent by 0.005, so the animation
            // stops. Going from 0.40 to 0.42 changes it by 0.02, so it starts.
            if(Math.abs(lastPercent - percent) > 0.009) {
                startLoadingAnimation();
            } else {
                stopLoadingAnimation();
            }
        }
        // Updated even while refreshing, so after onFinish the next comparison starts from the
        // current position.
        lastPercent = percent;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Returning false means this header does not open itself on request.
        return false;
    }

    public void startLoadingAnimation() {
        if(animation != null && !animation.isRunning()) {
            animation.start();
        }
    }

    public void stopLoadingAnimation() {
        if(animation != null && animation.isRunning()) {
            animation.stop();
        }
    }
}
