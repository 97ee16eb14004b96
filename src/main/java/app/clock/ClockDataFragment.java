/*
 * Shows the clocks for one date in a pull-to-refresh list, limited to completed or uncompleted
 * clocks by the "isCompleted" argument read in initView. Loads start from loadDate/reloadData or
 * the PULL_CLOCK_BACK handler, which call viewModel.loadClocks. Results come back through
 * dataLiveData into onDataChanged, which fills the adapter or shows the no-data view. A
 * PUSH_CLOCK_BACK event only records the push; the next result then marks the pushed clocks.
 * initView creates the adapter and registers on the bus, so it must run before any data or bus
 * event arrives, and onDestroy unregisters.
 */
package app.clock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;

import account.SyncManager;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PushClockBack;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.view.clock.vm.ClockDataVM;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.clock2.ClockAdapter;

import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.CollectionUtils;

import app.core.AppState;

import app.databinding.FragmentClockDataBinding;

import app.todo.item.EmptyViewHelper;

public class ClockDataFragment extends BaseFragment<ClockDataVM, FragmentClockDataBinding> implements OnRefreshListener {
    /**
     * Filled from the "isCompleted" argument in initView. It picks which clocks loadClocks returns
     * and sets the adapter mode (1 or -1).
     */
    public boolean completed;
    public ClockAdapter adapter;
    /**
     * Time in milliseconds when the latest load was requested. onDataChanged compares it with
     * pushTime.
     */
    public long lastRefreshTime;
    /**
     * Zero means no push is pending. It is reset together with pendingPush once a non-empty result
     * is shown.
     */
    public long pushTime;
    public PushClockBack pendingPush;
    /**
     * Last date given to loadDate, kept so reloadData can repeat the load.
     */
    public String date;

    public static ClockDataFragment newInstance(boolean isCompleted) {
        ClockDataFragment fragment = new ClockDataFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCompleted", isCompleted);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void observeData() {
        viewModel.dataLiveData.observe(this, this::onDataChanged);
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public Class<ClockDataVM> viewModelClass() {
        return ClockDataVM.class;
    }

    public final void onDataChanged(List<ClockEntity> data) {
        // A result that arrives while the page is hidden is dropped, and the list keeps its old
        // contents.
        if (!getUserVisibleHint()) return;
        if (CollectionUtils.isNotEmpty(data)) {
            Logger.info("update clock entity - refresh usn: " + data.get(0).getUsn());
            // Clocks from a push that arrived after the last load get the synced usn (the clock module USN)
            if (pushTime != 0 && pushTime > lastRefreshTime && pendingPush != null && CollectionUtils.isNotEmpty(pendingPush.getClockIdList())) {
                // Each pushed id is matched to the first entity with the same id. Ids with no
                // match in the result are skipped.
                for (String clockId : pendingPush.getClockIdList()) {
                    for (ClockEntity clockEntity : data) {
                        if (clockId.equals(clockEntity.getId())) {
                            clockEntity.setUsn(AppState.todoCountLimit);
                            break;
                        }
                    }
                }
            }
            // The date is set before the data so the new rows are bound with the current date.
            adapter.setCurrentDate(date);
            adapter.setData(data);

            binding.noDataRoot.root.setVisibility(View.GONE);
            // The pending push is cleared only here. After an empty result it stays pending for a
            // later load.
            pushTime = 0;
            pendingPush = null;
        } else {
            adapter.clear();
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        }
    }

    public final void onRefreshEvent(SyncManager.TemplateResult result) {
        // The sync callback can arrive after the view is gone, when binding is null.
        if (binding == null) return;
        binding.refreshLayout.finishRefresh(result.clockSuccess);
    }

    public void reloadData() {
        // Repeats the load for the stored date, whichever event triggered it.
        loadDate(date);
    }

    public void loadDate(String date) {
        // The date is stored before the checks. A page that is hidden or has no view model yet
        // keeps the date and loads it later through reloadData.
        this.date = date;
        if (!getUserVisibleHint() || viewModel == null || TextUtils.isEmpty(this.date)) return;
        Logger.info("refresh clock data: " + completed);
        // Stamped before the request so a push recorded after this moment counts as newer than
        // this load.
        lastRefreshTime = System.currentTimeMillis();
        viewModel.loadClocks(this.date, completed);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts a sync with type 5. Its callback only ends the refresh animation.
        SyncManager.getInstance().syncType(5, this::onRefreshEvent);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadData();
    }

    @Subscribe(tags = {@Tag(value = "PULL_CLOCK_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pullClockBack(Boolean hadNewData) {
        // Ignores hadNewData and reloads whenever the page is visible and a date has been set.
        if (!getUserVisibleHint() || date == null) return;
        lastRefreshTime = System.currentTimeMillis();
        viewModel.loadClocks(date, completed);
    }

    @Subscribe(tags = {@Tag(value = "PUSH_CLOCK_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pushClockBack(PushClockBack pushClockBack) {
        if (!getUserVisibleHint()) return;
        // Nothing is loaded here. The mark is applied to the next result.
        pushTime = System.currentTimeMillis();
        pendingPush = pushClockBack;
    }

    @Subscribe(tags = {@Tag(value = "REFRESH_CLOCK")}, thread = EventThread.MAIN_THREAD)
    public void refreshClock(Object obj) {
        if (!getUserVisibleHint()) return;
        reloadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change. loadDate returns early while hidden or before the view
        // model exists.
        reloadData();
    }

    @Subscribe(tags = {@Tag(value = "CLOCK_SHOW_EMPTY_VIEW")}, thread = EventThread.MAIN_THREAD)
    public void showEmptyView(Boolean isCompleted) {
        // Only the page whose completed flag matches the event shows its empty view.
        if (isCompleted == completed) {
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock_data;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, completed stays false.
            completed = bundle.getBoolean("isCompleted");
        }
        EmptyViewHelper.bindNoDataMessage(context, binding.noDataRoot.root, getString(R.string.today_have_not_clock_task));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClockAdapter(context, completed ? 1 : -1, true);
        binding.recyclerView.setAdapter(adapter);
        // Registered after the adapter and refresh listener exist, since bus events lead to code
        // that uses them.
        EventBusUtils.registerSafely(this);
    }
}
