package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.Analytics;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ClockClick;
import com.dorrivo.notes.common.bus.DeleteTodo;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;

import androidx.annotation.NonNull;

import java.util.List;

import app.todo.item.EmptyViewHelper;

import net.evmedor.androidbaseconfig.BaseApplication;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import androidx.core.content.ContextCompat;

import clock.ClockRemindAdapter;

import app.ui2.EventBusUtils;
import app.ui2.DeviceUtils;
import app.ui2.DateUtils;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import app.databinding.PopupTodoRemindListBinding;

import task.BackgroundTask;
import task.TaskExecutor;

import app.reminder.SessionCleaner;

import event.AppEventBus;

public class RemindListDialog extends BaseDialog {


    // 是否点击过提醒List
    public boolean clockRefreshed;

    // 是否对待办执行过操作
    public boolean todoCompleted;

    public boolean isClockRefreshed() {
        return clockRefreshed;
    }

    public boolean isTodoCompleted() {
        return todoCompleted;
    }

    /**
     * Null before initViews and after release; most view-touching methods check it first, so late
     * task callbacks become no-ops once the dialog is released.
     */
    public PopupTodoRemindListBinding binding;
    // 当前选择的时间
    public int selectTime = -1;

    public TodoRemindAdapter todoAdapter;

    public ClockRemindAdapter clockAdapter;
    /**
     * Starts true, so switchTab(true) does nothing until the clock tab has been chosen once.
     */
    public boolean isCheckTodoTitle = true;//true:待办页面 false:提醒页面


