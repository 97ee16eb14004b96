/*
 * Maps each statistics list item to a view type and each type to a layout. UploadPayload items use
 * their own code, so codes must be 0, 1 or 2 to get a summary card.
 */
package app.clock2;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordCombination;

import app.model3.PlaceholderBean;
import app.model3.UploadPayload;
import app.ui.MultiTypeDelegate;

/**
 * file: app.clock2.StatisticsTypeResolver
 */
public class StatisticsTypeResolver implements MultiTypeDelegate<Object> {

    @Override
    public int getLayoutId(int type) {
        switch (type) {
            case 0:
                return R.layout.item_statistics_week_title;
            case 1:
                return R.layout.item_statistics_month_title;
            case 2:
                return R.layout.item_statistics_year_title;
            case 3:
                return R.layout.item_clock_record;
            case 4:
                return R.layout.item_clock_list;
            case 5:
                return R.layout.layout_no_data;
            default:
                return R.layout.item_empty;
        }
    }

    @Override
    public int getItemViewType(Object item, int position) {
        // The payload's code is returned unchecked; any code outside 0 to 5 ends up in the default
        // branch of getLayoutId.
        if (item instanceof UploadPayload) {
            return ((UploadPayload) item).code;

        } else if (item instanceof ClockRecordCombination) {
            return 3;

        } else if (item instanceof ClockEntity) {
            return 4;

        } else if (item instanceof PlaceholderBean) {
            return 5;
        }
        // Unknown item classes get -1, which maps to the item_empty layout and is not bound by
        // StatisticsAdapter.convert.
        return -1;
    }

    @Override
    public boolean isEnabled(Object item, int position) {
        // All items are reported enabled, whatever their type or position.
        return true;
    }

}
