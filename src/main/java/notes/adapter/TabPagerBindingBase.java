/*
 * Chooses the row type and layout for a list that mixes folders and notes. A FolderNode gets the
 * folder type and item_directory; anything else gets the note type and item_note. Every row is
 * enabled.
 */
package notes.adapter;

import com.dorrivo.notes.R;

import app.core2.FolderNode;
import app.ui.MultiTypeDelegate;

public class TabPagerBindingBase implements MultiTypeDelegate<Object> {

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == NoteListAdapter.VIEW_TYPE_FOLDER) {
            return R.layout.item_directory;
        }
        return R.layout.item_note;
    }

    @Override
    public int getItemViewType(Object item, int position) {
        if (item instanceof FolderNode) {
            return NoteListAdapter.VIEW_TYPE_FOLDER;
        }
        return NoteListAdapter.VIEW_TYPE_NOTE;
    }

    @Override
    public boolean isEnabled(Object item, int position) {
        return true;
    }
}
