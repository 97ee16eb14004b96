/*
 * Reserves a gap under the items of a vertical list and, when a colour was given, paints it.
 * hasDivider is the one test used by both getItemOffsets and onDraw, so the painted strip always
 * lies in reserved space; showLastDivider extends it to the final item. Gaps always go below
 * items. Several Builder methods are alternative names: spaceRes sets the same size as sizeRes,
 * and vertical() sets nothing.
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
 * A gap of the divider size between the items of a vertical list, painted in the divider colour
 * (inset by the margin on both sides) when one is set; the last item gets one only when asked.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final int margin;
    private final boolean showLastDivider;
    private final Paint paint;

    public LinearItemDecoration(Builder builder) {
        this.size = builder.size;
        this.margin = builder.margin;
        this.showLastDivider = builder.showLastDivider;
        // Colour 0 leaves paint null: gaps are still reserved but show whatever lies behind the
        // list.
        if (builder.color != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(builder.color);
        } else {
            paint = null;
        }
    }

    /**
     * The last item is at getItemCount() - 1; for example, with 5 items position 4 is last. With
     * no adapter every item counts as last, so gaps then appear only when showLastDivider is set.
     */
    private boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        return !last || showLastDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without paint or with a size of zero or less there is nothing visible to draw.
        if (paint == null || size <= 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) continue;
            // Inset by margin on both sides; for example, margin 12 on a child spanning x 0..300
            // fills 12..288, from the child's bottom down by size pixels.
            c.drawRect(child.getLeft() + margin, child.getBottom(), child.getRight() - margin, child.getBottom() + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;
        private int margin;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /** The gaps run between items stacked top to bottom. */
        public Builder vertical() {
            // Sets nothing: this class places its gaps below items whatever is called.
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public Builder sizeRes(int dimenRes) {
            this.size = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * Writes the same field as sizeRes, so whichever of the two runs last sets the size.
         */
        public Builder spaceRes(int dimenRes) {
            return sizeRes(dimenRes);
        }

        public Builder colorRes(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * Resolved to pixels now; without this call the strip spans the child's full width.
         */
        public Builder marginRes(int dimenRes) {
            this.margin = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public LinearItemDecoration build() {
            return new LinearItemDecoration(this);
        }
    }
}
