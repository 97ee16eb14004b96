/*
 * Maps list objects to three view types (date section headers to 0, placeholders to 2, everything
 * else to 1) and each type to its row layout; every row is enabled.
 */
package accounting;

import com.dorrivo.notes.R;

import app.bill.BillSectionItem;

import app.model2.PlaceholderItem;
import app.ui.MultiTypeDelegate;

public class AccountingListTypeResolver implements MultiTypeDelegate<Object> {

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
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
        if (data instanceof BillSectionItem) {
            return 0;
        } else if (data instanceof PlaceholderItem) {
            return 2;
        }

        // Any other object, such as a bill entry, falls to type 1, which the default branch of
        // getLayoutId maps to the entry layout.
        return 1;
    }

    @Override
    public boolean isEnabled(
            Object data,
            int position) {
        return true;
    }
}
