/*
 * Maps search list items to view types by class: header 0, text title 1, category choice 2 and
 * anything else 3. It also maps each type to its row layout, and unknown objects fall back to an
 * empty layout.
 */
package popup;

import com.dorrivo.notes.R;

import app.ui.MultiTypeDelegate;

import model.CategoryChoiceItem;
import model.FilterHeaderItem;

public class SearchItemTypeProvider implements MultiTypeDelegate<Object> {

    @Override
    public int getItemViewType(Object data, int position) {
        if (data instanceof FilterHeaderItem) {
            return 0;
        } else if (data instanceof String) {
            return 1;
        } else if (data instanceof CategoryChoiceItem) {
            return 2;
        }
        return 3;
    }

    @Override
    public boolean isEnabled(Object data, int position) {
        // Every item is reported as enabled, whatever its type.
        return true;
    }

    @Override
    public int getLayoutId(int type) {
        if (type == 0) {
            return R.layout.item_search_accounting_top_choice;
        } else if (type == 1) {
            return R.layout.item_search_accounting_title;
        } else if (type == 2) {
            return R.layout.item_search_accounting_choice;
        } else {
            return R.layout.item_empty;
        }
    }
}
