/*
 * Both methods take a notification listener and notification details, then return without calling
 * the listener, so neither a post nor a cancellation reaches it.
 */
package ui.player;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationListenerHelper {

    public static void notifyNotificationPosted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, final Notification notification, final boolean isOngoing) {
    }

    public static void notifyNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, boolean dismissedByUser) {
    }
}
