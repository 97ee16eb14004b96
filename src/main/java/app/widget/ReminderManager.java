package app.widget;

import android.content.Intent;

import net.evmedor.androidbaseconfig.BaseApplication;

public class ReminderManager {
    public long lastNoteUpdate;
    public long lastTodoUpdate;
    public long lastAllUpdate;
    public static final String updateNoteAction = "android.appwidget.action.APPWIDGET_UPDATE_NOTE";
    public static final String updateTodoAction = "android.appwidget.action.APPWIDGET_UPDATE_TODO";
    /**
     * Two seconds. With a last send at 10000 ms, a request at 12000 is dropped because it is not
     * strictly greater, and one at 12001 is sent.
     */
    public static final int throttleMillis = 2 * 1000;

    public static ReminderManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class creates the single instance the first time getInstance touches it.
     */
    public static final class InstanceHolder {
        public static final ReminderManager instance = new ReminderManager();
    }

    public void sendNoteUpdate() {
        long now = System.currentTimeMillis();
        // Timestamps start at 0, so the first request of each kind is sent.
        if (now > lastNoteUpdate + throttleMillis) {
            lastNoteUpdate = now;
            Intent intent = new Intent(updateNoteAction);
            intent.setPackage("com.dorrivo.notes");
            BaseApplication.instance.sendBroadcast(intent);
        }
    }

    public void sendTodoUpdate() {
        long now = System.currentTimeMillis();
        if (now > lastTodoUpdate + throttleMillis) {
            lastTodoUpdate = now;
            Intent intent = new Intent(updateTodoAction);
            intent.setPackage("com.dorrivo.notes");
            BaseApplication.instance.sendBroadcast(intent);
        }
    }

    public void sendAllUpdate() {
        long now = System.currentTimeMillis();
        if (now > lastAllUpdate + throttleMillis) {
            lastAllUpdate = now;
            Intent intent = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            BaseApplication.instance.sendBroadcast(intent);
        }
    }
}
