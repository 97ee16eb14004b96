package net.evmedor.androidbaseconfig.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the space size after every item of a horizontal list but the last.
 */
public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalSpaceDecoration(Builder builder) {
        this.space = builder.space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        if (position == RecyclerView.NO_POSITION || last) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }

    public static class Builder {
        private final Context context;
        private int space;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder spaceRes(int dimenRes) {
            this.space = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public HorizontalSpaceDecoration build() {
            return new HorizontalSpaceDecoration(this);
        }
    }
}
