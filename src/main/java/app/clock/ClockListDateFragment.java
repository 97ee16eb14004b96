/*
 * Shows the full clock list, with no date filter, in a pull-to-refresh list. Loads start from
 * onResume, from setUserVisibleHint and from PULL_CLOCK_BACK events that report new data. Each one
 * stamps lastResumeTime before calling viewModel.loadClocks. Results reach onListDataBack through
 * dataLiveData, and filter changes from typeLiveData are passed to the adapter without a reload.
 * As on the date page, a PUSH_CLOCK_BACK event is recorded first and applied to the next result.
 * Here the record is kept even while hidden and is cleared after every result.
 */
package app.clock;

import android.os.Bundle;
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
import com.dorrivo.notes.view.clock.vm.ClockListDateVM;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.evmedor.androidbaseconfig.decoration.DividerItemDecoration;

import app.clock2.ClockListAdapter;

import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.CollectionUtils;

import app.core.AppState;

import app.databinding.ClockListDataFragmentBinding;

import app.todo.item.EmptyViewHelper;

public class ClockListDateFragment extends BaseFragment<ClockListDateVM, ClockListDataFragmentBinding> implements OnRefreshListener {
    public ClockListAdapter adapter;
    /**
     * Time in milliseconds when the latest loadClocks call was made. onListDataBack compares it
     * with pushTime.
     */
    public long lastResumeTime;
    /**
     * Zero means no push is pending.
     */
    public long pushTime;
    public PushClockBack pendingPush;

    @Override
    public void observeData() {
        // A new filter type only changes how the adapter shows its data. The second observer
        // delivers new lists.
        viewModel.typeLiveData.observe(this, this::onFilterChanged);
        viewModel.dataLiveData.observe(this, this::onListDataBack);
    }

    private void onListDataBack(List<ClockEntity> data) {
        Logger.info("clock list getDataBack");
        // Clocks from a push that arrived after the last load get the synced usn (the clock module USN)
        if (CollectionUtils.isNotEmpty(data) && pushTime != 0 && pushTime > lastResumeTime && pendingPush != null && CollectionUtils.isNotEmpty(pendingPush.getClockIdList())) {
            for (String clockId : pendingPush.getClockIdList()) {
                for (ClockEntity clockEntity : data) {
                    if (clockId.equals(clockEntity.getId())) {
                        clockEntity.setUsn(AppState.todoCountLimit);
                        break;
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(data)) {
            adapter.setData(data);//显示
            binding.noData.root.setVisibility(View.GONE);
        } else {
            adapter.clear();
            binding.noData.root.setVisibility(View.VISIBLE);
        }
        // Cleared after every result, including empty ones, so a push applies to at most one
        // result.
        pushTime = 0;
        pendingPush = null;
    }

    @Override
    public void onLazyLoad() {
        // A delete in the adapter makes the no-data view visible.
        adapter.setDeleteListener(this::showLoading);
    }

    /**
     * Despite its name, it shows the no-data view and no progress indicator.
     */
    public void showLoading() {
        binding.noData.root.setVisibility(View.VISIBLE);
    }

    @Override
    public Class<ClockListDateVM> viewModelClass() {
        return ClockListDateVM.class;
    }

    public static ClockListDateFragment newInstance(int type) {
        ClockListDateFragment fragment = new ClockListDateFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public final void onFilterChanged(Integer integer) {
        adapter.setType(integer);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts a sync with type 5. Its callback only ends the refresh animation.
        SyncManager.getInstance().syncType(5, this::onRefreshEvent);
    }

    private void onRefreshEvent(SyncManager.TemplateResult result) {
        // The sync callback can arrive after the view is destroyed.
        if (binding == null) return;
        binding.refreshLayout.finishRefresh(result.clockSuccess);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregisterSafely(this);
        // The adapter is null if initView never ran. The adapter has its own bus registration,
        // which is released here.
        if (adapter != null) {
            adapter.unregisterBus();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page reloads on resume.
        if (getUserVisibleHint()) {
            lastResumeTime = System.currentTimeMillis();
            viewModel.loadClocks();
        }
    }

    @Subscribe(tags = {@Tag(value = "PULL_CLOCK_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pullClockBack(Boolean hadNewData) {
        // Reloads only when the pull reports new data and the page is visible.
        if (hadNewData && getUserVisibleHint()) {
            lastResumeTime = System.currentTimeMillis();
            viewModel.loadClocks();
        }
    }

    @Subscribe(tags = {@Tag(value = "PUSH_CLOCK_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pushClockBack(PushClockBack pushClockBack) {
        // Recorded even while hidden, unlike the date page, so a push received in the background
        // still marks the next result.
        pushTime = System.currentTimeMillis();
        pendingPush = pushClockBack;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the view model exists, so the load waits for onResume.
        if (getUserVisibleHint() && viewModel != null) {
            lastResumeTime = System.currentTimeMillis();
            viewModel.loadClocks();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock_list_data;
    }

    @Override
    public void initView() {
        Logger.info("clock list init");
        // Registered before the adapter is created, so events arriving during initView would find
        // adapter null.
        EventBusUtils.registerSafely(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClockListAdapter(context, true);
        binding.list.setAdapter(adapter);
        // A transparent divider of dp_23 serves only as spacing between rows.
        binding.list.addItemDecoration(new DividerItemDecoration.Builder(context).setColorRes(R.color.transparent).setSizeRes(R.dimen.dp_23).build());
        EmptyViewHelper.bindNoDataMessage(context, binding.noData.root, getString(R.string.current_have_not_clock_task));
    }
}
