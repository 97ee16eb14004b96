/*
 * Holds EndDateOption items and redraws only the rows whose selected state changes.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorrivo.notes.R;

import java.util.List;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

/**
 * The end-date choices as a grid of labels; the selected one is shown selected.
 */
public class EndDateAdapter extends SimpleRecyclerAdapter<EndDateOption> {

    /**
     * -1 means nothing is selected; convert compares it with each row's index.
     */
    public int selectedPosition = -1;

    public EndDateAdapter(Context context) {
        super(context, R.layout.item_end_date_pick);
    }

    public void addItem(EndDateOption option) {
        add(option);
    }

    public List<EndDateOption> getItems() {
        return getData();
    }

    /**
     * Redraws the old row and the new one, so selecting 2 after 0 refreshes rows 0 and 2. The old
     * row is checked against the item count, which skips the starting -1; the new position is not
     * checked.
     */
    public void setSelectedPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0 && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public void convert(int type, ViewHelper helper, EndDateOption item) {
        // The item layout's root must be a TextView, since it is cast directly.
        TextView text = (TextView) helper.rootView;
        text.setText(item.text);
        text.setSelected(helper.index == selectedPosition);
    }
}
