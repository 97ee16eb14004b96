/*
 * Shows a list of clock entries and binds each row through ClockItemBinder with the adapter's data
 * type, current date and long-press settings. When long-press is enabled, a long press opens a
 * centered popup with delete and edit choices. Delete asks for confirmation, calls ClockManager
 * and, in its callback, removes the row and posts an empty-view event once the list is empty. The
 * constructor registers the adapter on the event bus, so owners must call unregisterBus. While
 * registered, the adapter receives PUSH_CLOCK_BACK events and updates matching rows.
 */
package app.clock2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.popup.CenterChoosePopup;
import app.popup.MessagePopup;
import app.repository.ClockManager;
import app.todo.item.ClockItemBinder;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import app.ui2.DeviceUtils;
import app.ui2.EventBusUtils;
import app.core.AppState;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PushClockBack;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.view.clock.view.ClockCreateActivity;

import java.util.ArrayList;
import java.util.List;

import rxbus.Subscribe;
import rxbus.Tag;

import model.BottomChoiceItem;

/**
 * file: app.clock2.ClockAdapter
 */
public class ClockAdapter extends SimpleRecyclerAdapter<ClockEntity> {

    /**
     * Any dataType other than TYPE_DEFAULT sets both boolean flags passed to the binder and lets
     * push-back events update rows.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SUMMARY = 1;
    public static final int TYPE_NONE = -1;

    /**
     * Fixed at construction; it decides how rows are bound and whether bus events are handled.
     */
    private final int dataType;
    /**
     * Holds the constructor's canLongClick value; when true, the binder gets mode 2 and a
     * long-click callback, otherwise mode 0 and null.
     */
    private final boolean clickToCheck;
    /**
     * Created only when canLongClick is true; showMorePopup relies on this, and it is reached only
     * from long-press paths set up under the same flag.
     */
    private CenterChoosePopup morePopup;
    /**
     * Passed to the binder on each bind; it stays null until setCurrentDate is called.
     */
    private String currentDate;
    /**
     * Created lazily by showConfirmDialog and reused; onClockDeleted dismisses it, since deletion
     * is only started from its confirm button.
     */
    private MessagePopup mDelDialog;

