/*
 * A ViewPager whose swiping can be switched off through a public flag, which is checked on every
 * touch event and child-scroll query.
 */
package net.evmedor.androidbaseconfig.widget.view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 描述: 可禁止拖动的viewpager
 */
public class MyViewPager extends ViewPager {

    /**
     * 是否能拖动
     */
    public boolean canScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Claiming that the child can scroll makes the pager leave the drag to the child instead
        // of intercepting it, which blocks swipe paging.
        if (!canScroll) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The touch is left unconsumed. setCurrentItem still changes pages while swiping is off.
        if (!canScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
