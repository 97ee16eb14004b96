/*
 * Sets the launcher icon badge count using one of four mechanisms chosen by RomUtils checks:
 * posting a notification that carries the count, sending one of two broadcasts, or calling a
 * launcher content provider. Three of them need the class name of the app's launch activity, which
 * getLaunchComponent reads from the package's launch intent. A device that matches no check gets
 * no badge, and updateBadge swallows any exception.
 */
package app.ui2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.evmedor.androidbaseconfig.R;

public class ShortcutBadgeUtils {

  public static final String defaultTitle = "示例记事本";
  public static final String TAG = "AppShortCutUtil";
  /**
   * A fixed id, so each badge notification replaces the previous one.
   */
  public static int NOTIFICATION_ID = 1000;

  public static void updateBadge(Context context, Class activityClass, int badgeCount) {
    try {
      // The first matching check wins, and a device that matches none is left untouched.
      if (RomUtils.isXiaomi() || RomUtils.isOriginOS()) {
        updateBadgeNotification(context, activityClass, badgeCount);
      } else if (RomUtils.isSamsung()) {
        updateBadgeBroadcast(context, badgeCount);
      } else if (RomUtils.isVivo()) {
        updateBadgeLegacy(context, badgeCount);
      } else if (RomUtils.isHuawei()) {
        updateBadgeHuawei(context, badgeCount);
      }
    } catch (Exception ignored) {
    }
  }

  public static String getLauncherClassName(Context context) {

    ComponentName componentName = getLaunchComponent(context);
    // With no launch intent the name is empty, and each class-name-based updater then returns
    // false.
    if (componentName == null) {
      return "";
    }
    return componentName.getClassName();
  }

  public static ComponentName getLaunchComponent(Context context) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    ComponentName componentName = null;
    if (intent != null) {
      componentName = intent.getComponent();
    }
    return componentName;
  }

  public static boolean updateBadgeHuawei(Context context, int badgeCount) {
    try {
      String className = getLauncherClassName(context);
      if (TextUtils.isEmpty(className)) {
        return false;
      }

      Bundle extra = new Bundle();
      extra.putString("package", context.getPackageName());
      extra.putString("class", className);
      extra.putInt("badgenumber", badgeCount);

      // Passes the package, the launch class and the count as extras to the provider's
      // "change_badge" method; true only means the call returned without throwing.
      context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
      return true;
    } catch (Exception e) {
      Logger.error(e);
    }
    return false;
  }


  public static void updateBadgeNotification(Context context, Class activityClass, int badgeCount) {
    // A zero count posts nothing and leaves any earlier badge notification in place.
    if (badgeCount == 0) {
      return;
    }
    NotificationManager notificationManager = (NotificationManager) context
      .getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager == null) {
      return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelId = "badge";
      String channelName = "通知角标";
      // The silent "badge" channel is created on every call from API 26; recreating an existing id
      // keeps the settings the user changed.
      NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
        NotificationManager.IMPORTANCE_DEFAULT);
      notificationChannel.setShowBadge(true);
      notificationChannel.enableLights(false);
      notificationChannel.enableVibration(false);
      notificationChannel.setSound(null, null);
      notificationManager.createNotificationChannel(notificationChannel);
    }
    String contentText = "您有" + badgeCount + "条今日待办";
    Intent trueIntent = new Intent(context, activityClass);
    // Tapping opens activityClass; with request code 0, every call shares and updates one
    // PendingIntent.
    PendingIntent pendingIntent = PendingIntent
      .getActivity(context, 0, trueIntent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "badge")
      .setContentTitle(defaultTitle)
      .setContentText(contentText)
      .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
      .setSmallIcon(R.mipmap.logo)
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)
      .setChannelId("badge")
      .setNumber(badgeCount)
      .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
    Notification notification = builder.build();
    try {
      // 通过反射设置系统通知的角标数
      Field field = notification.getClass().getDeclaredField("extraNotification");
      Object extraNotification = field.get(notification);
      Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
      method.invoke(extraNotification, badgeCount);
    } catch (Exception e) {
      Logger.error(e);
    }
    notificationManager.notify(NOTIFICATION_ID, notification);
  }

  public static boolean updateBadgeBroadcast(Context context, int badgeCount) {
    try {
      String className = getLauncherClassName(context);
      if (TextUtils.isEmpty(className)) {
        return false;
      }

      // The action and extras name the package, the launch class and the count; true only means
      // the broadcast was sent.
      Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
      intent.putExtra("badge_count", badgeCount);
      intent.putExtra("badge_count_package_name", context.getPackageName());
      intent.putExtra("badge_count_class_name", className);
      context.sendBroadcast(intent);
      return true;
    } catch (Exception e) {
      Logger.error(e);
    }
    return false;
  }

  public static void updateBadgeLegacy(Context context, int count) {
    Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
    intent.putExtra("packageName", context.getPackageName());
    intent.putExtra("className", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
    // The count is capped at 99, so 150 is sent as 99. A missing launch intent makes the className
    // line above throw, and updateBadge catches it.
    intent.putExtra("notificationNum", count > 99 ? 99 : count);
    context.sendBroadcast(intent);
  }

}