    public ClockAdapter(Context context, int dataType, boolean canLongClick) {
        super(context, R.layout.item_home_day_clock);
        this.dataType = dataType;
        this.clickToCheck = canLongClick;
        // Two long-press routes exist: the adapter-wide listener below and the per-item callback
        // that convert hands to the binder.
        if (canLongClick) {
            initMorePopup();
            setOnItemLongClickListener((v, i) -> onItemLongClick(context, v, i));
        }
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, ClockEntity item) {
        // The same dataType test feeds both boolean arguments, so a TYPE_DEFAULT adapter passes
        // false, false and any other type passes true, true.
        ClockItemBinder.bindWithIntent(context, this, helper, item, currentDate,
                dataType != TYPE_DEFAULT, dataType != TYPE_DEFAULT,
                (clickToCheck ? 2 : 0), clickToCheck ? v -> onLongClickItem(item, v) : null);
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * The ids 0 and 1 given here are the values onMoreMenuClicked matches to choose delete or
     * edit.
     */
    private void initMorePopup() {
        morePopup = new CenterChoosePopup(context);
        List<BottomChoiceItem> items = new ArrayList<>();

        BottomChoiceItem delete = new BottomChoiceItem();
        delete.setId(0);
        delete.setTitle(context.getString(R.string.delete));
        delete.setIconRes(R.drawable.icon_clean_57x59);
        items.add(delete);

        BottomChoiceItem edit = new BottomChoiceItem();
        edit.setId(1);
        edit.setTitle(context.getString(R.string.edit));
        edit.setIconRes(R.drawable.pop_icon2);
        items.add(edit);

        morePopup.setData(items);
    }

    private boolean onLongClickItem(ClockEntity item, View view) {
        showMorePopup(item);
        DeviceUtils.vibrateShort(context);
        return true;
    }

    /**
     * The position indexes data directly, so it must be a valid index into the adapter's current
     * list.
     */
    private boolean onItemLongClick(Context ctx, View view, int position) {
        showMorePopup(data.get(position));
        DeviceUtils.vibrateShort(ctx);
        return true;
    }

    /**
     * Runs as the ClockManager callback; the Integer result is not read, and the row is removed
     * whatever its value.
     */
    private void onClockDeleted(ClockEntity item, Integer integer) throws Throwable {
        remove(item);
        mDelDialog.dismiss();
        // The event carries the completion flag of the clock just deleted, so listeners learn
        // which kind of list became empty.
        if (data.isEmpty()) {
            EventBusUtils.postEvent("CLOCK_SHOW_EMPTY_VIEW", item.hadCompleted());
        }
    }

    private void deleteClock(ClockEntity item, View view) {
        // The row is not removed here; removal waits for the repository callback, so a failed
        // delete leaves the list unchanged.
        ClockManager.getInstance().deleteClock(item, i -> onClockDeleted(item, i));
    }

    private void onMoreMenuClicked(ClockEntity item, BottomChoiceItem choiceItem) {
        // Returns early when ClickUtils reports a repeated tap under this tag, so one tap opens at
        // most one dialog or editor.
        if (ClickUtils.isRepeatTag("mMorePopup")) {
            return;
        }
        morePopup.dismiss();
        int id = choiceItem.getId();
        if (id == 0) {
            showConfirmDialog(context.getString(R.string.insure_delete_current_clock), v -> deleteClock(item, v));
        } else if (id == 1) {
            ClockCreateActivity.startEdit(context, item);
        }
    }

    private void showConfirmDialog(String message, View.OnClickListener listener) {
        // The popup is built once; message and listener are set again on every call, so a reused
        // popup always acts on the latest item.
        if (mDelDialog == null) {
            mDelDialog = new MessagePopup(context);
        }
        mDelDialog.setMessage(message);
        mDelDialog.setOnSureClickListener(listener);
        // The context is cast to Activity to reach its decor view, so this adapter must be built
        // with an Activity context.
        mDelDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    private void showMorePopup(ClockEntity item) {
        // The listener is replaced on every show, so the chosen action applies to the item that
        // was just long-pressed.
        morePopup.setOnSureListener(choiceItem -> onMoreMenuClicked(item, choiceItem));
        morePopup.showAt(((Activity) context).getWindow().getDecorView());
    }

    /**
     * Undoes the constructor's registration; without it the bus keeps delivering PUSH_CLOCK_BACK
     * to this adapter.
     */
    public void unregisterBus() {
        EventBusUtils.unregisterSafely(this);
    }

    /**
     * Stores the date without notifying the adapter, so rows already on screen pick it up only
     * when they are next bound.
     */
    public void setCurrentDate(String curDate) {
        this.currentDate = curDate;
    }

    @Subscribe(tags = {@Tag("PUSH_CLOCK_BACK")}, thread = EventThread.MAIN_THREAD)
    public void clockPushBack(PushClockBack pushClockBack) {
        // Default-type adapters ignore the event, as do events whose id list is null or empty.
        if (dataType == TYPE_DEFAULT || !CollectionUtils.isNotEmpty(pushClockBack.getClockIdList())) {
            return;
        }
        // For each pushed id, only the first row with an equal id is updated; the break stops the
        // inner scan there.
        for (String clockId : pushClockBack.getClockIdList()) {
            for (ClockEntity localItem : data) {
                if (clockId.equals(localItem.getId())) {
                    localItem.setUsn(AppState.todoCountLimit);
                    // indexOf finds the row's position again so only that row is redrawn.
                    notifyItemChanged(data.indexOf(localItem));
                    break;
                }
            }
        }
    }

}
