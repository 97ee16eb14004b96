/*
 * Renders each clock as a row. The row shows an icon and a title, then either a start date or a
 * "forever" label, or a completion percent with a progress bar, chosen by type and end time. When
 * built with canLongClick, a long press on the row or title opens a two-choice popup. Delete asks
 * for confirmation, deletes through ClockManager, removes the row and tells the empty listener
 * once no rows remain. Edit opens the edit screen. The constructor registers the adapter on the
 * event bus, and PUSH_CLOCK_BACK events update upload markers, so owners should call unregisterBus
 * when finished. type, searchContent and showUploadIcon are read only during binding.
 */
package app.clock2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.core.AppState;
import app.image.ImageLoader;
import model.BottomChoiceItem;
import app.notes.MoneyUtils;
import app.popup.CenterChoosePopup;
import app.popup.MessagePopup;
import app.repository.ClockManager;
import androidx.core.content.ContextCompat;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.DeviceUtils;
import app.ui2.EventBusUtils;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PushClockBack;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.view.clock.view.ClockCreateActivity;
import com.dorrivo.notes.view.clock.view.ClockDetailActivity;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public class ClockListAdapter extends SimpleRecyclerAdapter<ClockEntity> {

    /**
     * Besides enabling the popup, this picks the mode passed to the detail screen: 1 when true, 0
     * when false.
     */
    public final boolean canLongClick;
    /**
     * Created only when canLongClick is true, so every path that shows it is gated on that flag.
     */
    public CenterChoosePopup morePopup;
    /**
     * Built lazily on the first delete confirmation and reused afterwards.
     */
    public MessagePopup deletePopup;
    public OnEmptyListener deleteListener;
    public String searchContent;
    public boolean showUploadIcon = true;
    /**
     * Value 1 shows the days until the start date; value 2 uses grey percent and progress colours;
     * any other value uses green ones.
     */
    public int type;

    public interface OnEmptyListener {
        void isEmpty();
    }

    public ClockListAdapter(Context context, boolean canLongClick) {
        super(context, R.layout.item_clock_list);
        this.canLongClick = canLongClick;
        if (canLongClick) {
            initMorePopup();
            setOnItemLongClickListener((view, position) -> {
                // The long press is still consumed when throttled, so the gesture does not fall
                // through to other handlers.
                if (helper.isFastClick("long click")) {
                    return true;
                }
                DeviceUtils.vibrateShort(context);
                showMorePopup(data.get(position));
                return true;
            });
        }
        // Must be balanced by unregisterBus, or the bus keeps a reference to this adapter.
        EventBusUtils.registerSafely(this);
    }

    private void initMorePopup() {
        morePopup = new CenterChoosePopup(context);

        List<BottomChoiceItem> list = new ArrayList<>();
        BottomChoiceItem deleteItem = new BottomChoiceItem();
        // Types 0 and 1 are the values onMoreItemClick switches on to delete or edit.
        deleteItem.setType(0);
        deleteItem.setName(context.getString(R.string.delete));
        deleteItem.setIconRes(R.drawable.icon_clean_57x59);
        list.add(deleteItem);

        BottomChoiceItem editItem = new BottomChoiceItem();
        editItem.setType(1);
        editItem.setName(context.getString(R.string.edit));
        editItem.setIconRes(R.drawable.pop_icon2);
        list.add(editItem);

        morePopup.setData(list);
    }

    private void showConfirmDialog(String content, View.OnClickListener onClickListener) {
        if (deletePopup == null) {
            deletePopup = new MessagePopup(context);
        }
        deletePopup.setMessage(content);
        // The listener is replaced on every call, so the reused popup always acts on the latest
        // request.
        deletePopup.setOnSureClickListener(onClickListener);
        // Casting context to Activity means this adapter must be created with an Activity context.
        deletePopup.showAt(((Activity) context).getWindow().getDecorView());
    }

    private void showMorePopup(ClockEntity entity) {
        // The listener is reset on each show so it captures the entity that was actually pressed.
        morePopup.setOnSureListener(item -> onMoreItemClick(entity, item));
        morePopup.showAt(((Activity) context).getWindow().getDecorView());
    }

    @Override
    public void convert(int whichLayout, ViewHelper holder, ClockEntity item) {
        ImageLoader.loadUrlWithPlaceholder(context, (ImageView) holder.findView(R.id.icon), item.getIconFilePath(context),
                R.drawable.icon_daka);

        // The date label shows when there is no end time or type is 1. The percent and progress
        // bar show only when an end time exists and type is not 1. For example, an end time with
        // type 0 shows the percent and progress and hides the date label.
        holder.setText(R.id.title, item.getTitle())
                .setVisible(R.id.foreverOrStartDateTime, TextUtils.isEmpty(item.getClockInEndTime()) || type == 1)
                .setVisible(R.id.percent, !TextUtils.isEmpty(item.getClockInEndTime()) && type != 1)
                .setVisible(R.id.progress, !TextUtils.isEmpty(item.getClockInEndTime()) && type != 1)
                .setText(R.id.status, type == 1 ? context.getString(R.string.distance_starts) : context.getString(R.string.had_clock));
        if (showUploadIcon) {
            holder.setInvisible(R.id.waitUpload, item.getUsn() > AppState.todoCountLimit);
        } else {
            holder.setVisible(R.id.waitUpload, false);
        }
        // Highlighting applies only while a search string is set.
        if (!TextUtils.isEmpty(searchContent)) {
            RichTextView title = (RichTextView) holder.findView(R.id.title);
            title.highlightWithColors(searchContent, ContextCompat.getColor(context, R.color.color_57b37f), ContextCompat.getColor(context, R.color.white));
        }

        String today = DateUtils.getTodayDate();
        if (type == 1) {
            // The day count runs from today to the start date, and the shown start date has its
            // dashes replaced by slashes.
            int day = DateUtils.getDaysBetween(today, item.getClockInStartTime());
            holder.setText(R.id.clockDay, context.getString(R.string._day, day)).setText(R.id.foreverOrStartDateTime, context.getString(R.string.start_time_maohao) + item.getClockInStartTime().replace("-", "/"));
        } else {
            // Outside type 1, the day label is the number of days already clocked.
            holder.setText(R.id.clockDay, context.getString(R.string._day, item.getHadClockDay()));
            if (TextUtils.isEmpty(item.getClockInEndTime())) {
                holder.setText(R.id.foreverOrStartDateTime, context.getString(R.string.forever_clock));
            } else {
                if (type == 2) {
                    holder.setTextColorResource(R.id.percent, R.color.color_acacac).setProgressDrawable(R.id.progress, R.drawable.progress_f4f4f4_c3c3c3);
                } else {
                    holder.setTextColorResource(R.id.percent, R.color.color_57b37f).setProgressDrawable(R.id.progress, R.drawable.progress_f4f4f4_57b37f);
                }
                // Both counts must be positive before computing a ratio. Otherwise the bar is
                // reset to 0 of 100, so a recycled row does not keep stale progress. With 20 total
                // and 5 done, the bar shows 5 of 20.
                if (item.getTotalClockInNum() > 0 && item.getHadClockTotalCount() > 0) {
                    holder.setText(R.id.percent, MoneyUtils.formatPermille(MoneyUtils.ratioPermille(item.getTotalClockInNum(), item.getHadClockTotalCount())))
                            .setProgressAndMax(R.id.progress, item.getHadClockTotalCount(), item.getTotalClockInNum());
                } else {
                    holder.setText(R.id.percent, "0%").setProgressAndMax(R.id.progress, 0, 100);
                }
            }
        }

        // The row and the title both lead to the same detail screen.
        holder.setOnClick(R.id.root, v -> onItemClick(item, v))
                .setOnClick(R.id.title, v -> onTitleClick(item, v));
        // Registered only with canLongClick, because onTitleLongClick relies on morePopup
        // existing.
        if (canLongClick) {
            holder.setOnLongClick(R.id.title, v -> onTitleLongClick(item, v));
        }
    }

    private void onItemClick(ClockEntity item, View v) {
        // Throttled per view id, so quick repeated taps open the detail screen once.
        if (helper.isFastClick(v.getId())) {
            return;
        }
        ClockDetailActivity.openFrom(context, item, canLongClick ? 1 : 0);
    }

    private void onTitleClick(ClockEntity item, View v) {
        if (helper.isFastClick(v.getId())) {
            return;
        }
        ClockDetailActivity.openFrom(context, item, canLongClick ? 1 : 0);
    }

    private boolean onTitleLongClick(ClockEntity item, View v) {
        // Unlike the row long press, this path has no throttle or vibration.
        showMorePopup(item);
        return true;
    }

    private void onMoreItemClick(ClockEntity entity, BottomChoiceItem item) {
        if (helper.isFastClick("mMorePopup")) {
            return;
        }
        // The popup is dismissed before acting, so the confirm dialog or edit screen is not
        // stacked over it.
        morePopup.dismiss();
        switch (item.getType()) {
            case 0:
                // The row is removed and the dialog closed only inside the deleteClock callback,
                // after ClockManager reports back.
                showConfirmDialog(context.getString(R.string.insure_delete_current_clock), v -> ClockManager.getInstance().deleteClock(entity, status -> {
                    remove(entity);
                    deletePopup.dismiss();
                    // The empty listener fires only when this deletion removed the last row.
                    if (data.isEmpty()) {
                        if (deleteListener != null) {
                            deleteListener.isEmpty();
                        }
                    }
                }));
                break;
            case 1:
                ClockCreateActivity.startEdit(context, entity);
                break;
        }
    }

    public void unregisterBus() {
        EventBusUtils.unregisterSafely(this);
    }

    public void setDeleteListener(OnEmptyListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Delivered on the main thread, so the adapter notifications below run there.
     */
    @Subscribe(tags = {@Tag("PUSH_CLOCK_BACK")}, thread = EventThread.MAIN_THREAD)
    public void clockPushBack(PushClockBack pushClockBack) {
        // Ignored while markers are hidden, since the rows would not show the change.
        if (showUploadIcon) {
            if (CollectionUtils.isNotEmpty(pushClockBack.getClockIdList())) {
                // For each pushed id, only the first row with the same id is updated and
                // refreshed, after which the inner loop breaks.
                for (String id : pushClockBack.getClockIdList()) {
                    for (ClockEntity clockEntity : data) {
                        if (id.equals(clockEntity.getId())) {
                            clockEntity.setUsn(AppState.todoCountLimit);
                            // indexOf relocates the row so that only its position is rebound.
                            notifyItemChanged(data.indexOf(clockEntity));
                            break;
                        }
                    }
                }
            }
        }
    }

    public void setShowUploadIcon(boolean showUploadIcon) {
        this.showUploadIcon = showUploadIcon;
    }

    public void setType(int type) {
        // Does not rebind; a refresh is needed for existing rows to reflect the change.
        this.type = type;
    }
}
