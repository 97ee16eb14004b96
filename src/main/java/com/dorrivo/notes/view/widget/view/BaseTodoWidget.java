package com.dorrivo.notes.view.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DeleteTodo;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.view.login.view.LoginActivity;
import com.dorrivo.notes.view.start.StartActivity;
import com.dorrivo.notes.view.widget.factory.RecentTodoFactory;
import com.dorrivo.notes.view.widget.service.RecentTodoService;

import java.util.Collections;
import java.util.List;

import net.evmedor.retrofit.bean.res.UserInfo;

import app.retrofit.JsonUtils;

import event.AppEventBus;

import app.ui2.AppManager;
import app.ui2.DateUtils;
import app.ui2.ObjectCache;
import app.ui2.CollectionUtils;

import app.widget.WidgetUpdater;

public abstract class BaseTodoWidget extends BaseWidget {

    public static final int LAYOUT_ID = R.layout.widget_recent_todo;

    /**
     * Logged-out case: the count shows (0) and the list is refreshed after refreshWidget has set
     * pendingTodos to null, which RecentTodoFactory turns into an empty list.
     */
    public static void showEmptyCount(Context context, int[] appWidgetIds) {
        WidgetUpdater.updateWidgetText(context, appWidgetIds, LAYOUT_ID, VIEW_COUNT, "(0)");
        WidgetUpdater.refreshListView(context, appWidgetIds, VIEW_LIST);
    }

    public static void renderCount(Context context, List<TodoEntity> todos, int[] appWidgetIds) {
        WidgetUpdater.updateWidgetText(context, appWidgetIds, LAYOUT_ID, VIEW_COUNT, "(" + todos.size() + ")");
        WidgetUpdater.refreshListView(context, appWidgetIds, VIEW_LIST);
    }

