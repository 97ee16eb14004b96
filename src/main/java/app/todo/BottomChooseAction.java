package app.todo;

import com.dorrivo.notes.db.entity.TodoEntity;

import model.BottomChoiceItem;
import app.popup.BottomSingleCheckPopup;

public class BottomChooseAction extends BottomSingleCheckPopup.SimpleItemSelectListener {
    public final TodoListAdapter adapter;
    public final TodoEntity item;

    public BottomChooseAction(final TodoListAdapter adapter, final TodoEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemSelected(BottomChoiceItem bottomChoose) {
        // Passes the choice's string id as the destination, and the move runs before the dialog
        // closes.
        TodoListAdapter.accessMoveToParent(adapter, item, bottomChoose.getStrId());
        TodoListAdapter.accessMoveDialog(adapter)
                       .dismiss();
    }
}
