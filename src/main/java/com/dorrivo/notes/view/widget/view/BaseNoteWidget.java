/*
 * Drives the recent-note home-screen widget. onUpdate binds each widget's list to
 * RecentNoteService, installs the row click template and the new-note button, and registers the id
 * with WidgetUpdater under the subclass's simple name. An update broadcast restores the cached
 * user if needed and calls refreshWidget. refreshWidget either clears
 * RecentNoteFactory.pendingNotes or loads today's modified notes into it, then writes the count
 * and refreshes the list. Row clicks come back as click_action broadcasts and are routed by
 * click_action_type.
 */
package com.dorrivo.notes.view.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import app.repository.NoteManager;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.view.login.view.LoginActivity;
import com.dorrivo.notes.view.start.StartActivity;
import com.dorrivo.notes.view.widget.service.RecentNoteService;

import java.util.List;

import app.widget.WidgetUpdater;

import net.evmedor.retrofit.bean.res.UserInfo;

import recentnote.RecentNoteFactory;

import app.retrofit.JsonUtils;

import app.ui2.AppManager;
import app.ui2.ObjectCache;

public abstract class BaseNoteWidget extends BaseWidget {
    /**
     * Used both when building the full views and for the partial count updates, so VIEW_LIST,
     * VIEW_EMPTY and tv_num must exist in it.
     */
    public int layoutId = R.layout.widget_recent_note;

    /**
     * Logged-out case: the count reads (0) and the list view is refreshed after refreshWidget has
     * set pendingNotes to null.
     */
    public final void showEmptyCount(Context context, int[] appWidgetIds) {
        WidgetUpdater.updateWidgetText(context, appWidgetIds, layoutId, R.id.tv_num, "(0)");
        WidgetUpdater.refreshListView(context, appWidgetIds, R.id.list_view);
    }

    /**
     * Shows the size in brackets, so 3 notes give (3), then refreshes the list so the rows come
     * from the same results.
     */
    public final void renderCount(Context context, List<NoteEntity> noteEntities, int[] appWidgetIds) {
        WidgetUpdater.updateWidgetText(context, appWidgetIds, layoutId, R.id.tv_num, "(" + noteEntities.size() + ")");
        WidgetUpdater.refreshListView(context, appWidgetIds, R.id.list_view);
    }

    /**
     * pendingNotes is assigned before the widget ids are queried, so the list refresh triggered by
     * renderCount reads the new results.
     */
    public final void onNotesLoaded(Context context, List<NoteEntity> results) throws Throwable {
        RecentNoteFactory.pendingNotes = results;
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" updateWidget: ").append(results.size());
        WidgetUpdater.getInstance().queryWidgetIds(getWidgetClass().getSimpleName(), (appWidgetIds) -> renderCount(context, results, appWidgetIds));
    }

    /**
     * Stores the clicked note in CreateVM.sharedNote. When AppManager has a top activity, it opens
     * login if no user is set and CreateActivity otherwise. With no top activity it goes through
     * StartActivity.launchDetail. BaseTodoWidget passes true to the same calls where this method
     * passes false.
     */
    public final void handleItemClick(final Context context, final Intent intent) {
        CreateVM.sharedNote = (NoteEntity) intent.getSerializableExtra("click_item_recent_note_id");
        if (AppManager.getInstance().getTopActivity() != null) {
            if (UserManager.getInstance().getUserInfo() == null) {
                LoginActivity.start(context, false, true);
            } else {
                CreateActivity.openTodoFromWidget(context, false, true);
            }
        } else {
            StartActivity.launchDetail(context, false);
        }
    }

    public void updateSingleWidget(Context context, AppWidgetManager appWidgetManager,
                                      int appWidgetId) {
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" updateAppWidget");
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        //设置listview
        Intent serviceIntent = new Intent(context, RecentNoteService.class);
        // The widget id reaches the list factory through this service intent.
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        views.setRemoteAdapter(VIEW_LIST, serviceIntent);
        // VIEW_EMPTY is shown in place of the list whenever the adapter has no rows, as after the
        // logged-out path.
        views.setEmptyView(VIEW_LIST, VIEW_EMPTY);
        //listview item点击
        try {
            // Broadcast template aimed back at this provider with action click_action; each row's
            // fill-in intent adds click_action_type and the note before it fires.
            Intent clickIntent = new Intent(context, getWidgetClass());
            clickIntent.setAction("click_action");
            clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // FLAG_MUTABLE is required because the system merges each row's fill-in extras into
            // this template; the request code comes from the subclass's getWidgetType.
            PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, getWidgetType(), clickIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            views.setPendingIntentTemplate(VIEW_LIST, clickPendingIntent);
            //新建按钮设置
            Intent intent = StartActivity.createIntent(context, false);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, getInfoXmlRes(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(VIEW_NEW_BUTTON, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the list adapter is applied even when the click setup throws.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * With no user, pendingNotes is cleared and the count shows (0); otherwise notes modified
     * today are fetched and passed to onNotesLoaded in a callback.
     */
    public final void refreshWidget(Context context) {
        //通知更新
        if (UserManager.getInstance().getUserInfo() == null) {
            RecentNoteFactory.pendingNotes = null;
            new StringBuilder().append(getWidgetClass().getSimpleName()).append(" updateWidget: ").append(0);
            WidgetUpdater.getInstance().queryWidgetIds(getWidgetClass().getSimpleName(), (appWidgetIds) -> showEmptyCount(context, appWidgetIds));
        } else {
            NoteManager.getInstance().fetchNotesModifiedToday((results) -> onNotesLoaded(context, results));
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" 走了onAppWidgetOptionsChanged");
    }

    @Override
    public void onEnabled(Context context) {
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" 走了onEnabled");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" 走了onDeleted");
        // Drops the deleted ids so later queryWidgetIds lookups no longer return them.
        WidgetUpdater.getInstance().removeWidgets(appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first, so for the standard update action onUpdate has already
        // rebuilt the views and registered the ids before refreshWidget looks them up.
        super.onReceive(context, intent);
        String action = intent.getAction();
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" 走了onReceive ").append(action);

        // Only click_item_recent_note is handled here; other click types are ignored.
        if ("click_action".equals(action)) {
            String clickAction = intent.getStringExtra("click_action_type");
            if ("click_item_recent_note".equals(clickAction)) {
                handleItemClick(context, intent);
            }
        }
        //更新小部件
        else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)
                || "android.appwidget.action.APPWIDGET_UPDATE_NOTE".equals(action)) {
            // UserManager may hold no user, so the user is restored from the USER_INFO JSON in
            // ObjectCache before refreshWidget chooses between the empty and the loaded view.
            String userInfo = (String) ObjectCache.getObject(context, "USER_INFO");
            if (UserManager.getInstance().getUserInfo() == null)
                UserManager.getInstance().setUserInfo(JsonUtils.fromJsonClass(userInfo, UserInfo.class));
            refreshWidget(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        final int len = appWidgetIds.length;
        for (int i = 0; i < len; i++) {
            int appWidgetId = appWidgetIds[i];
            new StringBuilder().append(getWidgetClass().getSimpleName()).append(" 走了onUpdate appWidgetId=").append(appWidgetId);
            updateSingleWidget(context, appWidgetManager, appWidgetId);
            // Registers the id under the subclass's simple name, the same key refreshWidget passes
            // to queryWidgetIds.
            WidgetUpdater.getInstance().addWidget(appWidgetId, getWidgetClass().getSimpleName());
        }
    }

    @Override
    public void onDisabled(Context context) {
        new StringBuilder().append(getWidgetClass().getSimpleName()).append(" 走了onEnabled");
    }
}