    /**
     * Sorts in place before publishing, so rows are bound in due-time order. pendingTodos is
     * assigned before the ids are queried, so the refresh sees the new list.
     */
    public final void onTodosLoaded(Context context, List<TodoEntity> results) throws Throwable {
        if (CollectionUtils.isNotEmpty(results))
            //按到期时间排序
            Collections.sort(results, (t1, t2) -> compareByEndTime(t1, t2));

        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" updateWidget: ").append(results.size());
        RecentTodoFactory.pendingTodos = results;
        WidgetUpdater.getInstance().queryWidgetIds(getWidgetClass().getSimpleName(), (appWidgetIds) -> renderCount(context, results, appWidgetIds));

    }

    private void handleItemClick(final Context context, final Intent intent) {
        CreateVM.sharedTodo = (TodoEntity) intent.getSerializableExtra("click_item_recent_todo_id");
        if (AppManager.getInstance().getTopActivity() != null) {
            if (UserManager.getInstance().getUserInfo() == null) {
                LoginActivity.start(context, false, true);
            } else {
                CreateActivity.openTodoFromWidget(context, true, true);
            }
        } else {
            StartActivity.launchDetail(context, true);
        }
    }


    public final void toggleCompletion(final Intent intent) {
        RecentTodoFactory.TodoWidgetData todoWidgetData = (RecentTodoFactory.TodoWidgetData) intent.getSerializableExtra("click_item_recent_todo_todo_widget_data");
        // Without the wrapper extra there is nothing to toggle.
        if (todoWidgetData == null) return;
        if (todoWidgetData.currentTodoEntity.getCompletion() == 0) {
            todoWidgetData.currentTodoEntity.setCompletion(1);
        } else {
            todoWidgetData.currentTodoEntity.setCompletion(0);
        }
        TodoManager.getInstance().setCompletion(todoWidgetData.currentTodoEntity, todoWidgetData.currentTodoEntity.getCompletion(), (result) -> syncTodoCompletion(todoWidgetData, result));
    }

    public static void syncTodoCompletion(RecentTodoFactory.TodoWidgetData todoWidgetData, Integer result) throws Throwable {
        TodoEntity todoEntity = new TodoEntity();
        todoEntity.copy(todoWidgetData.currentTodoEntity);
        todoEntity.setDelParentId(todoEntity.getParentId());

        DeleteTodo deleteTodo = new DeleteTodo();
        deleteTodo.todoEntity = todoEntity;
        deleteTodo.optBit = todoEntity.getCompletion() == 1 ? CategoryManager.OptBit.BIT_TODO_ALL : CategoryManager.OptBit.BIT_COMPLETE_ALL;
        AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);

        if (todoWidgetData.currentTodoEntity.getCompletion() == 1) {
            AppEventBus.getInstance().post("COMPLETE_TODO", todoWidgetData.currentTodoEntity);
        } else {
            AppEventBus.getInstance().post("UN_COMPLETE_TODO", todoWidgetData.currentTodoEntity);

        }
    }

    public static int compareByEndTime(final TodoEntity t1, final TodoEntity t2) {
        long et1 = t1.getEndTimeMs();
        if (et1 == 0) {
            et1 = DateUtils.parseDateMillis(t1.getEndTimeRangeStart().replace("-", "/"), "yyyy/MM/dd HH:mm:ss");
        }
        long et2 = t2.getEndTimeMs();
        if (et2 == 0) {
            et2 = DateUtils.parseDateMillis(t2.getEndTimeRangeStart().replace("-", "/"), "yyyy/MM/dd HH:mm:ss");
        }
        // Long.compare avoids the overflow that subtracting two millisecond values and casting the
        // result to int could cause.
        return Long.compare(et1, et2);
    }

    /**
     * Same split as the note widget: with no user, pendingTodos is cleared and the count shows
     * (0); otherwise getSortedTodos passes its results to onTodosLoaded.
     */
    private void refreshWidget(Context context) {
        //通知更新
        if (UserManager.getInstance().getUserInfo() == null) {
            new StringBuilder().append(getWidgetClass().getSimpleName()).append(" updateWidget: ").append(0);
            RecentTodoFactory.pendingTodos = null;

            WidgetUpdater.getInstance().queryWidgetIds(getWidgetClass().getSimpleName(), (appWidgetIds) -> showEmptyCount(context, appWidgetIds));
        } else {
            TodoManager.getInstance().getSortedTodos((results) -> onTodosLoaded(context, results));
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Drops the deleted ids so later queryWidgetIds lookups no longer return them.
        WidgetUpdater.getInstance().removeWidgets(appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" 走了onReceive ").append(action);

        if ("click_action".equals(action)) {
            String clickAction = intent.getStringExtra("click_action_type");
            if ("click_item_recent_todo".equals(clickAction)) {
                handleItemClick(context, intent);
            } else if ("click_item_todo_check".equals(clickAction)) {
                toggleCompletion(intent);
            }
        }
        //更新小部件
        else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)
                || "android.appwidget.action.APPWIDGET_UPDATE_TODO".equals(action)) {
            // Restores the user from the cached USER_INFO JSON when UserManager has none, so
            // refreshWidget can tell a signed-in user from a logged-out one; super.onReceive has
            // already dispatched onUpdate for the standard update action.
            String userInfo = (String) ObjectCache.getObject(context, "USER_INFO");
            if (UserManager.getInstance().getUserInfo() == null)
                UserManager.getInstance().setUserInfo(JsonUtils.fromJsonClass(userInfo, UserInfo.class));
            refreshWidget(context);

        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            updateSingleWidget(context, appWidgetManager, appWidgetId);
            // Keyed by the subclass's simple name, which matches the key refreshWidget passes to
            // queryWidgetIds.
            WidgetUpdater.getInstance().addWidget(appWidgetId, getWidgetClass().getSimpleName());
        }
    }

    public void updateSingleWidget(Context context, AppWidgetManager appWidgetManager,
                                      int appWidgetId) {
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" updateAppWidget");
        RemoteViews views = new RemoteViews(context.getPackageName(), LAYOUT_ID);
        //Set up the collection
        Intent serviceIntent = new Intent(context, RecentTodoService.class);
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        views.setRemoteAdapter(VIEW_LIST, serviceIntent);
        views.setEmptyView(VIEW_LIST, VIEW_EMPTY);

        //列表项点击
        try {
            Intent clickIntent = new Intent(context, getWidgetClass());
            clickIntent.setAction("click_action");
            clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // FLAG_MUTABLE lets the system merge each row's fill-in extras into this template,
            // which is how click_action_type reaches onReceive.
            PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, getWidgetType(), clickIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            views.setPendingIntentTemplate(VIEW_LIST, clickPendingIntent);
            //新建按钮设置
            Intent intent = StartActivity.createIntent(context, true);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, getInfoXmlRes(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(VIEW_NEW_BUTTON, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onEnabled(Context context) {
    }

}
