/*
 * Turns the clock-ins given at construction into reminder items for the fragment's current
 * start-to-end range, off the UI thread, and shows them in the week table.
 */
package notes;

import com.dorrivo.notes.db.entity.ClockEntity;

import java.util.List;

import app.calendar.ScheduleItemBuilder;

import schedule.WorkItem;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Puts the clock-ins of the week shown into the week table, at their reminder times.
 */
public class ClockListLoader extends BackgroundTask {

    private final HomeFragment fragment;
    private final List<ClockEntity> list;

    public ClockListLoader(HomeFragment fragment, List<ClockEntity> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        List<WorkItem> items = ScheduleItemBuilder.buildClockTipItemsList(fragment.activity, list, fragment.startDate, fragment.endDate);
        TaskExecutor.getInstance().runOnUi(() -> {
            // Nothing is shown if the binding is gone, or if the fragment has left the clock tab
            // or week mode by the time the items are ready.
            if (fragment.binding != null && fragment.isClockTab() && fragment.viewMode == fragment.weekMode) {
                fragment.binding.weekView.setWorkList(items);
            }
        });
    }
}
