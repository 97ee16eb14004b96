/*
 * getItemOffsets reserves size pixels under each row that isLast rejects, and onDraw fills exactly
 * that strip beneath each visible child, so the lines always match the space they take. Both
 * depend on isLast giving the same answer for a view.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

/**
 * A line of R.dimen.line_size in R.color.line_color below every row of a vertical list but the
 * last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(RecyclerView recyclerView) {
        // At least one pixel, so a line_size that rounds to 0 still draws a visible line.
        size = Math.max(1, recyclerView.getResources().getDimensionPixelSize(R.dimen.line_size));
        paint.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.line_color));
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, or a list without an
        // adapter, counts as last and gets no line.
        return position == RecyclerView.NO_POSITION || adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
