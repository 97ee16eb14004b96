/*
 * The setters read dimension and colour resources into public fields and return this, so a
 * decoration is configured in one chain. getItemOffsets splits the horizontal gap between the
 * cells of a row by span index and adds the vertical gap above every row except the first. onDraw
 * paints those offset areas in paint's colour. Until set, spacing is 0 and paint is transparent,
 * so nothing is spaced or drawn.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid item decoration built in steps: a gap between columns, a gap between rows (none on the
 * outer edges) and the colour the gaps are painted in.
 */
public class GridSpacingBuilder extends RecyclerView.ItemDecoration {

    public final Context context;
    public int horizontalSpacing;
    public int verticalSpacing;
    public final Paint paint = new Paint();

    public GridSpacingBuilder(Context context) {
        this.context = context;
        paint.setColor(Color.TRANSPARENT);
    }

    public GridSpacingBuilder setHorizontalSpacing(@DimenRes int dimenId) {
        horizontalSpacing = context.getResources().getDimensionPixelSize(dimenId);
        return this;
    }

    public GridSpacingBuilder setVerticalSpacing(@DimenRes int dimenId) {
        verticalSpacing = context.getResources().getDimensionPixelSize(dimenId);
        return this;
    }

    /**
     * Uses one dimension for both directions.
     */
    public GridSpacingBuilder setSpacingRes(@DimenRes int dimenId) {
        return setHorizontalSpacing(dimenId).setVerticalSpacing(dimenId);
    }

    public GridSpacingBuilder setDividerColor(@ColorRes int colorId) {
        paint.setColor(ContextCompat.getColor(context, colorId));
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        // Defaults for any other layout manager: one column and each item its own row, so only the
        // vertical gap applies.
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // For an item spanning several columns, column is its first span and row is its span
            // group.
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // each column gives up the same share of the gaps, so the cells stay equally wide
        outRect.left = column * horizontalSpacing / spanCount;
        // Example with 3 spans and a 30 px gap: columns 0, 1 and 2 get left/right of 0/20, 10/10
        // and 20/0. Each cell gives up 20 px, and neighbours add up to 30. With one span both
        // sides are 0.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // No top gap on the first row and no bottom gaps at all, so the grid has no outer vertical
        // spacing.
        outRect.top = row > 0 ? verticalSpacing : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A transparent paint would draw nothing, so drawing is skipped.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = layoutManager.getDecoratedLeft(child);
            int top = layoutManager.getDecoratedTop(child);
            int right = layoutManager.getDecoratedRight(child);
            int bottom = layoutManager.getDecoratedBottom(child);
            // Draws three strips per child within its decorated bounds: the left offset, the right
            // offset, and the top offset between the child's own left and right edges.
            canvas.drawRect(left, top, child.getLeft(), bottom, paint);
            canvas.drawRect(child.getRight(), top, right, bottom, paint);
            canvas.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), paint);
        }
    }
}
