/*
 * Only the nested Callback interface is declared; ItemTouch itself has no fields or methods.
 */
package drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch handling of a list whose rows slide: the list asks its callback which rows are headers
 * and tells it where a row was slid.
 */
public class ItemTouch {

    public interface Callback {
        boolean isCategoryPosition(int position);

        void onItemSlide(RecyclerView.ViewHolder viewHolder, int position, float x, float y);
    }
}
