/*
 * Maps rows to view types (HistogramItem 0, BillSectionItem 1, PlaceholderItem 2, anything else
 * 3), matching the branches in AccountingAdapter.convert, and picks each type's layout; every row
 * is enabled.
 */
package accounting;

import com.dorrivo.notes.R;

import app.bill.BillSectionItem;
import accounting.model.HistogramItem;

import app.model2.PlaceholderItem;
import app.ui.MultiTypeDelegate;

public class AccountingTypeResolver implements MultiTypeDelegate<Object> {

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_accounting_history_title;
            case 1:
                return R.layout.item_accounting_date;
            case 2:
                return R.layout.layout_no_data;
            default:
                return R.layout.item_accounting;
        }
    }

    @Override
    public int getItemViewType(
            Object data,
            int position) {
        if (data instanceof HistogramItem) {
            return 0;
        } else if (data instanceof BillSectionItem) {
            return 1;
        } else if (data instanceof PlaceholderItem) {
            return 2;
        }

        // Type 3 is the fallback for bill entries and reaches the default entry layout in
        // getLayoutId.
        return 3;
    }

    @Override
    public boolean isEnabled(
            Object data,
            int position) {
        return true;
    }
}
