/*
 * A NestedScrollView whose own touch scrolling can be switched off.
 */
package net.evmedor.androidbaseconfig.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoScrollNestScrollView extends NestedScrollView {

    /**
     * Starts false, so touches do not scroll the view until setEnableScroll(true) is called.
     */
    public boolean enableScroll;

    public NoScrollNestScrollView(@NonNull Context context) {
        super(context);
    }

    public NoScrollNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enableScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Reports the event as consumed without scrolling, so it does not pass on to parent
            // views.
            return true;
        }
    }
}
