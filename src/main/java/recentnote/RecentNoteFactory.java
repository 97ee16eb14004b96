/*
 * Supplies rows to a home-screen widget list. On each data refresh the rows are copied from the
 * static pendingNotes list, and each row gets a fill-in intent naming the click type and carrying
 * the note.
 */
package recentnote;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.NoteEntity;

import java.util.List;

import app.widget.WidgetListFactory;

/**
 * Rows of the recent-notes widget: the notes that BaseNoteWidget last loaded, each opening its note.
 */
public class RecentNoteFactory extends WidgetListFactory<NoteEntity> {

    /**
     * Shared static state. It is read only when onDataSetChanged runs, so it must be set before
     * the widget data is refreshed.
     */
    public static List<NoteEntity> pendingNotes;

    public RecentNoteFactory(Context context, Intent intent, int layoutRes) {
        super(context, intent, layoutRes);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position, NoteEntity item) {
        // An empty title is shown as the no-title string.
        holder.setText(R.id.tv_content, TextUtils.isEmpty(item.getTitle()) ? context.getString(R.string.no_title_note) : item.getTitle());
        Intent fillInIntent = new Intent();
        // The click action type and the note ride as extras. The handler that receives the widget
        // click tells row clicks apart by the action type.
        fillInIntent.putExtra("click_action_type", "click_item_recent_note");
        // The whole entity goes into the intent, so NoteEntity must be Parcelable or Serializable
        // for this overload to apply.
        fillInIntent.putExtra("click_item_recent_note_id", item);
        holder.setOnClickFillIn(R.id.rl_root, fillInIntent);
    }

    @Override
    public void onDataSetChanged() {
        super.onDataSetChanged();
        // Clearing first drops rows for notes no longer pending. A null list leaves the widget
        // empty.
        items.clear();
        if (pendingNotes != null) {
            items.addAll(pendingNotes);
        }
    }
}
