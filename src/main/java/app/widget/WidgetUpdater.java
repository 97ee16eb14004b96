/*
 * Keeps app widget ids through WidgetIdManager and refreshes widgets through AppWidgetManager.
 * queryWidgetIds loads the stored entities for a widget class name, and fetchAppWidgetIds turns
 * them into an int array passed to the caller's callback. Callers can then pass that array to
 * refreshListView to reload a collection view, or to updateWidgetText to change one text view. The
 * instance is created lazily with double-checked locking on a volatile field.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import app.marker.ListenerParam;
import app.repository.WidgetIdManager;

import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.entity.WidgetIdEntity;

import java.util.Arrays;
import java.util.List;

public class WidgetUpdater {
    public static interface WidgetIdsCallback {
        void onResult(int[] ids);
    }
    /**
     * Volatile so that a thread passing the unlocked null check never sees a partly built
     * instance.
     */
    public static volatile WidgetUpdater instance = null;

    public static final Object lock = new Object();

    public static WidgetUpdater getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WidgetUpdater();
                }
            }
        }
        return instance;
    }

    public void addWidget(int appWidgetID, String widgetClazz) {
        "addWidget ".concat(String.valueOf(appWidgetID));
        WidgetIdEntity entity = new WidgetIdEntity();
        entity.setAppWidgetId(appWidgetID);
        entity.setWidgetClazz(widgetClazz);
        WidgetIdManager.getInstance().removeWidget(entity);
    }

    public void removeWidgets(int[] appWidgetIds) {
        // The array must not be null; each id is deleted with its own manager call.
        for (int appWidgetID: appWidgetIds) {
            "removeWidget ".concat(String.valueOf(appWidgetID));
            WidgetIdManager.getInstance().deleteWidgetId(appWidgetID);
        }
    }

    //根据Widget对象返回当前Widget对应的所有id
    public synchronized void queryWidgetIds(String classZzName, @ListenerParam WidgetIdsCallback callback) {
        WidgetIdManager.getInstance().loadWidgetIdsByName(classZzName, list -> {
            fetchAppWidgetIds(classZzName, callback, list);
        });
    }

    //1-查询小组件id
    public static void fetchAppWidgetIds(String classZzName, WidgetIdsCallback callback, List<WidgetIdEntity> list) throws Throwable {
        // Sized before the emptiness check, so the list must not be null. Stored ids 7 and 9 give
        // [7, 9], and an empty list gives an empty array, which refreshListView then ignores.
        int[] appWidgetIds = new int[list.size()];
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                appWidgetIds[i] = list.get(i).getAppWidgetId();
            }
        }
        "".concat(classZzName).concat("-\u83b7\u53d6\u5c0f\u7ec4\u4ef6id AppWidgetId ").concat(Arrays.toString(appWidgetIds));
        callback.onResult(appWidgetIds);
    }

    //2-刷新一个集合视图
    public static void refreshListView(Context context, int[] appWidgetIds, int viewId) {
        // Nothing is notified for a null or empty id array.
        if (appWidgetIds == null || appWidgetIds.length == 0) {
            return;
        }
        "\u5237\u65b0\u5217\u8868  appWidgetIds=".concat(Arrays.toString(appWidgetIds));
        // Any exception from the notify call is caught and goes no further.
        try {
            //AppWidgetManager.notifyAppWidgetViewDataChanged 方法通知小部件数据已经修改
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIds, viewId);
        } catch (Exception e) {
            "\u5237\u65b0\u5217\u8868\u5f02\u5e38: ".concat(String.valueOf(e.getMessage()));
        }
    }

    //3-更新某个TextView的值
    public static void updateWidgetText(Context context, int[] appWidgetIds, int layoutId, int viewId, String text) {
        // Only the one text change is put on these views, and partiallyUpdateAppWidget merges it
        // into each widget's current views without replacing the others.
        RemoteViews rViews = new RemoteViews(context.getPackageName(), layoutId);
        //动态修改布局文件中某个组件的值
        rViews.setTextViewText(viewId, text);
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetIds, rViews);
    }
}
