package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeItemHelper {

    public interface Callback {
        void onItemReleased(RecyclerView.ViewHolder viewHolder, int position, float dx, float dy);

        boolean isFolderPosition(int position);
    }
}
