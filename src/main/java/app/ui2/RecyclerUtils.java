/*
 * Finds the lowest adapter position on screen for linear, grid (a linear subclass) and staggered
 * layouts, and gives NO_POSITION for any other layout manager or none.
 */
package app.ui2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * First visible adapter position of a list, or RecyclerView.NO_POSITION when there is none.
 */
public class RecyclerUtils {

    public static int findFirstVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null makes the manager allocate a new array with one entry per span. Each
            // entry is that span's first visible position.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int first = RecyclerView.NO_POSITION;
            for (int position : positions) {
                // Empty spans report NO_POSITION (-1) and are skipped, and the smallest real
                // position is kept: spans [4, -1, 2] give 2, and [-1, -1] stay NO_POSITION.
                if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                    first = position;
                }
            }
            return first;
        }
        // A null layout manager fails both instanceof checks, so a RecyclerView with no manager
        // also ends up here.
        return RecyclerView.NO_POSITION;
    }
}
