/*
 * Shows each Note as an item_history_note row with a version title and its modify time. Tapping a
 * row opens that note in CreateActivity under the same title. Both the row and the opened screen
 * use titleAt, so the labels always match.
 */
package adapter;

import android.content.Context;
import android.view.View;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;

import java.util.List;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import net.evmedor.retrofit.bean.res.Note;

/**
 * The versions of one note, the current one first; a row opens that version read-only.
 */
public class BaseBinding extends SimpleRecyclerAdapter<Note> {

    public BaseBinding(Context context) {
        super(context, R.layout.item_history_note);
        setOnItemClickListener(this::openVersion);
    }

    public void setItems(List<Note> notes) {
        setData(notes);
    }

    /**
     * Position 0 is always labelled the current version, whatever its version number. Any other
     * row uses version_ with the note's own number, so a note of version 3 shows that 3.
     */
    private String titleAt(int position) {
        return position == 0 ? context.getString(R.string.current_version)
                : context.getString(R.string.version_, String.valueOf(getItem(position).getVersion()));
    }

    @Override
    public void convert(int type, ViewHelper holder, Note note) {
        // Uses holder.index for the title, so the title follows the row's position rather than the
        // note.
        holder.setText(R.id.title, titleAt(holder.index))
                .setText(R.id.time, note.getModifyTime());
    }

    private void openVersion(View view, int position) {
        CreateActivity.openHistoryNote(context, titleAt(position), new NoteEntity(getItem(position)));
    }
}
