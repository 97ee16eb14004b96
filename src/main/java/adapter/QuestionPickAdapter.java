/*
 * Shows question titles and lets the user pick any number of them: tapping a row adds its title to
 * selectedTitles or removes it, and each row's icon shows only while its title is in that list.
 */
package adapter;

import android.content.Context;
import android.view.View;

import com.dorrivo.notes.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class QuestionPickAdapter extends SimpleRecyclerAdapter<String> {

    public List<String> selectedTitles = new ArrayList<>();


    public QuestionPickAdapter(Context context ) {
        super(context, R.layout.item_question);

        setOnItemClickListener((v, p) -> {
            toggleSelection(v,p);
        });
    }
    /**
     * Selection is kept by title value, so rows with equal titles toggle together; only the tapped
     * row is redrawn.
     */
    private void  toggleSelection(View view ,int pos){
        if (selectedTitles.contains(getItem(pos))){
            selectedTitles.remove(getItem(pos));
        }else{
            selectedTitles.add(getItem(pos));
        }
        notifyItemChanged(pos);
    }



    @Override
    public void convert(int viewType, ViewHelper h, String item) {

        h.setText(R.id.title, item)
        .setVisible(R.id.selIcon, selectedTitles.contains(getItem(h.index)));
    }


    /**
     * Returns the live selection list, not a copy.
     */
    public List<String> getSelectedItems() {
        return selectedTitles;
    }
}
