/*
 * Builds day items for the given to-dos over the fragment's start-to-end range off the UI thread,
 * then sets them on the month table from the UI thread.
 */
package notes;

import com.dorrivo.notes.db.entity.TodoEntity;

import java.util.List;

import app.calendar.ScheduleItemBuilder;

import schedule.WorkItem;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Puts the to-dos of the month shown into the days of the month table.
 */
public class TodoDayLoader extends BackgroundTask {

    private final HomeFragment fragment;
    private final List<TodoEntity> list;

    public TodoDayLoader(HomeFragment fragment, List<TodoEntity> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        List<WorkItem> items = ScheduleItemBuilder.buildTodoItemsList(fragment.activity, list, fragment.startDate, fragment.endDate);
        TaskExecutor.getInstance().runOnUi(() -> {
            // A late result is discarded once the view is gone, or once the to-do tab or month
            // mode is no longer shown.
            if (fragment.binding != null && fragment.isTodoTab() && fragment.viewMode == fragment.monthMode) {
                fragment.binding.monthView.setWorkList(items);
            }
        });
    }
}
