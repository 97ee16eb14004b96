/*
 * Renders user bill categories as a single-choice list. selectedPosition holds the chosen row,
 * with -1 meaning none; taps move the selection, and convert draws the highlight and the check
 * flag from it.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import app.image.ImageLoader;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class BillCategoryAdapter extends SimpleRecyclerAdapter<BillUserCategoryEntity> {
    public int selectedPosition = -1;

    public BillCategoryAdapter(Context context) {
        super(context, R.layout.item_accounting_category_choice);
        setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(View view, int position) {
        // Tapping the row that is already selected does nothing. Otherwise both rows are redrawn:
        // choosing 5 while 2 is selected refreshes 2, then 5. The old index is range-checked
        // because it may be -1 or past the end of a shorter list.
        if (selectedPosition != position) {
            int oldPos = selectedPosition;
            selectedPosition = position;
            if (oldPos >= 0 && oldPos < data.size()) {
                notifyItemChanged(oldPos);
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Only resets the index; visible rows keep their highlight until they are rebound.
     */
    public void clearSelection() {
        selectedPosition = -1;
    }

    @Override
    public void convert(int viewType, ViewHelper helper, BillUserCategoryEntity data) {
        ImageLoader.loadUrlWithPlaceholder(context, (ImageView) helper.findView(R.id.icon), data.getIconFilePath(context), R.drawable.icon_category_moren);
        helper.setText(R.id.name, data.getName())
                .setBackgroundResource(R.id.root,
                        helper.index == selectedPosition ? R.drawable.shape_trans_57b37f_5 : R.drawable.shape_trans_d9d9d9_5)
                .setVisible(R.id.selectFlag, helper.index == selectedPosition);
    }

    public BillUserCategoryEntity getSelectedItem() {
        // Returns null when nothing is selected or when the index no longer fits the data.
        if (selectedPosition >= 0 && selectedPosition < data.size()) {
            return data.get(selectedPosition);
        }
        return null;
    }
}
