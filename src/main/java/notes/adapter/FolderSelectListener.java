/*
 * Binds one note and a move-or-copy choice to a folder sheet pick. The picked item's string id
 * becomes the target, the adapter moves or copies the note there, and only after that is the
 * adapter's folder popup closed.
 */
package notes.adapter;

import com.dorrivo.notes.db.entity.NoteEntity;

import app.popup.BottomSingleCheckPopup;
import model.BottomChoiceItem;

public class FolderSelectListener implements BottomSingleCheckPopup.OnItemSelectListener {
    public final NoteListAdapter adapter;
    public final NoteEntity note;
    public final boolean isMove;

    public FolderSelectListener(NoteListAdapter adapter, NoteEntity note, boolean isMove) {
        this.adapter = adapter;
        this.note = note;
        this.isMove = isMove;
    }

    @Override
    public void onItemSelected(BottomChoiceItem item) {
        adapter.moveOrCopyNote(note, item.getStrId(), isMove);
        adapter.folderPopup.dismiss();
    }
}
