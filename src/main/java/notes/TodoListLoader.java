/*
 * Uses the hour-based builder, unlike the month loader, so each to-do in the current range becomes
 * an item placed by its time. The items are built off the UI thread and shown on it.
 */
package notes;

import com.dorrivo.notes.db.entity.TodoEntity;

import java.util.List;

import app.calendar.ScheduleItemBuilder;

import schedule.WorkItem;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Puts the to-dos of the week shown into the hours of the week table.
 */
public class TodoListLoader extends BackgroundTask {

    private final HomeFragment fragment;
    private final List<TodoEntity> list;

    public TodoListLoader(HomeFragment fragment, List<TodoEntity> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        List<WorkItem> items = ScheduleItemBuilder.buildTodoHourItemsList(fragment.activity, list, fragment.startDate, fragment.endDate);
        TaskExecutor.getInstance().runOnUi(() -> {
            // Dropped when the binding is null or the fragment no longer shows the to-do tab in
            // week mode.
            if (fragment.binding != null && fragment.isTodoTab() && fragment.viewMode == fragment.weekMode) {
                fragment.binding.weekView.setWorkList(items);
            }
        });
    }
}
