/*
 * Holds TagEntity rows bound to item_label, blocks duplicate ids, and lets each row's cancel icon
 * remove its own tag while editing is on.
 */
package adapter;

import android.content.Context;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

/**
 * The labels of the item being edited; while editable each label shows a cancel icon that removes
 * it.
 */
public class TagAdapter extends SimpleRecyclerAdapter<TagEntity> {

    /**
     * Starts editable, so cancel icons show until setEditable(false) is called.
     */
    private boolean editable = true;

    public TagAdapter(Context context) {
        super(context, R.layout.item_label);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds every row so each cancel icon's visibility follows the new flag.
        notifyDataSetChanged();
    }

    public List<TagEntity> getTags() {
        // Returns a copy, so callers can change the list without touching the adapter's rows.
        return new ArrayList<>(data);
    }

    public void addTag(TagEntity tag) {
        // A tag whose id is already present is silently ignored; equality is by id, not by object.
        for (TagEntity item : data) {
            if (item.getId().equals(tag.getId())) {
                return;
            }
        }
        add(tag);
    }

    public void setTags(List<TagEntity> tags) {
        setData(tags);
    }

    @Override
    public void convert(int type, ViewHelper holder, TagEntity tag) {
        holder.setText(R.id.label, tag.getName())
                .setVisible(R.id.cancel, editable)
                .setOnClick(R.id.cancel, view -> remove(tag));
    }
}
