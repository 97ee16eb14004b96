/*
 * Shows choice titles and draws a tick on the right of the one selected row.
 */
package app.popup;

import android.content.Context;

import com.dorrivo.notes.R;

import model.BottomChoiceItem;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class TopChooseAdapter extends SimpleRecyclerAdapter<BottomChoiceItem> {
    /**
     * Starts at 0, so the first row shows the tick until another position is set.
     */
    public int selectedPosition;

    public TopChooseAdapter(Context context) {
        super(context, R.layout.item_top_choose);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, BottomChoiceItem popupChoose) {
        helper.setText(R.id.choice, popupChoose.getTitle())
                .setRightDrawable(R.id.choice, selectedPosition == helper.index ? R.drawable.icon_tick_s : 0);
    }

    /**
     * Passing the current position does nothing. Example: moving from 0 to 2 redraws rows 0 and 2,
     * which removes the tick from 0 and draws it on 2.
     */
    public void setSelectedPosition(int choosePoi) {
        if (selectedPosition != choosePoi) {
            int lastPoi = selectedPosition;
            selectedPosition = choosePoi;
            notifyItemChanged(lastPoi);
            notifyItemChanged(selectedPosition);
        }
    }
}
