package com.dorrivo.notes.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dorrivo.notes.R;

import h.o0_2;

import kc.f_2;

/**
 * Footer that hides its text and shows an animated image while loading more.
 */
public class CustomClassicsFooter extends ClassicsFooter {

    /**
     * Three states share the loading branch below. This flag keeps repeated callbacks from redoing
     * the view switch until f clears it.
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
        // The drawable resource must be an animation-list, or this cast throws.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.tab_icon_list_nor);
        loadingView.setBackground(loadingAnimation);
        // Padding is in raw pixels, not dp.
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

    /**
     * d is made visible and the image hidden before the superclass handles noMoreData.
     */
    @Override
    public boolean b(boolean noMoreData) {
        loadingView.setVisibility(GONE);
        d.setVisibility(VISIBLE);
        return super.b(noMoreData);
    }

    @Override
    public int f(@o0_2 f_2 layout, boolean success) {
        isLoading = false;
        return super.f(layout, success);
    }

    /**
     * Left empty so the superclass code for l does not run.
     */
    @Override
    public void l(@o0_2 f_2 layout, int height, int maxDragHeight) {
    }

    @Override
    public void o(@o0_2 f_2 refreshLayout, @o0_2 RefreshState oldState, @o0_2 RefreshState newState) {
        // While A is true, state changes leave the views untouched.
        if(!A) {
            switch (newState) {
                case None:
                    stopLoadingAnimation();
                    break;
                case PullUpToLoad:
                case ReleaseToLoad:
                case Loading:
                    // Returns early on repeated calls; isLoading stays true until f runs.
                    if(isLoading) return;
                    isLoading = true;
                    e.setVisibility(GONE);
                    d.setText(v);
                    loadingView.setVisibility(VISIBLE);
                    d.setVisibility(GONE);
                    startLoadingAnimation();
                    break;
                case Refreshing:
                    d.setText(w);
                    e.setVisibility(GONE);
                    d.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stopLoadingAnimation();
                    break;
                default:
                    break;
            }
        }
    }

}
