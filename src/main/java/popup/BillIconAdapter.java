/*
 * Binds bill category icons in a grid and tracks one selected position, drawing a ring background
 * on it and a transparent one elsewhere; BillCategoryPopup reads and sets that position.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillIconEntity;

public class BillIconAdapter extends SimpleRecyclerAdapter<BillIconEntity> {

    /**
     * Starts at 0, so the first icon counts as selected as soon as data exists.
     */
    public int selectedPosition;

    public BillIconAdapter(Context context) {
        super(context, R.layout.item_icon_choose);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, BillIconEntity item) {
        ImageLoader.loadUrlWithPlaceholder(context, (ImageView) helper.findView(R.id.icon),
                item.getIconFilePath(context), R.drawable.icon_category_moren);
        helper.setBackgroundResource(R.id.icon, helper.index == selectedPosition ?
                R.drawable.shape_trans_57b37f_width2_90 : R.color.transparent);
        helper.setOnClick(R.id.icon, view -> onItemClick(helper, view));
    }

    private void onItemClick(ViewHelper helper, View view) {
        if (selectedPosition != helper.index) {
            int tempPosition = selectedPosition;
            this.selectedPosition = helper.index;
            // Both the old and the new position are rebound so the ring moves from one cell to the
            // other.
            notifyItemChanged(tempPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    public BillIconEntity getSelectedItem() {
        // Null when the position is past the data, for example while the list is empty.
        return selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    public void setSelectedPosition(int choicePoi) {
        if (choicePoi != selectedPosition) {
            int oldPos = selectedPosition;
            selectedPosition = choicePoi;
            // Positions past the current data are not notified, so a preselection set before the
            // icons load is only stored.
            if (oldPos < data.size()) {
                notifyItemChanged(oldPos);
            }
            if (selectedPosition < data.size()) {
                notifyItemChanged(selectedPosition);
            }
        }
    }
}
