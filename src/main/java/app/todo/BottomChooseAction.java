package app.todo;

import com.dorrivo.notes.db.entity.TodoEntity;

import app.choice.BottomChoiceItem;
import app.popup.BottomSingleCheckPopup;

public class BottomChooseAction extends BottomSingleCheckPopup.OnItemSelectListener {
    public final TodoListAdapter adapter;
    public final TodoEntity item;

    public BottomChooseAction(final TodoListAdapter adapter, final TodoEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemSelected(BottomChoiceItem bottomChoose) {
        // The choice is applied before the popup is dismissed.
        TodoListAdapter.onChooseItem(adapter, item, bottomChoose.getType());
        TodoListAdapter.getChoosePopup(adapter)
                       .dismiss();
    }
}
