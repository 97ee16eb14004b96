/*
 * Draws a solid line under RecyclerView items. getItemOffsets reserves height pixels below each
 * item except the last, and onDraw paints a rectangle into exactly that strip; both use the same
 * position test, so they stay in step. The Builder resolves the colour and margin resources
 * through its Context as they are set. The decoration keeps only the resulting pixel and ARGB
 * values.
 */
package net.evmedor.androidbaseconfig.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the divider height under every item but the last of a vertical list, painted in the
 * divider colour and inset by the margin on both sides.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerDecoration(Builder builder) {
        this.height = builder.height;
        this.margin = builder.margin;
        paint.setColor(builder.color);
    }

    /**
     * The last item sits at getItemCount() - 1. With no adapter, every item counts as last, so no
     * divider appears.
     */
    private static boolean isLast(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with NO_POSITION, such as those being removed, get no gap, just like the last
        // item.
        if (position == RecyclerView.NO_POSITION || isLast(position, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A zero or negative height reserves no space, so there is nothing to paint.
        if (height <= 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(position, parent)) continue;
            // The strip starts at the child's bottom edge, inside the offset reserved below it.
            // For example, height 2 and margin 16 on a child spanning x 0..360 fill x 16..344 and
            // y bottom..bottom+2.
            c.drawRect(child.getLeft() + margin, child.getBottom(), child.getRight() - margin, child.getBottom() + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int color;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes a colour resource id and stores the resolved ARGB value; without this call the
         * colour stays 0, which is fully transparent.
         */
        public Builder color(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * Takes raw pixels, whereas margin takes a dimension resource and converts it.
         */
        public Builder dividerHeight(int px) {
            this.height = px;
            return this;
        }

        public Builder margin(int dimenRes) {
            this.margin = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
