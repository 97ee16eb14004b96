package popup;

import android.content.Context;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TodoEntity;

import app.todo.item.TodoItemRenderer;

import com.hwangjr.rxbus.annotation.Subscribe;

import com.hwangjr.rxbus.annotation.Tag;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.ui2.EventBusUtils;

public class TodoAdapter extends SimpleRecyclerAdapter<TodoEntity> {
    public String curDate;

    public TodoAdapter(Context context) {
        super(context, R.layout.item_home_day_todo);
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, TodoEntity data) {
        // Passes curDate and false to the shared renderer, so curDate should be set before rows
        // are bound.
        TodoItemRenderer.bind(context, helper, data, curDate, false);
    }

    public void unregister() {
        EventBusUtils.unregisterSafely(this);
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    @Subscribe(tags = {@Tag("COMPLETE_TODO")}, thread = EventThread.MAIN_THREAD)
    public void completeTodo(TodoEntity todoEntity) {
        // Finds the first row whose id equals the event's, sets its completion to 1, and redraws
        // only that row. Row ids must be non-null, events for ids not in the list are ignored, and
        // the loop stops at the first match.
        for (TodoEntity item : data) {
            if (item.getId().equals(todoEntity.getId())) {
                item.setCompletion(1);
                notifyItemChanged(data.indexOf(item));
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("UN_COMPLETE_TODO")}, thread = EventThread.MAIN_THREAD)
    public void unCompleteTodo(TodoEntity todoEntity) {
        // Mirror of completeTodo that sets completion back to 0 on the first matching row.
        for (TodoEntity item : data) {
            if (item.getId().equals(todoEntity.getId())) {
                item.setCompletion(0);
                notifyItemChanged(data.indexOf(item));
                break;
            }
        }
    }
}
