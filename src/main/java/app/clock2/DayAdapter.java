/*
 * Shows selectable day cells and keeps separate zero-based selection lists for week and month
 * mode. setWeekMode points currentChoices at one of those lists, so it must run before any click,
 * bind or choice method. Each toggle tells the choose-all listener whether every cell is now
 * selected. getChoiceDays turns the selections into 1-based day numbers.
 */
package app.clock2;

import android.content.Context;
import android.view.View;

import model.DayItem;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import com.dorrivo.notes.R;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter extends SimpleRecyclerAdapter<DayItem> {

    public boolean isWeek;
    public ArrayList<Integer> weekChoices = new ArrayList<>();
    public ArrayList<Integer> monthChoices = new ArrayList<>();
    /**
     * Aliases weekChoices or monthChoices, so changes here modify that mode's stored list.
     */
    public List<Integer> currentChoices;
    public OnChooseAllListener chooseAllListener;

    public DayAdapter(Context context) {
        super(context, R.layout.item_cycle);

        setOnItemClickListener((v, pos) -> onItemToggle(v, pos));
    }

    private void onItemToggle(View v, int pos) {
        if (currentChoices.contains(pos)) {
            // The cast makes remove drop the value pos rather than the element at index pos.
            currentChoices.remove((Integer) pos);
        } else {
            currentChoices.add(pos);
        }

        if (chooseAllListener != null) {
            // Everything counts as chosen when the selection size equals the number of cells.
            chooseAllListener.onChooseAll(currentChoices.size() == data.size());
        }
        notifyItemChanged(pos);
    }

    /**
     * Clears the selection, and when asked, selects every index from 0 to the item count minus
     * one.
     */
    public void chooseAll(boolean isChooseAll) {
        currentChoices.clear();
        if (isChooseAll) {
            for (int i = 0; i < data.size(); i++) {
                currentChoices.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public void setChoices(List<Integer> choices) {
        currentChoices.clear();
        currentChoices.addAll(choices);
        notifyDataSetChanged();
    }

    /**
     * Fills the stored list for the given mode without rebinding and without switching
     * currentChoices.
     */
    public void setChoicesByMode(boolean isWeek, List<Integer> choices) {
        ArrayList<Integer> targetChoices = isWeek ? weekChoices : monthChoices;
        targetChoices.clear();
        targetChoices.addAll(choices);
    }

    @Override
    public void convert(int whichLayout, ViewHelper holder, DayItem item) {
        // A cell's index in currentChoices decides its green or grey background and its text
        // colour.
        holder.setBackgroundResource(R.id.txt, currentChoices.contains(holder.index) ? R.drawable.shape_57b37f_90 : R.drawable.shape_f4f4f4_90)
                .setTextColorResource(R.id.txt, currentChoices.contains(holder.index) ? R.color.color_ffffff : R.color.color_a2a2a2)
                .setText(R.id.txt, item.getName());
    }

    /**
     * Converts indices to 1-based days, so positions 0 and 2 become days 1 and 3.
     */
    public List<Integer> getChoiceDays() {
        List<Integer> selected = new ArrayList<>();
        for (Integer position : currentChoices) {
            selected.add(position + 1);
        }
        return selected;
    }

    public ArrayList<Integer> getChoices(boolean isWeek) {
        // Returns the live list, so changes by the caller alter the adapter's selection.
        return isWeek ? weekChoices : monthChoices;
    }

    public void setWeekMode(boolean isWeek) {
        this.isWeek = isWeek;
        this.currentChoices = isWeek ? weekChoices : monthChoices;
    }

    public void setOnChooseAllListener(OnChooseAllListener chooseAllListener) {
        this.chooseAllListener = chooseAllListener;
    }

    public interface OnChooseAllListener {
        void onChooseAll(boolean isChooseAll);
    }
}
