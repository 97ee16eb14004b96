package app.todo;

import com.dorrivo.notes.R;

import app.core2.FolderNode;
import app.ui.MultiTypeDelegate;

public class TodoItemLayoutProvider implements MultiTypeDelegate<Object> {
    @Override
    public int getLayoutId(int type) {
        if (type == 0) {
            return R.layout.item_directory;
        } else {
            return R.layout.item_todo;
        }
    }

    @Override
    public int getItemViewType(Object item, int position) {
        if (item instanceof FolderNode) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean isEnabled(Object item, int position) {
        // Every row is enabled, whatever the item or position.
        return true;
    }
}
