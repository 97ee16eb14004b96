/*
 * Lists today's clocks, one row per ClockEntity in item_remind_clock. All row filling and the
 * check-in tap are handled by ClockItemBinder, which also gets this adapter.
 */
package clock;

import android.content.Context;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;

import app.todo.item.ClockItemBinder;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.DateUtils;

/**
 * Today's clocks in the reminder list: each row shows the clock's progress for today, and a tap on
 * the progress records one more check-in.
 */
public class ClockRemindAdapter extends SimpleRecyclerAdapter<ClockEntity> {

    public ClockRemindAdapter(Context context) {
        super(context, R.layout.item_remind_clock);
    }

    @Override
    public void convert(int type, ViewHelper helper, ClockEntity item) {
        // Today's date is read again on each bind, so rows bound after midnight use the new day.
        // The adapter itself is passed along, and false is passed as it stands.
        ClockItemBinder.bind(context, this, helper, item, DateUtils.getTodayDate(), false);
    }
}
