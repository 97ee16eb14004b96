/*
 * Binds a clock-in row: icon, title, a done/target count, a nested horizontal list of tip times
 * and a circular progress view, then wires their clicks. Taps on the tip list, a tip or the row
 * open the detail screen only when isShowDetail is set. A tap on the progress view records one
 * clock-in and then refreshes or removes the row in the outer adapter. Every handler consults the
 * single static clickGuard, so a tap on one row can throttle taps on others.
 */
package app.todo.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clock2.ClockAdapter;
import app.core.AppState;
import app.home.ClockTimeAdapter;
import app.image.ImageLoader;
import app.notes.ClockInUtils;
import app.repository.Analytics;
import app.repository.ClockRecordRepository;
import app.ui.SimpleRecyclerAdapter;
import app.ui.TipListAdapter;
import app.ui.ViewHelper;
import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.ThrottleGuard;
import app.ui2.ToastUtil;
import app.ui2.ViewUtil;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;
import com.dorrivo.notes.view.clock.view.ClockDetailActivity;
import com.dorrivo.notes.widget.CircleProgressView;

import java.util.Locale;

import net.evmedor.androidbaseconfig.decoration.DividerItemDecoration;

public class ClockItemBinder {

    /**
     * Shared by all rows. onDetailClick and onItemDetailClick share one string key, while the
     * progress and root handlers are keyed by view id.
     */
    public static final ThrottleGuard clickGuard = new ThrottleGuard();

    public static void bind(Context context,
                            SimpleRecyclerAdapter<?> adapter,
                            ViewHelper helper,
                            ClockEntity item,
                            String date,
                            boolean isShowSignView) {

        // Binds with no removal on completion, intent 0 and no long-click listener. Detail clicks
        // stay on, because bindWithIntent always passes isShowDetail as true.
        bindWithIntent(context, adapter, helper, item, date, isShowSignView, false, 0, null);
    }

    public static void bindWithIntent(Context context,
                                      SimpleRecyclerAdapter<?> adapter,
                                      ViewHelper helper,
                                      ClockEntity item,
                                      String currentShowDate,
                                      boolean isShowSignView,
                                      boolean isDeleteWhenProgressComplete,
                                      int activityIntent,
                                      View.OnLongClickListener onLongClickListener) {

        bindInternal(context, adapter, helper, item, currentShowDate, isShowSignView, isDeleteWhenProgressComplete, true, activityIntent, onLongClickListener);
    }

    public static void bindInternal(Context context,
                                    SimpleRecyclerAdapter<?> adapter,
                                    ViewHelper helper,
                                    ClockEntity item,
                                    String currentShowDate,
                                    boolean isShowSignView,
                                    boolean isDeleteWhenProgressComplete,
                                    boolean isShowDetail,
                                    int activityIntent,
                                    View.OnLongClickListener onLongClickListener) {

        int paddingJG = context.getResources().getDimensionPixelSize(R.dimen.dp_13);

        ImageLoader.loadUrlWithPlaceholder(context, helper.findView(R.id.icon), item.getIconFilePath(context), R.drawable.icon_daka);
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.count, String.format(Locale.getDefault(), "%d/%d", item.getHadClockCountTodayCheckRepeats(), item.getRepeats()))
                .setPaddingTop(R.id.icon, paddingJG)
                .setPaddingBottom(R.id.icon, paddingJG)
                .setVisible(R.id.completeIcon, item.hadCompleted());

        Logger.info("update clock entity - adapter usn: " + item.getUsn());
        if (isShowSignView) {
            boolean waitUpload = item.getUsn() > AppState.todoCountLimit;
            helper.setInvisible(R.id.waitUpload, waitUpload);
        } else {
            helper.setVisible(R.id.waitUpload, false);
        }

        RecyclerView rvTips = helper.findView(R.id.timeRcv);
        if (isShowDetail) {
            ViewUtil.setTouchListener(rvTips,
                    (v) -> onDetailClick(context, item, activityIntent, v),
                    onLongClickListener);
        }

        // Rows are recycled, so the layout manager and divider are added only on the first bind.
        // Adding the decoration on every bind would stack extra gaps between tips.
        if (rvTips.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rvTips.setLayoutManager(layoutManager);
            rvTips.addItemDecoration(new DividerItemDecoration.Builder(context).setSizeRes(R.dimen.dp_18).setColorRes(R.color.transparent).build());
        }

        // The cast expects any adapter already on the list to be a ClockTimeAdapter. A recycled
        // row keeps its adapter, which is cleared so earlier tip times do not pile up.
        TipListAdapter adapterTip = (ClockTimeAdapter) rvTips.getAdapter();

        if (adapterTip == null) {
            adapterTip = new ClockTimeAdapter(context);
            rvTips.setAdapter(adapterTip);
        } else {
            adapterTip.clear();
        }

