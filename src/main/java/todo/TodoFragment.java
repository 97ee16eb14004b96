package todo;

import task.TaskExecutor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;

import account.SyncManager;
import account.UserManager;

import app.databinding.FragmentTodoDataBinding;
import app.todo.TodoListAdapter;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.ObjectCache;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PushTodoBack;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.view.todo.vm.TodoDataVM;

import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import decoration.DividerItemDecoration;

public class TodoFragment extends BaseFragment<TodoDataVM, FragmentTodoDataBinding> implements OnRefreshListener {

    public TodoListAdapter adapter;
    /**
     * Time a push arrived, in milliseconds, with 0 meaning none is pending; CategoryUpdater
     * compares it with lastRefreshTime and resets it to 0.
     */
    public long pushTime;
    public PushTodoBack pushTodoBack;
    public long lastRefreshTime;

    public CategoryManager.OptBit optBit;

    @Override
    public Class<TodoDataVM> getViewModelClass() {
        return TodoDataVM.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo_data;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            optBit = (CategoryManager.OptBit) getArguments().getSerializable("optBit");
        } else {
            optBit = CategoryManager.OptBit.BIT_TODO_TODAY;
        }

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.rcv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TodoListAdapter(context, optBit);
        binding.rcv.setAdapter(adapter);
        binding.rcv.addItemDecoration(new DividerItemDecoration(binding.rcv));
        EventBusUtils.registerSafely(this);
        Logger.info("todo get step: fragment init");
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void observeViewModel() {
        // Observers need the binding's lifecycle owner; without one nothing is observed.
        if (binding.getLifecycleOwner() == null) {
            return;
        }
        viewModel.todoListLiveData.observe(binding.getLifecycleOwner(), this::onTodoListLoaded);
        viewModel.orderTypeLiveData.observe(binding.getLifecycleOwner(), this::onTodoCountChanged);
    }

    private void onTodoListLoaded(List list) {
        // Lists that arrive while hidden are ignored, and an empty list leaves the adapter's
        // earlier data in place.
        if (CollectionUtils.isNotEmpty(list) && getUserVisibleHint()) {
            TaskExecutor.getInstance().execute(new CategoryUpdater(TodoFragment.this, list));
        }
    }

    private void onTodoCountChanged(Integer orderType) {
        if (adapter != null) {
            adapter.setSortOrder(orderType);
        }
    }

    public void setOrder(int order) {
        // Only a real change is stored and reloads; setting the current order again does nothing.
        if (viewModel.orderType != order) {
            viewModel.orderType = order;
            adapter.setSortOrder(order);
            // The order is cached per user and per view, so for user u1 and optBit value v the key
            // is u1-v-ORDER_TYPE_TODO, which getOrder reads back.
            ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "-" + optBit.getValue() + "-ORDER_TYPE_TODO", order);
            refreshData();
        }
    }

    public int getOrder(CategoryManager.OptBit optBit) {
        if (viewModel == null) {
            // Before the view model exists the cached order is used, or 0 when none was stored.
            return (int) ObjectCache.getObjectOrDefault(BaseApplication.instance, UserManager.getInstance().getUserId() + "-" + optBit.getValue() + "-ORDER_TYPE_TODO", 0);
        } else {
            return viewModel.orderType;
        }
    }

    public final void onRefreshResult(SyncManager.TemplateResult result) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh(result.todoSuccess);
        }
    }

    public void refreshData() {
        if (viewModel != null && getUserVisibleHint()) {
            // The stamp is taken before loading, so a push arriving during the load is newer and
            // is still applied by the next update.
            lastRefreshTime = System.currentTimeMillis();
            viewModel.loadTodos();
        }
    }

    public static TodoFragment newInstance(CategoryManager.OptBit optBit) {
        TodoFragment fragment = new TodoFragment();
        Bundle data = new Bundle();
        data.putSerializable("optBit", optBit);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The refresh indicator stays until onRefreshResult reports the sync's outcome.
        SyncManager.getInstance().syncType(1, this::onRefreshResult);
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // The adapter keeps its own bus registration, which is released here along with the
            // fragment's.
            adapter.unregisterBus();
        }
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("PULL_TODO_BACK")
    })
    public void pullTodoBack(Boolean refresh) {
        refreshData();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("PUSH_TODO_BACK")
    })
    public void pushTodoBack(PushTodoBack pushTodoBacks) {
        // Pushes are recorded only while visible, and their marks are cleared by the next
        // CategoryUpdater run, not here.
        if (getUserVisibleHint()) {
            this.pushTime = System.currentTimeMillis();
            this.pushTodoBack = pushTodoBacks;
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("REFRESH_TODO")
    })
    public void refreshTodo(Object o) {
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs for both shown and hidden changes; refreshData itself skips the load while hidden.
        refreshData();
    }
}
