/*
 * Lists day labels as strings, drawing the selected one filled green with white text, and parses
 * the selected label back to an int.
 */
package accounting;

import android.content.Context;

import com.dorrivo.notes.R;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class DayPickerAdapter extends SimpleRecyclerAdapter<String> {

    /**
     * Defaults to 0, the first row, whose text convert hides.
     */
    public int selectedPosition;

    public DayPickerAdapter(Context context) {
        super(context, R.layout.item_custom_day);
    }

    @Override
    public void convert(int viewType, ViewHelper holder, String data) {
        // Row 0's text is hidden; every other row shows its label.
        holder.setVisible(R.id.text, holder.index != 0)
                .setText(R.id.text, data)

                .setBackgroundResource(R.id.text, holder.index == selectedPosition ?
                        R.drawable.shape_57b37f_5 : R.drawable.shape_f5f5f5_5)
                .setTextColorResource(R.id.text, holder.index == selectedPosition ? R.color.white : R.color.color_252525)
        ;
    }

    public int getSelectedValue() {
        // The selected string must be a decimal integer, or parseInt throws.
        return Integer.parseInt(data.get(selectedPosition));
    }

    public void setSelectedPosition(int choicePosition) {
        if (choicePosition == selectedPosition) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = choicePosition;

        // The old and new rows are both redrawn with no range check, so the position must lie
        // inside the list.
        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
    }
}
