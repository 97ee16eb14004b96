/*
 * Builds the bill items for the month view off the UI thread and hands them to the month table on
 * the UI thread. The bill list is fixed when the loader is constructed, but the start and end
 * dates are read from the fragment only when run begins.
 */
package notes;

import com.dorrivo.notes.db.entity.BillItemCombination;

import java.util.List;

import app.calendar.ScheduleItemBuilder;

import schedule.WorkItem;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Puts the bills of the month shown into the days of the month table.
 */
public class AccountingDayLoader extends BackgroundTask {

    private final HomeFragment fragment;
    private final List<BillItemCombination> list;

    public AccountingDayLoader(HomeFragment fragment, List<BillItemCombination> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        List<WorkItem> items = ScheduleItemBuilder.buildBillItemsList(fragment.activity, list, fragment.startDate, fragment.endDate);
        TaskExecutor.getInstance().runOnUi(() -> {
            // The result is dropped if the binding is gone, or if the user has left the bill tab
            // or month mode while the items were being built.
            if (fragment.binding != null && fragment.isBillTab() && fragment.viewMode == fragment.monthMode) {
                fragment.binding.monthView.setWorkList(items);
            }
        });
    }
}
