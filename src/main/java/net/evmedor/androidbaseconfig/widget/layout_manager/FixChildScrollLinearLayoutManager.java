/*
 * A LinearLayoutManager whose only change is to refuse a child's request to be scrolled into view,
 * for example when the child takes focus. All other layout and scrolling behaves as in the parent
 * class.
 */
package net.evmedor.androidbaseconfig.widget.layout_manager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixChildScrollLinearLayoutManager extends LinearLayoutManager {
    public FixChildScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public FixChildScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixChildScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returning false without scrolling tells RecyclerView that nothing moved, so focus
        // changes inside children leave the list where it is.
        return false;
    }

}
