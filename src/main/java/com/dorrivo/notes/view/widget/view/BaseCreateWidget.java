/*
 * Base for single-button widgets that open StartActivity. For every id passed to onUpdate,
 * updateWidget inflates the subclass layout. It then attaches a PendingIntent, built from
 * StartActivity.createIntent with getStartTodoFlag, to the subclass's click view, using
 * getRequestCode as the request code. Subclasses supply only these four values.
 */
package com.dorrivo.notes.view.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dorrivo.notes.view.start.StartActivity;

public abstract class BaseCreateWidget extends AppWidgetProvider {
    public abstract int getLayoutId();

    public abstract int getRequestCode();

    public abstract int getClickViewId();
    public abstract boolean getStartTodoFlag();

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    /**
     * If building the intent or the views throws, the error is printed and updateAppWidget is
     * skipped, so that widget keeps its previous views.
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager,
                              int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        //点击
        try {
            Intent intent = StartActivity.createIntent(context, getStartTodoFlag());
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
            // every update carries the current createIntent result.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, getRequestCode(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(getClickViewId(), pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
