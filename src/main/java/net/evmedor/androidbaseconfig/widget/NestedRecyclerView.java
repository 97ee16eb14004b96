/*
 * A RecyclerView meant to sit inside another scrolling parent, keeping the gesture while it can
 * still scroll the way the finger moves. On touch-down it records the raw start point and blocks
 * the parent from intercepting. On each move with a LinearLayoutManager it hands the gesture back
 * when the list is at an end being dragged past, or the drag runs mostly across its scroll axis. A
 * velocity check can also release the parent when horizontal speed beats vertical.
 */
package net.evmedor.androidbaseconfig.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui2.Logger;

public class NestedRecyclerView extends RecyclerView {

    /**
     * Raw screen coordinates of the touch-down; each move is compared with this point, so
     * decisions use total travel since the gesture began.
     */
    public float downX;
    public float downY;

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getRawX();
            downY = e.getRawY();
            // Keeps the parent from taking the gesture before any move arrives.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                boolean isVertical;

                int scrollRange = 0;
                int scrollOffset = 0;
                int scrollExtent = 0;

                boolean directionValid = true;

                // The scroll axis comes from the layout manager; range, offset and extent are read
                // for that axis only.
                isVertical = layoutManager.canScrollVertically();

                if (isVertical) {
                    scrollRange = computeVerticalScrollRange();
                    scrollOffset = computeVerticalScrollOffset();
                    scrollExtent = computeVerticalScrollExtent();
                } else {
                    scrollRange = computeHorizontalScrollRange();
                    scrollOffset = computeHorizontalScrollOffset();
                    scrollExtent = computeHorizontalScrollExtent();
                }

                Logger.info("range: " + scrollRange + " offset:" + scrollOffset + " extent:" + scrollExtent);

                final float currX = e.getRawX();
                final float currY = e.getRawY();

                if (isVertical) {
                    // Released when at the top and dragging down, at the bottom (offset plus
                    // extent reaching range) and dragging up, or moving more sideways than
                    // vertically. Example: offset 0, down at y 500, now at y 540, so the parent
                    // takes over.
                    if ((scrollOffset == 0 && this.downY < currY) || (scrollOffset + scrollExtent >= scrollRange && this.downY > currY) || Math.abs(this.downX - currX) > Math.abs(this.downY - currY)) {
                        directionValid = false;
                    }
                } else {
                    if ((scrollOffset == 0 && this.downX < currX) || (scrollOffset + scrollExtent >= scrollRange && this.downX > currX) || Math.abs(this.downY - currY) > Math.abs(this.downX - currX)) {
                        directionValid = false;
                    }
                }

                if (!directionValid) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onInterceptTouchEvent(e);
                }

            }

            // A fresh tracker holding only this event, velocity in pixels per second; it also runs
            // for other layout managers and for moves that passed the checks above.
            VelocityTracker velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(e);
            velocityTracker.computeCurrentVelocity(1000);
            float xVelocity = velocityTracker.getXVelocity();
            float yVelocity = velocityTracker.getYVelocity();

            if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }

            velocityTracker.recycle();
        }

        return super.onInterceptTouchEvent(e);
    }
}
