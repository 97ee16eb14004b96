/*
 * Adds a gap after each item of a list and paints it when a colour was given. getItemOffsets and
 * onDraw share hidden() and isHorizontal(), so the painted strip always matches the reserved
 * space. Orientation is read from the layout manager on every call, and any manager that is not a
 * horizontal LinearLayoutManager is treated as vertical. Unlike DividerDecoration, the last item
 * gets a gap too unless the HideDivider rule hides it.
 */
package net.evmedor.androidbaseconfig.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the divider size after each item of a linear list (to the right in a horizontal one,
 * below in a vertical one), painted in the divider colour when one is set. Items for which the
 * hide rule answers true get no gap.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Rule supplied by the caller, asked for each adapter position in both the offset and draw
     * passes; it should give the same answer both times, or a strip is painted over content or
     * left empty.
     */
    public interface HideDivider {
        boolean shouldHide(int position, RecyclerView parent);
    }

    private final int size;
    private final Paint paint;
    private final HideDivider hideDivider;

    public DividerItemDecoration(Builder builder) {
        this.size = builder.size;
        this.hideDivider = builder.hideDivider;
        // A colour of 0, either never set or a resource that resolves to transparent, leaves paint
        // null. The gaps are still reserved but nothing is drawn in them.
        if (builder.color != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(builder.color);
        } else {
            paint = null;
        }
    }

    private boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also counts as
        // horizontal here.
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private boolean hidden(int position, RecyclerView parent) {
        // Views without an adapter position never get a gap, and the hide rule is asked only about
        // real positions.
        return position == RecyclerView.NO_POSITION
                || (hideDivider != null && hideDivider.shouldHide(position, parent));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hidden(position, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            // In a horizontal list the gap goes on the right edge; otherwise it goes on the
            // bottom.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // No paint or no size means nothing visible to draw.
        if (paint == null || size <= 0) return;
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hidden(parent.getChildAdapterPosition(child), parent)) continue;
            if (horizontal) {
                // Fills the reserved strip right of the child across its full height, with no
                // inset.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                // Fills the reserved strip below the child across its full width, with no margin.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;
        private HideDivider hideDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Raw pixels; this and setSizeRes write the same field, so whichever is called last sets
         * the size.
         */
        public Builder setDividerSize(int px) {
            this.size = px;
            return this;
        }

        /**
         * Resolves the dimension resource to pixels at once.
         */
        public Builder setSizeRes(int dimenRes) {
            this.size = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * A resource that resolves to transparent leaves the divider unpainted, just as never
         * calling this does.
         */
        public Builder setColorRes(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setHideDivider(HideDivider hideDivider) {
            this.hideDivider = hideDivider;
            return this;
        }

        public DividerItemDecoration build() {
            return new DividerItemDecoration(this);
        }
    }
}
