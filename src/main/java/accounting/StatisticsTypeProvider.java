/*
 * Maps statistics list items to view types and layouts. A StatisticsItem is the title row (0), a
 * PlaceholderItem the no-data row (1), and anything else a category row (2); getLayoutId turns
 * each type into its layout. Every item is enabled.
 */
package accounting;

import com.dorrivo.notes.R;

import app.model2.PlaceholderItem;
import app.statistics.StatisticsItem;

import app.ui.MultiTypeDelegate;

public class StatisticsTypeProvider implements MultiTypeDelegate<Object> {

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_accounting_statistics_title;
            case 1:
                return R.layout.layout_no_data;
            default:
                return R.layout.item_accounting_statistics;
        }
    }

    @Override
    public int getItemViewType(Object item, int position) {
        if (item instanceof StatisticsItem) {
            return 0;
        }

        if (item instanceof PlaceholderItem) {
            return 1;
        }

        return 2;
    }

    @Override
    public boolean isEnabled(Object item, int position) {
        return true;
    }
}
