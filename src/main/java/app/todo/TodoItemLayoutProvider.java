package app.todo;

import com.dorrivo.notes.R;

import app.model.ThreadPool;
import app.ui.ItemLayoutProvider;

public class TodoItemLayoutProvider implements ItemLayoutProvider<Object> {
    @Override
    public int getLayoutId(int type) {
        // Type 0 comes from getItemType for ThreadPool entries; every other item uses type 1.
        if (type == 0) {
            return R.layout.item_directory;
        } else {
            return R.layout.item_todo;
        }
    }

    @Override
    public int getItemType(Object item, int position) {
        if (item instanceof ThreadPool) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean isEnabled(Object item, int position) {
        // Every row accepts clicks, whatever its type.
        return true;
    }
}
