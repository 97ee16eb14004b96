/*
 * Works in two steps off the UI thread: it sums the money of the given bills per day, then formats
 * each day's total as text with MoneyUtils.formatCents. On the UI thread, it attaches that text
 * map to the DateRecord at adapter position 0 and refreshes only that row.
 */
package notes;

import com.dorrivo.notes.db.entity.BillItemCombination;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model2.DateRecord;
import app.notes.MoneyUtils;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Totals the bills of the calendar's weeks by day and marks each day of the home calendar with
 * its total.
 */
public class BillSummaryLoader extends BackgroundTask {

    private final HomeFragment fragment;
    private final List<BillItemCombination> list;

    public BillSummaryLoader(HomeFragment fragment, List<BillItemCombination> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        Map<String, Long> sums = new HashMap<>();
        for (BillItemCombination bill : list) {
            // Slashes become dashes, so dates written with either separator land on the same key.
            // For example, bills of 1200 and 300 on one day sum to a single entry of 1500.
            String date = bill.getRecordTimeDate().replace("/", "-");
            Long sum = sums.get(date);
            sums.put(date, (sum == null ? 0 : sum) + bill.getMoney());
        }
        Map<String, String> marks = new HashMap<>();
        for (Map.Entry<String, Long> entry : sums.entrySet()) {
            marks.put(entry.getKey(), MoneyUtils.formatCents(entry.getValue()));
        }
        TaskExecutor.getInstance().runOnUi(() -> {
            // viewMode must be exactly 0 here. Any other mode, a missing binding or another tab
            // drops the marks.
            if (fragment.binding == null || !fragment.isBillTab() || fragment.viewMode != 0) {
                return;
            }
            Object item = fragment.adapter.getItem(0);
            if (item instanceof DateRecord) {
                ((DateRecord) item).extras = marks;
                // The payload lets the row rebind partially instead of being redrawn in full.
                fragment.adapter.notifyItemChanged(0, "refresh info");
            }
        });
    }
}
