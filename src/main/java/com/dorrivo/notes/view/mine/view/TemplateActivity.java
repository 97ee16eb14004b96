/*
 * Shows the user's templates in a two-column grid and keeps that grid in step with the view model
 * and with bus events. The view model's `templates` LiveData replaces the whole list through
 * `refreshList`. The `TEMPLATE_DELETE` event removes a single card, `PULL_TODO_BACK` asks the view
 * model to reload, and `PUBLISH_SUCCESS` closes the screen. The `addDay` and `fromIntent` extras
 * are read once in `initView` and handed to the adapter. Bus registration in `initView` is paired
 * with unregistration in `onDestroy`, so the subscriber methods only fire between those two calls.
 */
package com.dorrivo.notes.view.mine.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import account.SyncManager;

import adapter.TemplateAdapter;

import app.databinding.TemplateBinding;
import app.notes.AppNavigator;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.view.mine.vm.TemplateVM;

import decoration.GridSpacingBuilder;

import androidx.annotation.NonNull;

import app.todo.item.EmptyViewHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import java.util.List;

public class TemplateActivity extends BaseFragmentActivity<TemplateVM, TemplateBinding> implements OnRefreshListener {

    /**
     * Assigned in `initView`; `refreshList` and `delete` both dereference it, so they rely on
     * `initView` having run first.
     */
    public TemplateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    public void initView() {
        // Both extras fall back to 0 when the launcher did not set them: `start` sets neither, and
        // `startWithAddDay` sets only `addDay`.
        int addDay = getIntent().getIntExtra("addDay", 0);
        int fromIntent = getIntent().getIntExtra("fromIntent", 0);
        binding.toolbarRoot.title.setText(R.string.module_manager);
        EmptyViewHelper.bindNoDataMessage(context, binding.noDataRoot.root, getString(R.string.current_have_not_todo_module));
        // The pull gesture is switched off, but the listener is still attached, so `onRefresh`
        // only runs if a refresh is started some other way.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(this);
        // The span count of 2 gives two template cards per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new TemplateAdapter(context, addDay, fromIntent);
        binding.recyclerView.setAdapter(adapter);
        // The spacing is taken from a dimension resource, so it follows the device density rather
        // than a fixed pixel count.
        binding.recyclerView.addItemDecoration(new GridSpacingBuilder(this).setSpacingRes(R.dimen.dp_10));
        // Registered last, after the adapter and views exist, because the bus handlers touch both.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void initListeners() {
        binding.howToCreateText.setOnClickListener(this::onAddClick);
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
    }

    @Override
    public Class<TemplateVM> getViewModelClass() {
        return TemplateVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.templates.observe(this, this::refreshList);
    }

    /**
     * A non-empty list replaces the adapter data and hides the placeholder; any other value clears
     * the adapter and shows the placeholder instead.
     */
    private void refreshList(List<TemplateEntity> templateEntities) {
        if (CollectionUtils.isNotEmpty(templateEntities)) {
            adapter.setData(templateEntities);
            binding.noDataRoot.root.setVisibility(View.GONE);
        } else {
            adapter.clear();
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        AppNavigator.openTemplateGuide(TemplateActivity.this);
    }

    public static void start(Context context) {
        BaseMVCActivity.launchActivity(context, TemplateActivity.class);
    }

    /**
     * Sets only `addDay`, so the activity reads `fromIntent` back as 0.
     */
    public static void startWithAddDay(Context context, int addDay) {
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra("addDay", addDay);
        BaseMVCActivity.launchIntent(context, intent);
    }

    public static void startWithFromIntent(Context context, int addDay, int fromIntent) {
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra("fromIntent", fromIntent);
        intent.putExtra("addDay", addDay);
        BaseMVCActivity.launchIntent(context, intent);
    }


    /**
     * The Boolean payload is ignored; the event only triggers a fresh load through the view model.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag(value = "PULL_TODO_BACK")
    })
    public void pullTodoBack(Boolean hasSyncData) {
        viewModel.loadTemplates();
    }

    /**
     * `TemplatePreviewActivity` subscribes to the same tag, so a single publish event closes both
     * screens.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag(value = "PUBLISH_SUCCESS")
    })
    public void publishSuccess(Boolean result) {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // When the sync finishes, `onTemplatesLoaded` ends the refresh animation, marked as
        // success or failure from the result.
        SyncManager.getInstance().syncType(1, this::onTemplatesLoaded);
    }

    private void onTemplatesLoaded(SyncManager.TemplateResult result) {
        // The callback can arrive after the screen is gone; the null check skips the UI update in
        // that case.
        if (null != binding) {
            binding.refreshLayout.finishRefresh(result.todoSuccess);
        }
    }

    /**
     * Removes the first entity whose id matches; `TemplatePreviewActivity` posts this tag after it
     * deletes a template. The `break` stops iterating right after the list has been changed, and
     * emptying the grid brings the placeholder back.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag(value = "TEMPLATE_DELETE")
    })
    public void delete(String id) {
        List<TemplateEntity> data = adapter.getData();
        for (TemplateEntity entity : data) {
            if (entity.getId().equals(id)) {
                adapter.remove(entity);
                if (adapter.getItemCount() == 0) {
                    binding.noDataRoot.root.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering before `super.onDestroy()` stops bus events from reaching handlers that
        // touch the binding during teardown.
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }
}
