/*
 * Reserves empty space between list items and draws nothing. The Builder fixes the orientation and
 * the pixel gap once. getItemOffsets alone does the work, giving every item but the last either a
 * bottom gap or a right gap.
 */
package net.evmedor.androidbaseconfig.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the space size between the items of a list, below each item (vertical) or after it
 * (horizontal); the last item gets none.
 */
public class LinearSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean vertical;

    public LinearSpaceDecoration(Builder builder) {
        this.space = builder.space;
        this.vertical = builder.vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every item counts as last, so no gaps are given; for example, with 4
        // items position 3 gets none.
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        if (position == RecyclerView.NO_POSITION || last) {
            outRect.set(0, 0, 0, 0);
        } else if (vertical) {
            outRect.set(0, 0, 0, space);
        } else {
            // Horizontal is the default: unless vertical() was called, the gap goes on the right.
            outRect.set(0, 0, space, 0);
        }
    }

    public static class Builder {
        private final Context context;
        private int space;
        private boolean vertical;

        public Builder(Context context) {
            this.context = context;
        }

        /** The gaps run between items stacked top to bottom. */
        public Builder vertical() {
            this.vertical = true;
            return this;
        }

        public Builder spaceRes(int dimenRes) {
            // Until this is called the space is 0, so every offset is empty.
            this.space = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public LinearSpaceDecoration build() {
            return new LinearSpaceDecoration(this);
        }
    }
}