    public RemindListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_todo_remind_list;
    }

    @Override
    public void initViews(View view) {
        // Registration lets clockClick receive bus events; release undoes it.
        EventBusUtils.registerSafely(this);
        this.setCancelable(true);
        // Back can still close the dialog, but a touch outside cannot.
        this.setCanceledOnTouchOutside(false);

        binding = PopupTodoRemindListBinding.bind(view);

        // Initial empty message for the clock list; updateEmptyState rebinds it with the message
        // for whichever tab is active.
        EmptyViewHelper.bindNoDataMessage(context,binding.noDataRoot.root,context.getString(R.string.current_have_no_create_clock));

        binding.clockDate.setText(DateUtils.getTodayDate());

        // Posted so it runs after layout; before that getWidth is 0 and adjustPreviewHeight
        // changes nothing.
        binding.time5Min.post(this::adjustPreviewHeight);

        todoAdapter = new TodoRemindAdapter(context);
        // The adapter reports (total, selectedCount) here whenever a row's selection changes.
        todoAdapter.setOnSelectListener(this::updateSelectCount);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(todoAdapter);

        clockAdapter = new ClockRemindAdapter(context);
        binding.clockRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.clockRecyclerView.setAdapter(clockAdapter);


        // The checkbox and its count label share one toggle, so either can select or clear
        // everything.
        binding.checkbox.setOnClickListener(this::onSelectAllClick);
        binding.selectCount.setOnClickListener(this::onSelectAllClick);
        binding.close.setOnClickListener(this::onCloseClick);
        binding.time5Min.setOnClickListener(this::onFiveMinClick);
        binding.time15Min.setOnClickListener(this::onRemind15Click);
        binding.time30Min.setOnClickListener(this::onRemind30Click);
        binding.time1H.setOnClickListener(this::onRemind1hClick);
        binding.time2H.setOnClickListener(this::onRemind2hClick);
        // Button-to-action wiring: notRemind abandons via onCompleteClick, later snoozes, and
        // complete marks completion and posts delete events via onDeleteClick.
        binding.notRemind.setOnClickListener(this::onCompleteClick);
        binding.later.setOnClickListener(this::onDelayRemindClick);
        binding.complete.setOnClickListener(this::onDeleteClick);

        // Plays the notification sound each time the views are built, i.e. when the popup first
        // appears.
        DeviceUtils.playNotificationSound(BaseApplication.instance);
        binding.todoTitleBg.setOnClickListener(this::onTodoTabClick);
        binding.clockTitleBg.setOnClickListener(this::onClockTabClick);

    }

    /**
     * Runs on the main thread for CLOCK_REFRESH_PROGRESS events, marks that a clock was acted on,
     * and recomputes the clock badge.
     */
    @Subscribe(
            tags = {
                    @Tag("CLOCK_REFRESH_PROGRESS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void clockClick(ClockClick btn) {
        clockRefreshed = true;
        updateClockBadge();
    }


    public void setData(List<TodoEntity> todos, List<ClockEntity> clocks) {
        todoAdapter.setData(todos);
        binding.selectCount.setText(context.getString(R.string.select_all_, todoAdapter.getSelectedItems().size(), todos.size()));
        if (todos.size() > 0) {
            binding.todoCount.setVisibility(View.VISIBLE);
            binding.todoCount.setText(todos.size() > 99 ? "99+" : String.valueOf(todos.size()));
        } else {
            binding.todoCount.setVisibility(View.GONE);
            //跳转到提醒界面
            binding.clockTitleBg.performClick();
        }

        // 如果列表存在 并且所有都是选中状态 则为true
        if (todoAdapter.getItemCount() != 0 && todoAdapter.getSelectedItems().size() == todoAdapter.getItemCount()) {
            binding.checkbox.setImageResource(R.drawable.icon_circle_selected);
        } else {
            binding.checkbox.setImageResource(R.drawable.icon_circle_unselected);
        }
        clockAdapter.setData(clocks);
        updateClockBadge();
        updateEmptyState();
    }

    /**
     * Call when the dialog is finished with. Afterwards postRefreshOrDismiss, refreshOrDismiss,
     * updateClockBadge, switchTab and selectRemindOption return without touching views.
     */
    public void release() {
        EventBusUtils.unregisterSafely(this);
        todoAdapter.clear();
        binding = null;
    }

    /**
     * "All selected" also matches an empty list (0 == 0), so with no items this takes the clearing
     * branch and shows 0 of 0.
     */
    private void onSelectAllClick(View v) {
        if (todoAdapter.getSelectedItems().size() == todoAdapter.getItemCount()) {
            binding.checkbox.setImageResource(R.drawable.icon_circle_unselected);
            todoAdapter.selectAll(false);
            binding.selectCount.setText(context.getString(R.string.select_all_, 0, todoAdapter.getItemCount()));
        } else {
            binding.checkbox.setImageResource(R.drawable.icon_circle_selected);
            todoAdapter.selectAll(true);
            binding.selectCount.setText(context.getString(R.string.select_all_, todoAdapter.getItemCount(), todoAdapter.getItemCount()));
        }
    }

    private void onCloseClick(View v) {
        if (clockRefreshed || todoCompleted) {
            Analytics.getInstance().trackEvent("4dbb4836-35cf-4e3a-9b7a-67c1750a2b80");
        } else {
            Analytics.getInstance().trackEvent("d7e83d10-33b3-4694-b52f-f58f5af3d006");
        }
        this.dismiss();
    }

    public final void updateSelectCount(int total, int selectCount) {
        binding.selectCount.setText(context.getString(R.string.select_all_, selectCount, total));
        // 如果已选数量和总数一致 且不为零则为选中状态
        if (selectCount == total && total > 0) {
            binding.checkbox.setImageResource(R.drawable.icon_circle_selected);
        } else {
            binding.checkbox.setImageResource(R.drawable.icon_circle_unselected);
        }
        if(total == 0){
            binding.todoCount.setVisibility(View.GONE);
        } else {
            binding.todoCount.setText(total > 99 ? "99+" : String.valueOf(total));
        }
    }

    /**
     * Options 0 to 4 stand for 5, 15, 30, 60 and 120 minutes; onDelayRemindClick turns the stored
     * index into milliseconds.
     */
    private void onFiveMinClick(View v) {
        selectRemindOption(0);
    }

    /**
     * Makes the 5-minute button square by copying its measured width into its height; a width of
     * 96 px gives a height of 96 px.
     */
    public final void adjustPreviewHeight() {
        if (binding != null) {
            // 让 5 分钟按钮的高度与宽度相同
            int previewWidth = binding.time5Min.getWidth();
            if (previewWidth > 0) {
                ViewGroup.LayoutParams fiveMinParams = binding.time5Min.getLayoutParams();
                fiveMinParams.height = previewWidth;
                binding.time5Min.setLayoutParams(fiveMinParams);
            }
        }
    }


    public final void onRemind15Click(View v) {
        selectRemindOption(1);
    }

    public final void onRemind30Click(View v) {
        selectRemindOption(2);
    }

    public final void onRemind1hClick(View v) {
        selectRemindOption(3);
    }

    public final void onRemind2hClick(View v) {
        selectRemindOption(4);
    }

    public final void onCompleteClick(View v) {
        List<TodoEntity> selectedItems = todoAdapter.getSelectedItems();
        if (!CollectionUtils.isNotEmpty(selectedItems)) {
            ToastUtil.postShortResToast(context, R.string.please_choose_todo);
            return;
        }
        Analytics.getInstance().trackEvent("692e3607-ab29-4e2c-9d56-a7bfb2f24bc1");
        TaskExecutor.getInstance().execute(new CompleteTodoTask(this,selectedItems));
    }

    /**
     * Static entry point used by the static nested tasks, which hold the dialog only through their
     * own field.
     */
    public static void onTaskFinished(RemindListDialog dialog) {
        dialog.postRefreshOrDismiss();
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setTodoCompleted(RemindListDialog dialog, boolean isCompleted) {
        return dialog.todoCompleted=isCompleted;
    }

    /**
     * A time must be chosen before the selection is checked, so with neither chosen only the time
     * toast appears. Offsets are int products widened to long; the largest, 120 * 60 * 1000 =
     * 7,200,000 ms, fits easily. For option 2 the new remind time is now + 1,800,000 ms.
     */
    public final void onDelayRemindClick(View v) {
        if (selectTime == -1) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.please_choose_time);
            return;
        }

        long timeOffset = 0;
        switch (selectTime) {
            case 0: // 5分钟
                timeOffset = 5 * 60 * 1000;
                break;
            case 1: // 15分钟
                timeOffset = 15 * 60 * 1000;
                break;
            case 2: // 30分钟
                timeOffset = 30 * 60 * 1000;
                break;
            case 3: // 1小时
                timeOffset = 60 * 60 * 1000;
                break;
            case 4: // 2小时
                timeOffset = 120 * 60 * 1000;
                break;
        }
        List<TodoEntity> selectedItems = todoAdapter.getSelectedItems();
        if (!CollectionUtils.isNotEmpty(selectedItems)) {
            ToastUtil.postShortResToast(context, R.string.please_choose_todo);
            return;
        }
        switch (selectTime) {
            case 0: // 5分钟
                Analytics.getInstance().trackEvent("28d8f5e5-b83d-4234-995d-baee102961f1");
                break;
            case 1: // 15分钟
                Analytics.getInstance().trackEvent("eabcfa2b-a34f-487f-ba15-ca4cd7344c10");
                break;
            case 2: // 30分钟
                Analytics.getInstance().trackEvent("479cc312-d1e4-46b0-bb97-491a73dded11");
                break;
            case 3: // 1小时
                Analytics.getInstance().trackEvent("24d2e7ee-8b09-4d8e-b841-3cc2653b8092");
                break;
            case 4: // 2小时
                Analytics.getInstance().trackEvent("e4421c89-e85b-4a94-8301-465cb650bdd5");
                break;
        }
        long updateTime = System.currentTimeMillis() + timeOffset;
        TaskExecutor.getInstance().execute(new DelayRemindTask(this,selectedItems,updateTime));
    }

    public final void onDeleteClick(View v) {
        List<TodoEntity> selectedItems = todoAdapter.getSelectedItems();
        if (!CollectionUtils.isNotEmpty(selectedItems)) {
            ToastUtil.postShortResToast(context, R.string.please_choose_todo);
            return;
        }
        Analytics.getInstance().trackEvent("a0a507b0-5bef-4bda-a313-3b2f3a3a5ccd");
        TaskExecutor.getInstance().execute(new DeleteTodoTask(this,selectedItems));
    }

    private static class DeleteTodoTask extends BackgroundTask {
        private final RemindListDialog dialog;
        private final List todos;

        public DeleteTodoTask(RemindListDialog dialog, List todos) {
            this.dialog = dialog;
            this.todos = todos;
        }

        @Override
        public void run() {
            for(TodoEntity todo : (List<TodoEntity>) todos){
                TodoManager.getInstance().setCompletion(todo, 1, parentId -> deleteTodo(todo, parentId));
            }
            RemindListDialog.onTaskFinished(dialog);
            RemindListDialog.setTodoCompleted(dialog,true);
        }

        private static void deleteTodo(TodoEntity todo, Integer parentId) throws Throwable {
            TodoEntity delEntity = new TodoEntity();
            delEntity.copy(todo);
            delEntity.setDelParentId(todo.getParentId());
            DeleteTodo event = new DeleteTodo();
            event.todoEntity = delEntity;
            event.optBit = CategoryManager.OptBit.BIT_TODO_ALL;
            AppEventBus.getInstance().post("DELETE_TODO", event);
            AppEventBus.getInstance().post("COMPLETE_TODO", todo);
            SessionCleaner.getInstance().removeTodoFromList(todo);
        }
    }

    private static class DelayRemindTask extends BackgroundTask {
        private final RemindListDialog dialog;
        private final List todos;
        private final long delayRemindTime;

        public DelayRemindTask(RemindListDialog dialog, List todos, long delayRemindTime) {
            this.dialog = dialog;
            this.todos = todos;
            this.delayRemindTime = delayRemindTime;
        }

        @Override
        public void run() {
            for(TodoEntity todo : (List<TodoEntity>) todos){
                // Set before the update call so updateTodoInternal receives the entity already
                // carrying the new time.
                todo.setDelayRemindTime(delayRemindTime);
                TodoManager.getInstance().updateTodoInternal(todo, parentId -> removeFromList(todo, parentId), null, false);
            }
            RemindListDialog.onTaskFinished(dialog);
            RemindListDialog.setTodoCompleted(dialog,true);
        }

        private static void removeFromList(TodoEntity todo, Integer parentId) throws Throwable {
            SessionCleaner.getInstance().removeTodoFromList(todo);
        }
    }

    private static class CompleteTodoTask extends BackgroundTask {
        private final RemindListDialog dialog;
        private final List todos;

        public CompleteTodoTask(RemindListDialog dialog, List todos) {
            this.dialog = dialog;
            this.todos = todos;
        }

        @Override
        public void run() {
            for(TodoEntity todo : (List<TodoEntity>) todos){
                TodoManager.getInstance().abandonTodo(todo, parentId -> removeFromList(todo, parentId));
            }
            RemindListDialog.onTaskFinished(dialog);
            RemindListDialog.setTodoCompleted(dialog,true);
        }

        public static void removeFromList(TodoEntity todo, Integer parentId) throws Throwable {
            SessionCleaner.getInstance().removeTodoFromList(todo);
        }
    }

    /**
     * Called from the background tasks; it defers refreshOrDismiss through TaskExecutor.post
     * instead of touching views from the task. Both methods check binding, because release may
     * happen between the post and the run.
     */
    public final void postRefreshOrDismiss() {
        if (binding == null) {
            return;
        }
        TaskExecutor.getInstance().post(this::refreshOrDismiss);
    }

    public final void refreshOrDismiss() {
        if (binding == null) {
            return;
        }
        todoAdapter.reloadSelection();
        if (todoAdapter.getItemCount() == 0) {
            if (binding.clockCount.getVisibility() == View.VISIBLE) {
                binding.clockTitleBg.performClick();
                return;
            }
            this.dismiss();
        }
    }

    /**
     * The fast-click filter is keyed by view id, so rapid repeated taps on one tab are dropped.
     */
    public final void onTodoTabClick(@NonNull View view) {
        if (clickFilter.isFastClick(view.getId())) {
            return;
        }
        switchTab(true);
    }

    public final void onClockTabClick(@NonNull View view) {
        if (clickFilter.isFastClick(view.getId())) {
            return;
        }
        switchTab(false);
    }

    /**
     * The badge counts the clock runs still left today, summing repeats minus runs already done
     * across all clocks. For clocks of (3 repeats, 1 done) and (2, 2), the total is 2 + 0 = 2 and
     * the badge shows "2". A total of 0 or less hides the badge, and totals over 99 show "99+".
     */
    public final void updateClockBadge() {
        if (binding == null) {
            return;
        }

        if(CollectionUtils.isNotEmpty(clockAdapter.getData())){
            int unfinishedClocks = 0;
            for (ClockEntity clock : clockAdapter.getData()) {
                unfinishedClocks += clock.getRepeats() - clock.getHadClockCountToday();
            }

            if (unfinishedClocks > 0) {
                binding.clockCount.setVisibility(View.VISIBLE);
                binding.clockCount.setText(unfinishedClocks > 99 ? "99+" : String.valueOf(unfinishedClocks));
            } else {
                binding.clockCount.setVisibility(View.GONE);
            }
        } else {
            binding.clockCount.setVisibility(View.GONE);
        }
    }

    public final void switchTab(boolean clicked) {
        if (binding == null || isCheckTodoTitle == clicked) {
            return;
        }

        this.isCheckTodoTitle = clicked;
        if (clicked) {
            binding.todoTitleBg.setBackgroundResource(R.drawable.shape_white_t3);
            binding.todoTitle.setTextColor(ContextCompat.getColor(context, R.color.color_252525));

            binding.clockTitleBg.setBackgroundResource(R.drawable.shape_d3f0d3_t3);
            binding.clockTitle.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
        } else {
            binding.todoTitleBg.setBackgroundResource(R.drawable.shape_d3f0d3_t3);
            binding.todoTitle.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));

            binding.clockTitleBg.setBackgroundResource(R.drawable.shape_white_t3);
            binding.clockTitle.setTextColor(ContextCompat.getColor(context, R.color.color_252525));
        }

        updateEmptyState();
    }


    /**
     * Shows only the active tab's group. When that tab's list is empty, it shows the shared
     * no-data view with a tab-specific message instead. binding must be non-null.
     */
    public final void updateEmptyState() {
        if (isCheckTodoTitle) {
            binding.groupClock.setVisibility(View.GONE);
            if (todoAdapter.getItemCount() == 0) {
                binding.noDataRoot.root.setVisibility(View.VISIBLE);
                EmptyViewHelper.bindNoDataMessage(context,binding.noDataRoot.root,context.getString(R.string.current_have_no_create_todo));
                binding.groupTodo.setVisibility(View.GONE);
                binding.groupTodoTop.setVisibility(View.GONE);
            } else {
                binding.noDataRoot.root.setVisibility(View.GONE);
                binding.groupTodo.setVisibility(View.VISIBLE);
                binding.groupTodoTop.setVisibility(View.VISIBLE);
            }
        } else {
            binding.groupTodo.setVisibility(View.GONE);
            binding.groupTodoTop.setVisibility(View.GONE);
            if (clockAdapter.getItemCount() == 0) {
                binding.noDataRoot.root.setVisibility(View.VISIBLE);
                EmptyViewHelper.bindNoDataMessage(context,binding.noDataRoot.root,context.getString(R.string.current_have_no_create_clock));
                binding.groupClock.setVisibility(View.GONE);
            } else {
                binding.noDataRoot.root.setVisibility(View.GONE);
                binding.groupClock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any tap styles the "later" button as active. Tapping the already chosen option keeps it
     * chosen, so there is no toggling off. Otherwise the old option's icon reverts and the new one
     * gets its selected icon.
     */
    public final void selectRemindOption(int option) {
        if(binding == null){
            return;
        }
        binding.later.setBackgroundResource(R.drawable.shape_ebf8ec_1);
        binding.later.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
        if (selectTime == option) {
            return;
        }
        // The initial -1 matches no case, so nothing reverts on the first pick.
        switch (selectTime) {
            case 0:
                binding.time5Min.setImageResource(R.drawable.pop_remind_5min);
                break;
            case 1:
                binding.time15Min.setImageResource(R.drawable.pop_remind_15min);
                break;
            case 2:
                binding.time30Min.setImageResource(R.drawable.pop_remind_30min);
                break;
            case 3:
                binding.time1H.setImageResource(R.drawable.pop_remind_1h);
                break;
            case 4:
                binding.time2H.setImageResource(R.drawable.pop_remind_2h);
                break;
        }
        selectTime = option;
        switch (selectTime) {
            case 0:
                binding.time5Min.setImageResource(R.drawable.pop_remind_5min_sel);
                break;
            case 1:
                binding.time15Min.setImageResource(R.drawable.pop_remind_15min_sel);
                break;
            case 2:
                binding.time30Min.setImageResource(R.drawable.pop_remind_30min_sel);
                break;
            case 3:
                binding.time1H.setImageResource(R.drawable.pop_remind_1h_sel);
                break;
            case 4:
                binding.time2H.setImageResource(R.drawable.pop_remind_2h_sel);
                break;
        }
    }
}