        // Tip times are a comma-separated string, so 08:00,12:30 becomes two entries. An empty or
        // null string leaves the list empty.
        if (!TextUtils.isEmpty(item.getTipsTimes())) {
            String[] times = item.getTipsTimes().split(",");
            for (String time : times) {
                adapterTip.add(time);
            }
        }

        if (isShowDetail) {
            adapterTip.setOnItemClickListener((view, position)
                    -> onItemDetailClick(context, item, activityIntent, view, position));
        }

        // Long clicks are wired whether or not detail clicks are, and they use the same listener
        // as the tip list and the progress view.
        adapterTip.setOnItemLongClickListener((view, position)
                -> onItemLongClick(onLongClickListener, view, position));

        CircleProgressView progressView = helper.findView(R.id.progress);
        progressView.setMaxProgress(item.getRepeats());
        progressView.setProgress(item.getHadClockCountTodayCheckRepeats());

        progressView.setOnClickListener((view)
                -> onProgressClick(item, currentShowDate, activityIntent, isDeleteWhenProgressComplete, adapter, helper, context, view));

        progressView.setOnLongClickListener(onLongClickListener);

        if (isShowDetail) {
            helper.setOnClick(R.id.root,
                    (v) -> onRootClick(context, item, activityIntent, v));
        }
    }

    public static void onDetailClick(Context context, ClockEntity item, int activityIntent, View v) {
        if (clickGuard.isThrottled("ClockTimeAdapter")) return;
        ClockDetailActivity.openFrom(context, item, activityIntent);
    }

    public static void onItemDetailClick(Context context, ClockEntity item, int activityIntent, View view, int position) {
        if (clickGuard.isThrottled("ClockTimeAdapter")) return;
        ClockDetailActivity.openFrom(context, item, activityIntent);
    }

    public static boolean onItemLongClick(View.OnLongClickListener onLongClickListener, View v, int position) {
        // Always reports the long click as consumed, even when no listener was given.
        if (onLongClickListener != null) onLongClickListener.onLongClick(v);
        return true;
    }

    /**
     * Runs after the repository stores the record. Intents 2 and 3 each log their own analytics
     * event, and then the row is removed or redrawn at helper.index.
     */
    public static void onClockRecorded(int activityIntent, boolean isDeleteWhenProgressComplete, ClockEntity item, SimpleRecyclerAdapter adapter, ViewHelper helper, ClockRecordEntity record2) throws Throwable {
        if (activityIntent == 2) {
            Analytics.getInstance().onEvent("0dc6f690-b68e-4da9-a442-99fda842c0dc");
        } else if (activityIntent == 3) {
            Analytics.getInstance().onEvent("e6a3bd91-8a86-487a-b227-ebb74965f6cd");
        }
        // The row is removed only when the caller asked for removal and the item now counts as
        // completed. Otherwise notifyItemChanged rebinds the row with the new count.
        if (isDeleteWhenProgressComplete && item.hadCompleted()) {
            adapter.removeAt(helper.index);
            // When the last row of a ClockAdapter whose data type is -1 is removed,
            // CLOCK_SHOW_EMPTY_VIEW is posted with FALSE.
            if (adapter.getItemCount() == 0 && adapter instanceof ClockAdapter && ((ClockAdapter) adapter).getDataType() == -1) {
                EventBusUtils.postEvent("CLOCK_SHOW_EMPTY_VIEW", Boolean.FALSE);
            }
        } else {
            adapter.notifyItemChanged(helper.index);
        }
    }

    public static void onProgressClick(ClockEntity item,
                                       String currentShowDate,
                                       int activityIntent,
                                       boolean isDeleteWhenProgressComplete,
                                       SimpleRecyclerAdapter adapter,
                                       ViewHelper helper,
                                       Context context,
                                       View view) {
        if (clickGuard.isThrottledId(view.getId())) return;
        // A tap on a date that ClockInUtils rejects only shows a toast and records nothing.
        if (ClockInUtils.isValidClockDate(item, currentShowDate)) {
            // The count is raised in memory before the insert starts and never goes past the
            // target. With 3 repeats already done, a tap does nothing.
            if (item.getHadClockCountToday() < item.getRepeats()) {
                item.setHadClockCountToday(item.getHadClockCountToday() + 1);
                ClockRecordRepository.getInstance().insertClockRecord(item, record
                        -> onClockRecorded(activityIntent, isDeleteWhenProgressComplete, item, adapter, helper, record));
            }
        } else {
            ToastUtil.postShortResToast(context, R.string.just_can_complete_today_clock);
        }
    }

    public static void onRootClick(Context context, ClockEntity item, int activityIntent, View view) {
        if (clickGuard.isThrottledId(view.getId())) return;
        ClockDetailActivity.openFrom(context, item, activityIntent);
    }
}
