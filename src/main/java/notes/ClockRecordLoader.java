/*
 * Builds clock-in items with buildClockItemsList, not the reminder builder used for the week
 * table, over the range read from the fragment at run time. It then posts them to the UI thread.
 */
package notes;

import com.dorrivo.notes.db.entity.ClockEntity;

import java.util.List;

import app.calendar.ScheduleItemBuilder;

import schedule.WorkItem;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Puts the clock-ins of the month shown, with each day's progress, into the month table.
 */
public class ClockRecordLoader extends BackgroundTask {

    private final HomeFragment fragment;
    private final List<ClockEntity> list;

    public ClockRecordLoader(HomeFragment fragment, List<ClockEntity> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        List<WorkItem> items = ScheduleItemBuilder.buildClockItemsList(fragment.activity, list, fragment.startDate, fragment.endDate);
        TaskExecutor.getInstance().runOnUi(() -> {
            // Applied only while the binding exists and the fragment still shows the clock tab in
            // month mode.
            if (fragment.binding != null && fragment.isClockTab() && fragment.viewMode == fragment.monthMode) {
                fragment.binding.monthView.setWorkList(items);
            }
        });
    }
}
