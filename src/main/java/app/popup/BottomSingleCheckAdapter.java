/*
 * Binds choice items into rows with an icon, a title and a check flag, and keeps the checked row
 * positions in checkedPositions. In single mode a tap moves the one check to the tapped row. In
 * multi mode taps toggle rows on and off, up to maxCheckNum. Each change redraws only the affected
 * rows with a "refresh" payload, and bindPayloads re-reads just the flag from the same list.
 */
package app.popup;

import android.content.Context;

import com.dorrivo.notes.R;

import java.util.ArrayList;
import java.util.List;

import model.BottomChoiceItem;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.ToastUtil;

public class BottomSingleCheckAdapter extends SimpleRecyclerAdapter<BottomChoiceItem> {
    /**
     * Caps the number of checks in multi mode; single mode never reads it.
     */
    public int maxCheckNum = 1;
    public boolean multiCheck;

    /**
     * Holds adapter positions, not item ids; convert and bindPayloads look up helper.index in it.
     */
    public final List<Integer> checkedPositions = new ArrayList<>();

    public BottomSingleCheckAdapter(Context context) {
        super(context, R.layout.item_bottom_single_check);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, BottomChoiceItem popupChoose) {
        helper.setImageResource(R.id.icon, popupChoose.getIcon())
              .setText(R.id.choice, popupChoose.getTitle())
              .setVisible(R.id.selectFlag, checkedPositions.contains(helper.index));
    }

    @Override
    public void bindPayloads(int viewType, ViewHelper helper, BottomChoiceItem popupChoose, List<Object> payloads) {
        helper.setVisible(R.id.selectFlag, checkedPositions.contains(helper.index));
    }

    public List<Integer> getCheckedPositions() {
        return checkedPositions;
    }

    // Clears every check and redraws the rows that were checked
    public void refreshCheckedItems() {
        if (!checkedPositions.isEmpty()) {
            // The copy keeps the old positions after the clear, so each redrawn row finds an empty
            // list and hides its flag.
            List<Integer> cache = new ArrayList<>(checkedPositions);
            checkedPositions.clear();
            for (Integer index : cache) {
                notifyItemChanged(index, "refresh");
            }
        }
    }

    /**
     * An empty list takes the position in either mode. Example with multiCheck, maxCheckNum 2 and
     * checks [1, 3]: tapping 3 removes it, while tapping 5 hits the limit, shows the toast and
     * adds nothing.
     */
    public void toggleChecked(int choosePoi) {
        if (!checkedPositions.isEmpty()) {
            if (multiCheck) {
                if (checkedPositions.contains(choosePoi)) {
                    // The cast makes List.remove(Object) remove this value rather than the element
                    // at that index.
                    checkedPositions.remove((Integer) choosePoi);
                } else {
                    int count = checkedPositions.size();
                    if (count == maxCheckNum) {
                        ToastUtil.postShortToast(context, context.getString(R.string.max_choose_, maxCheckNum));
                    } else {
                        checkedPositions.add(choosePoi);
                    }
                }
            } else {
                // In single mode the list holds one entry, so index 0 is the previous check; that
                // row is redrawn after the swap. Tapping the checked row again leaves it checked.
                Integer oldIndex = checkedPositions.get(0);
                checkedPositions.clear();
                checkedPositions.add(choosePoi);
                notifyItemChanged(oldIndex, "refresh");
            }
        } else {
            checkedPositions.add(choosePoi);
        }
        // The tapped row is redrawn in every branch, including when the limit blocked the add.
        notifyItemChanged(choosePoi, "refresh");
    }

    public void setCheckMode(boolean multiCheck, int maxCheckNum) {
        this.multiCheck = multiCheck;
        this.maxCheckNum = maxCheckNum;
    }
}
