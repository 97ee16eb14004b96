/*
 * Maps each object in the home day list to a view type and a row layout, which HomeDayAdapter then
 * uses to pick a binder and cast the item.
 */
package app.home;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.ClockEntity;

import app.ui.MultiTypeDelegate;

import app.model2.DateRecord;
import app.model2.PlaceholderItem;

public class HomeItemProvider implements MultiTypeDelegate<Object> {

  public static final int TYPE_EMPTY = -1;
  public static final int TYPE_TODO = 0;
  public static final int TYPE_CALENDAR = 1;
  public static final int TYPE_CLOCK = 2;
  public static final int TYPE_BILL = 3;

  @Override
  public int getItemViewType(Object o, int position) {
    if (o instanceof PlaceholderItem) return TYPE_EMPTY;
    if (o instanceof DateRecord) return TYPE_CALENDAR;
    if (o instanceof ClockEntity) return TYPE_CLOCK;
    if (o instanceof BillItemCombination) return TYPE_BILL;
    return TYPE_TODO;
  }

  /**
   * A type outside the five constants gets the item_empty layout.
   */
  @Override
  public int getLayoutId(int viewType) {
    switch (viewType) {
        case TYPE_TODO:
            return R.layout.item_home_day_todo;
        case TYPE_CALENDAR:
            return R.layout.item_home_day_calendar;
        case TYPE_CLOCK:
            return R.layout.item_home_day_clock;
        case TYPE_BILL:
            return R.layout.item_accounting;
        case TYPE_EMPTY:
            return R.layout.layout_no_data;
    }
    return R.layout.item_empty;
  }

  /**
   * Every row counts as enabled, whatever its type.
   */
  @Override
  public boolean isEnabled(Object o, int position) {
    return true;
  }
}
