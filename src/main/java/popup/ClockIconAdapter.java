/*
 * Binds clock icons in a grid with a single tapped selection shown as a ring background; each page
 * in ClockIconChoosePopup has its own instance, so the selection is kept per page.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockIconEntity;

public class ClockIconAdapter extends SimpleRecyclerAdapter<ClockIconEntity> {

    /**
     * Defaults to 0 and changes only on taps, so the first icon of a non-empty page is selected
     * from the start.
     */
    public int selectedPosition;

    public ClockIconAdapter(Context context) {
        super(context, R.layout.item_icon_choose);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, ClockIconEntity item) {
        ImageLoader.loadUrlWithPlaceholder(context, (ImageView) helper.findView(R.id.icon),
                item.getIconFilePath(context), R.drawable.icon_daka);
        helper.setBackgroundResource(R.id.icon, helper.index == selectedPosition ?
                R.drawable.shape_trans_57b37f_width2_90 : R.color.transparent);
        helper.setOnClick(R.id.icon, view -> onItemClick(helper, view));
    }

    private void onItemClick(ViewHelper helper, View view) {
        if (selectedPosition != helper.index) {
            int tempPosition = selectedPosition;
            this.selectedPosition = helper.index;
            notifyItemChanged(tempPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    public ClockIconEntity getSelectedItem() {
        // Null for an empty page, which makes the popup's confirm do nothing.
        return selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }
}
