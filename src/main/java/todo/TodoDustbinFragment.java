package todo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import account.SyncManager;

import app.todo.TodoListAdapter;

import base.BaseFragment;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.todo.vm.TodoDustbinVM;

import app.databinding.TrashBindingBase;

import app.todo.item.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.popup.MessagePopup;

import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.ToastUtil;

public class TodoDustbinFragment extends BaseFragment<TodoDustbinVM, TrashBindingBase> implements OnRefreshListener {

    public TodoListAdapter dustbinAdapter;

    public MessagePopup clearDialog;

    /**
     * Rebuilds the adapter from a copy of the emitted list, but only while the page is visible, so
     * emissions for a hidden page are dropped. For example, three entities hide the no-data
     * placeholder and set the label to the count 3; a null or empty list shows the placeholder and
     * the label reads 0.
     */
    private void refreshDustbinList(List<TodoEntity> data) {
        if (getUserVisibleHint()) {
            //删除全部
            dustbinAdapter.clear();
            if (CollectionUtils.isNotEmpty(data)) {
                dustbinAdapter.addAll(new ArrayList<>(data));
                binding.noDataRoot.root.setVisibility(View.GONE);
            } else {
                binding.noDataRoot.root.setVisibility(View.VISIBLE);
            }

            binding.totalDelCount.setText(getString(R.string.total_del_count_, dustbinAdapter.getItemCount()));
        }
    }

    private void onTodoPageLoaded(SyncManager.TemplateResult templateResult) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh(templateResult.todoSuccess);
        }
    }

    private void onClearClick(View view) {
        // Rapid repeated taps on the same view id are ignored.
        if (app.ui2.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        // An empty dustbin shows a toast instead of opening the confirmation dialog.
        if(dustbinAdapter.getItemCount() == 0){
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.is_empty_already);
        }else{
            showClearDialog();
        }
    }

    private void onClearConfirmed(View view) {
        for (Object item : dustbinAdapter.getData()) {
            if (item instanceof TodoEntity) {
                TodoEntity todo = (TodoEntity) item;

                TodoManager.getInstance().deleteTodo(todo);
            }
        }
        dustbinAdapter.clear();
        binding.noDataRoot.root.setVisibility(View.VISIBLE);
        binding.totalDelCount.setText(getString(R.string.total_del_count_, 0));
        clearDialog.dismiss();
    }

    public static TodoDustbinFragment newInstance() {
        return new TodoDustbinFragment();
    }

    private void showClearDialog() {
        // The dialog is built once and reused on later taps, with onClearConfirmed as its confirm
        // action.
        if (clearDialog == null) {
            clearDialog = new MessagePopup(context);
            clearDialog.setTitleAndMessage(getString(R.string.insure_clear_dustbin), getString(R.string.clear_dustbin_can_not_recover));
            clearDialog.setOnSureClickListener(this::onClearConfirmed);
        }

        clearDialog.showAt(binding.rootLayout);
    }

    @Override
    public void observeData() {
        // Without a lifecycle owner on the binding, nothing is observed and the list is never
        // filled.
        if (binding.getLifecycleOwner() != null) {
            viewModel.dustbinListLiveData.observe(binding.getLifecycleOwner(), this::refreshDustbinList);
        }
    }

    @Override
    public void setListeners() {
        binding.clear.setOnClickListener(this::onClearClick);
    }

    @Override
    public Class<TodoDustbinVM> getViewModelClass() {
        return TodoDustbinVM.class;
    }

    /**
     * Recomputes the placeholder and the count from the adapter's current rows without reloading,
     * so the label follows rows the adapter itself removes.
     */
    @Subscribe(tags = {@Tag("TOTAL_DEL_COUNT_CHANGE_TODO")}, thread = EventThread.MAIN_THREAD)
    public void changeDelCount(Object obj) {
        if (dustbinAdapter.getItemCount() == 0) {
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        } else {
            binding.noDataRoot.root.setVisibility(View.GONE);
        }

        binding.totalDelCount.setText(getString(R.string.total_del_count_, dustbinAdapter.getItemCount()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Requests a sync of type 1; onTodoPageLoaded stops the spinner when the sync reports
        // back.
        SyncManager.getInstance().syncType(1, this::onTodoPageLoaded);
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's bus registration and the dialog's window before this fragment
        // leaves the bus.
        if (dustbinAdapter != null) {
            dustbinAdapter.unregisterBus();
        }
        if (clearDialog != null) {
            clearDialog.dismiss();
        }
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            viewModel.loadDustbin();
        }
    }

    @Subscribe(tags = {@Tag("PULL_TODO_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pullTodoBack(Boolean hadNewData) {
        if (getUserVisibleHint()) {
            viewModel.loadDustbin();
        }
    }

    @Subscribe(tags = {@Tag("REFRESH_TODO")}, thread = EventThread.MAIN_THREAD)
    public void refreshTodo(Object refreshTodo) {
        if (getUserVisibleHint()) {
            viewModel.loadDustbin();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before the view model exists, hence the null check.
        if (isVisibleToUser && viewModel != null) {
            viewModel.loadDustbin();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo_dustbin;
    }

    @Override
    public void initView() {
        // Load-more is turned off, so refresh is the only gesture this layout handles.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dustbinAdapter = new TodoListAdapter(context, CategoryManager.OptBit.BIT_DUSTBIN);
        binding.recyclerView.setAdapter(dustbinAdapter);
        EmptyViewHelper.bindNoDataMessage(context, binding.noDataRoot.root, getString(R.string.current_have_no_dustbin_data));
        // Registration comes last, so changeDelCount never runs before dustbinAdapter has been
        // assigned.
        EventBusUtils.registerSafely(this);
    }
}
