/*
 * Turns bills into chart data in two passes. First it builds the x labels for the period type.
 * Then it sums each matching bill's money in cents into the slot its date maps to, and emits a bar
 * only for slots with a non-zero sum, converted from cents.
 */
package record;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillItemCombination;

import net.evmedor.androidbaseconfig.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.notes.MoneyUtils;
import app.ui2.DateUtils;
import model.HistogramBar;

/**
 * Builds the bar chart of a bill range: the x labels of the period and one bar per label that has
 * pay (or income) bills, valued in yuan.
 */
public class RecordBuilder {

    /**
     * type: 0 week, 1 month, 2 quarter, 3 year. startDate is the first day of the period
     * (yyyy/MM/dd). Returns {List<String> labels, List<HistogramBar> bars}.
     */
    public static Object[] build(int type, boolean isPay, String startDate, String endDate, List<BillItemCombination> items) {
        List<String> labels = new ArrayList<>();
        // Used for the quarter labels and the quarter slot index.
        int startMonth = DateUtils.getMonthOf(startDate);
        switch (type) {
            case 1:
                int days = DateUtils.getDaysInMonthOf(startDate);
                // Month labels are the day numbers 1 to the month's length, e.g. 1 to 30.
                for (int i = 1; i <= days; i++) {
                    labels.add(String.valueOf(i));
                }
                break;
            case 2:
                for (int i = 0; i < 3; i++) {
                    // A quarter starting in month 4 gets labels for months 4, 5 and 6.
                    labels.add((startMonth + i) + getString(R.string.base_month));
                }
                break;
            case 3:
                for (int i = 1; i <= 12; i++) {
                    labels.add(i + getString(R.string.base_month));
                }
                break;
            default:
                // Week labels run Monday to Sunday. This branch serves type 0 and any unknown
                // type.
                int[] names = {R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday,
                        R.string.friday, R.string.saturday, R.string.sunday};
                for (int name : names) {
                    labels.add(getString(name));
                }
                break;
        }
        // The sums stay in whole cents as longs, so there is no float rounding until the final
        // conversion.
        long[] sums = new long[labels.size()];
        if (items != null) {
            for (BillItemCombination item : items) {
                // Pay bills are kept when isPay is true, and income bills otherwise.
                if (item.isPay() != isPay) continue;
                int index;
                if (type == 2) {
                    // A bill in month 5 of a quarter starting in month 4 goes to slot 1.
                    index = DateUtils.getMonthOf(item.getRecordTimeDate()) - startMonth;
                } else if (type == 3) {
                    index = DateUtils.getMonthOf(item.getRecordTimeDate()) - 1;
                } else {
                    // A bill on startDate itself gives slot 0. In a week, a Wednesday bill gives
                    // 2.
                    index = DateUtils.getDaysBetween(startDate, item.getRecordTimeDate());
                }
                // Out-of-range bills are dropped, such as one the day before startDate (slot -1)
                // or one after the last label.
                if (index >= 0 && index < sums.length) {
                    sums[index] += item.getMoney();
                }
            }
        }
        List<HistogramBar> bars = new ArrayList<>();
        for (int i = 0; i < sums.length; i++) {
            // Empty slots get no bar, so bars can be fewer than labels and are tied to them by
            // label text.
            if (sums[i] == 0) continue;
            HistogramBar bar = new HistogramBar();
            bar.label = labels.get(i);
            bar.value = MoneyUtils.centsToFloat(sums[i]);
            bars.add(bar);
        }
        // The caller casts element 0 to the label list and element 1 to the bar list.
        return new Object[]{labels, bars};
    }

    private static String getString(int resId) {
        // Reads strings through the application instance, so build needs no Context.
        return BaseApplication.instance.getString(resId);
    }
}
