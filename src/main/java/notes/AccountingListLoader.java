/*
 * Builds the week view's bill items from the list given at construction and the fragment's current
 * start and end dates. It then sets them on the week table from the UI thread.
 */
package notes;

import com.dorrivo.notes.db.entity.BillItemCombination;

import java.util.List;

import app.calendar.ScheduleItemBuilder;

import schedule.WorkItem;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Puts the bills of the week shown into the week table, at their times.
 */
public class AccountingListLoader extends BackgroundTask {

    private final HomeFragment fragment;
    private final List<BillItemCombination> list;

    public AccountingListLoader(HomeFragment fragment, List<BillItemCombination> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        List<WorkItem> items = ScheduleItemBuilder.buildBillItemsList(fragment.activity, list, fragment.startDate, fragment.endDate);
        TaskExecutor.getInstance().runOnUi(() -> {
            // Skipped when the binding is null, or when the fragment has switched away from bills
            // or week mode while the items were being built.
            if (fragment.binding != null && fragment.isBillTab() && fragment.viewMode == fragment.weekMode) {
                fragment.binding.weekView.setWorkList(items);
            }
        });
    }
}
