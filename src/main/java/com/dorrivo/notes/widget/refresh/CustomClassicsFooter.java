/*
 * Library classic footer that adds a centred frame-animation image, which replaces the arrow and
 * title while more items load. onStateChanged drives the footer. Pull-up, release and loading set
 * up the view once per load cycle, guarded by isLoading, and start the animation. Refreshing shows
 * the refreshing title instead. None stops the animation. onFinish clears isLoading so the next
 * load sets up the view again. setNoMoreData hides the image and restores the title.
 */
package com.dorrivo.notes.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CustomClassicsFooter extends ClassicsFooter {

    /**
     * True from the first load-related state until onFinish. It keeps the sequence PullUpToLoad,
     * ReleaseToLoad, Loading from repeating the view swap.
     */
    public boolean isLoading;
    public final ImageView loadingView;
    public final AnimationDrawable loadingAnimation;

    public CustomClassicsFooter(Context context) {
        this(context, null);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingView.setLayoutParams(params);
        addView(loadingView);
        // The cast requires the drawable resource to be a frame animation; any other drawable type
        // throws ClassCastException here in the constructor.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.tab_icon_list_nor);
        loadingView.setBackground(loadingAnimation);
        // These padding values are raw pixels, not dp.
        setPadding(0, 10, 0, 30);
    }

    public void startLoadingAnimation() {
        if(loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    public void stopLoadingAnimation() {
        if(loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The image is hidden and the title shown whether the flag is true or false.
        loadingView.setVisibility(GONE);
        mTitleText.setVisibility(VISIBLE);
        return super.setNoMoreData(noMoreData);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        isLoading = false;
        return super.onFinish(layout, success);
    }

    /**
     * Left empty, so the parent's start animation does not run and the frame animation is the only
     * loading indicator.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // While mNoMoreData is set, every state change is ignored, so the no-more-data title stays
        // in place.
        if(!mNoMoreData) {
            switch (newState) {
                case None:
                    stopLoadingAnimation();
                    break;
                case PullUpToLoad:
                case ReleaseToLoad:
                case Loading:
                    // Later load states in the same cycle only make sure the animation is running.
                    // They skip the visibility changes.
                    if(isLoading) {
                        startLoadingAnimation();
                        return;
                    }
                    isLoading = true;
                    mArrowView.setVisibility(GONE);
                    // The loading text is set even though the title is hidden just below.
                    mTitleText.setText(mTextLoading);
                    loadingView.setVisibility(VISIBLE);
                    mTitleText.setVisibility(GONE);
                    startLoadingAnimation();
                    break;
                case Refreshing:
                    mTitleText.setText(mTextRefreshing);
                    mArrowView.setVisibility(GONE);
                    mTitleText.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stopLoadingAnimation();
                    break;
                default:
                    break;
            }
        }
    }

}
