/*
 * Gathers app-wide helpers around one shared activity stack. Activities push and pop themselves
 * through the singleton's addActivity and removeActivity, getTopActivity reads the stack, and
 * exitApp cancels notifications, finishes every activity from the top down and ends the process.
 * The static helpers post status-bar notifications, copy and read the clipboard, show and hide the
 * soft keyboard, and detect multi-window mode; a tapped notification first reaches
 * NotificationClickReceiver with the caller's intent packed as the "intent" extra. The Async
 * keyboard variants hand their work to TaskExecutor. The stack, the instance and the notification
 * timestamp are public static fields, so every caller shares one copy.
 */
package app.ui2;

import task.TaskExecutor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationCompat;

import java.util.Stack;

import net.evmedor.androidbaseconfig.R;
import net.evmedor.androidbaseconfig.receiver.NotificationClickReceiver;

/**
 * 应用退出管理类
 */
public class AppManager {
  /**
   * Oldest entry first, so the last element is the most recently added activity; it is created by
   * the constructor, so it is null until getInstance has run once.
   */
  public static Stack<Activity> activityStack;
  public static AppManager instance;
  public static int lastState;
  public static int currentState;
  public static boolean notifyEnabled;
  /**
   * Time in milliseconds of the last legacy notification, read and then overwritten by
   * showNotificationLegacy to decide whether full defaults are used.
   */
  public static long lastNotifyTime;

  /**
   * Replaces the shared stack, so each new construction drops every activity tracked so far;
   * getInstance constructs only once.
   */
  public AppManager() {
    activityStack = new Stack<>();
  }

  /**
   * 发出notification状态栏通知信息
   *
   * @param ctx       上下文
   * @param channelId 通道ID
   * @param title     标题
   * @param msg       内容
   * @param intent    意图
   * @param notifyId  通知ID
   */
  public static void showNotification(Context ctx, String channelId, String title, String msg, Intent intent, int notifyId) {

    // NEW_TASK lets the intent start an activity from outside an activity context, such as a
    // broadcast receiver; CLEAR_TOP closes the activities above an existing instance of the target
    // instead of stacking another copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    //点击跳转
    Intent intent1 = new Intent(ctx, NotificationClickReceiver.class);
    //点击Intent
    intent1.putExtra("intent", intent);
    // From API 26 the framework builder takes the channel id directly; the channel must already
    // exist, for example through createNotificationChannel, or the notification is not shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      showNotificationOreo(ctx, channelId, title, msg, intent1, notifyId);
    } else {
      showNotificationLegacy(ctx, channelId, title, msg, intent1, notifyId);
    }
  }

  @TargetApi(Build.VERSION_CODES.O)
  public static void showNotificationOreo(Context ctx, String channelId, String title, String msg, Intent intent, int notifyId) {
    Notification.Builder builder = new Notification.Builder(ctx, channelId);
    builder.setAutoCancel(true)
      .setContentTitle(title)
      .setContentText(msg)
      .setTicker(title + "-" + msg)
      .setWhen(System.currentTimeMillis())
      .setPriority(Notification.PRIORITY_HIGH)
      .setOngoing(false)
      .setSmallIcon(R.mipmap.logo);
    // notifyId doubles as the request code, so each notification id keeps its own PendingIntent,
    // and FLAG_UPDATE_CURRENT swaps in the newest extras when the same id is reused; the
    // mutability flag must be stated from API 31.
    PendingIntent pIntent = PendingIntent.getBroadcast(ctx, notifyId, intent,
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    builder.setContentIntent(pIntent);
    Notification notification = builder.build();
    NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    // Posting with an id that is already shown replaces that notification rather than adding a
    // second one.
    manager.notify(notifyId, notification);
  }

  public static void showNotificationLegacy(Context ctx, String channelId, String title, String msg, Intent intent, int notifyId) {
    long timestamp = System.currentTimeMillis();
    // 距上次通知超过1秒才使用全部默认效果，否则只亮灯
    boolean landed = timestamp - AppManager.lastNotifyTime > 1000;
    // The timestamp is stored even when throttled: calls at 5000 ms and 5600 ms give full defaults
    // and then lights only, and a steady stream every 500 ms stays on lights only.
    AppManager.lastNotifyTime = timestamp;
    NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channelId);
    builder
      .setAutoCancel(true)
      .setContentTitle(title)
      .setContentText(msg)
      .setTicker(title + "-" + msg)
      .setWhen(System.currentTimeMillis())
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setOngoing(false)
      .setDefaults(landed ? NotificationCompat.DEFAULT_ALL : NotificationCompat.DEFAULT_LIGHTS)
      .setSmallIcon(R.mipmap.logo);
    PendingIntent pIntent = PendingIntent.getBroadcast(ctx, notifyId, intent,
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    builder.setContentIntent(pIntent);
    Notification notification = builder.build();
    NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.notify(notifyId, notification);
  }

  /**
   * The Activity Result API accepts this only before the activity reaches STARTED, so call it
   * during creation and keep the returned launcher for later launches.
   */
  public static ActivityResultLauncher<Intent> registerActivityResult(ComponentActivity activity, ActivityResultCallback<ActivityResult> resultCallback) {
    return activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);
  }

  public static void hideKeyboardAsync(Activity activity) {
    if (activity == null) {
      return;
    }
    // Only the null check happens now; the hide itself runs whenever TaskExecutor runs the posted
    // task.
    TaskExecutor.getInstance().post(() -> hideKeyboard(activity));
  }

  public static void hideKeyboardAsync(View view) {
    if (view == null) {
      return;
    }
    TaskExecutor.getInstance().post(() -> hideKeyboard(view));

  }

  /**
   * 复制到剪贴板
   *
   * @param context 上下文
   * @param text    复制的文本
   */
  public static void copyToClipboard(Context context, String text) {
    copyToClipboard(context, text, true);
  }

  /**
   * 用来识别是否需要弹出复制成功的提示
   *
   * @param context     上下文
   * @param text        复制的内容
   * @param alertNeeded 是否需要弹出复制成功的提示
   */
  public static void copyToClipboard(Context context, String text, boolean alertNeeded) {
    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clipDataClear = ClipData.newPlainText("", "");
    // The copied text is also used as the clip's label.
    ClipData clipData = ClipData.newPlainText(text, text);
    // Without a clipboard service nothing is copied, yet the success toast below still shows when
    // alertNeeded is true.
    if (clipboardManager != null) {
      clipboardManager.setPrimaryClip(clipDataClear);
      clipboardManager.setPrimaryClip(clipData);
    }
    if (alertNeeded) {
      ToastUtil.postShortResToast(context, R.string.base_copy_success);
    }
  }

  /**
   * 给窗口添加 FLAG_ALT_FOCUSABLE_IM 标识
   */
  public static void setSecureFlag(Activity activity) {
    // FLAG_ALT_FOCUSABLE_IM inverts how the window's focusability decides whether it interacts
    // with the soft input method.
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
  }

  /**
   * 清除窗口的 FLAG_ALT_FOCUSABLE_IM 标识
   */
  public static void clearSecureFlag(Activity activity) {
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
  }

  /**
   * 单一实例
   */
  public static AppManager getInstance() {
    // Lazy creation also creates the shared stack, so addActivity and the other instance methods
    // depend on getInstance having run first.
    if (instance == null) {
      instance = new AppManager();
    }
    return instance;
  }

  /**
   * 输出剪贴板里面的数据
   */
  public static String getClipboardText(Context ctx) {
    //获取剪贴板管理器：
    ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
    // 获取剪贴板的剪贴数据集
    if (cm != null) {
      ClipData clipData = cm.getPrimaryClip();
      String text = "";
      // Only the first item's text is read; a missing service, an empty clip or a non-text first
      // item each yield an empty string.
      if (clipData != null&&clipData.getItemCount() > 0 && clipData.getItemAt(0) != null && clipData.getItemAt(0).getText() != null) {
        // 从数据集中获取（粘贴）第一条文本数据
        text = clipData.getItemAt(0).getText().toString();
      }
      return text;
    }
    return "";
  }

  /**
   * 获取通知管理器
   */
  public static NotificationManager getNotificationManager(Context context) {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /**
   * 当前是否在多任务模式下
   */
  public static boolean isInMultiWindow(Context ctx) {
    // For the ROM this RomUtils check matches, the answer comes from comparing window and display
    // sizes rather than from the activity.
    if (RomUtils.isOriginOS()) {
      return isWindowResized(ctx);
    }
    // 以下是 OriginOS 以外的机型，处理多任务模式
    if (Build.VERSION.SDK_INT >= 24) {
      // isInMultiWindowMode exists from API 24 and only on Activity, so any other context gets
      // false.
      if (ctx instanceof Activity) {
        boolean result = ((Activity) ctx).isInMultiWindowMode();
        return result;
      }
    }
    return false;
  }

  public static boolean isWindowResized(Context ctx) {
    boolean windowMode = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
      WindowMetrics currentWindowMetrics = wm.getCurrentWindowMetrics();
      int windowHeight = currentWindowMetrics.getBounds().height();
      int windowWidth = currentWindowMetrics.getBounds().width();
      Logger.info("app check window width: " + windowWidth + " height: " + windowHeight);
      if (ctx.getDisplay() != null) {
        // 窗口尺寸与屏幕物理尺寸不一致即视为多窗口
        int screenHeight = ctx.getDisplay().getMode().getPhysicalHeight();
        int screenWidth = ctx.getDisplay().getMode().getPhysicalWidth();
        Logger.info("app check window physicalWidth: " + screenWidth + " physicalWidth: " + screenHeight);
        // Sides are matched min with min and max with max so that rotation does not count: a
        // 1080x2400 window on a 2400x1080 display is full screen, while 1080x1200 counts as
        // multi-window. Below API 30, or without a display, the result is false.
        windowMode = Math.min(windowWidth, windowHeight) != Math.min(screenWidth, screenHeight)
          || Math.max(windowWidth, windowHeight) != Math.max(screenWidth, screenHeight);
      }
    }
    return windowMode;
  }

  /**
   * 隐藏键盘
   *
   * @param activity 页面
   */
  public static void hideKeyboard(Activity activity) {
    // Without a focused view there is no window token to hide from, so nothing happens; any
    // exception is caught and printed.
    try {
      View view = activity.getCurrentFocus();
      if (view != null) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called without a view, isActive reports whether the input method is active at all;
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
          inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
          // Focus is cleared only when a hide request was actually made.
          view.clearFocus();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void hideKeyboard(View view) {
    try {

      InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null && inputMethodManager.isActive()) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
        view.clearFocus();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void showKeyboard(View view) {
    try {
      InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null) {
        // SHOW_IMPLICIT is a request the system may ignore, and it takes effect only while the
        // view holds focus.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
      }
    } catch (Exception err) {
      Logger.error(err);
    }
  }

  /**
   * 显示键盘
   *
   * @param view 必须拿到焦点才能显示键盘
   */
  public static void requestFocusAndShowKeyboard(View view) {
    view.requestFocus();
    // The 50 ms delay lets the focus change reach the input method before showSoftInput, which
    // needs a focused view.
    view.postDelayed(() -> showKeyboard(view), 50);
  }

  public static void showKeyboardAsync(View view) {
    if (view == null) {
      return;
    }
    TaskExecutor.getInstance().post(() -> requestFocusAndShowKeyboard(view));
  }


  /**
   * 创建 Notification 跳转管道
   */
  @TargetApi(Build.VERSION_CODES.O)
  public static void createNotificationChannel(Context context, String channelID, CharSequence channelNAME) {

    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    if (notificationManager == null) return;
    // Valid only from API 26. Creating a channel whose id already exists keeps the user's settings
    // and updates only its name and description, so the importance, lights and vibration here
    // apply the first time only.
    NotificationChannel channel = new NotificationChannel(channelID, channelNAME, NotificationManager.IMPORTANCE_HIGH);
    channel.enableLights(true);
    channel.setLightColor(Color.GREEN);
    channel.enableVibration(true);

    notificationManager.createNotificationChannel(channel);
  }

  /**
   * 移除Activity
   *
   * @param activity activity
   */
  public void removeActivity(Activity activity) {
    if (activity != null) {
      // Stack.remove matches by equals and removes the first match wherever it sits, not only the
      // top entry.
      activityStack.remove(activity);
    }
  }

  /**
   * 添加Activity
   *
   * @param activity activity
   */
  public void addActivity(Activity activity) {
    // There is no duplicate check, so adding the same activity twice leaves two entries.
    activityStack.add(activity);
  }

  /**
   * 退出应用程序
   */
  public void exitApp(Context context) {
    if (context == null) {
      return;
    }
    try {
      //取消通知
      NotificationManager notificationManager = getNotificationManager(context);
      // Any exception from here on, including a missing service, is swallowed and skips the
      // remaining steps, System.exit among them.
      notificationManager.cancelAll();

      //退出进程
      finishAllActivities();
      ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
      activityMgr.killBackgroundProcesses(context.getPackageName());
      System.exit(0);
    } catch (Exception ignored) {
    }
  }

  /** Moves the activity's task to the front, so a dialog shown on it is seen. */
  public static void bringToFront(Activity activity) {
    android.app.ActivityManager manager = (android.app.ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    if (manager != null) {
      // moveTaskToFront needs the REORDER_TASKS permission; passing flags 0 requests no extra
      // options.
      manager.moveTaskToFront(activity.getTaskId(), 0);
    }
  }

  /**
   * 获取顶部Activity
   */
  public Activity getTopActivity() {
    if (activityStack.size() == 0) {
      return null;
    }

    Activity activity = activityStack.lastElement();
    // 栈顶正在结束时取下面一个
    if (activity.isFinishing() && activityStack.size() > 1) {
      activity = activityStack.elementAt(activityStack.size() - 2);
    }
    return activity;
  }

  /**
   * 完成所有Activity
   */
  public void finishAllActivities() {
    try {
      // Walks from the top down so the newest activities finish first, skipping null or already
      // finishing entries before the stack is emptied.
      for (int i = activityStack.size() - 1; i >= 0; i--) {
        if (activityStack.get(i) != null && !activityStack.get(i).isFinishing()) {
          activityStack.get(i).finish();
        }

      }
      activityStack.clear();
    } catch (Exception err) {
      Logger.error(err);
    }

  }

  public Stack<Activity> getActivityStack() {
    // This is the live shared stack, so any change the caller makes alters what the class tracks.
    return activityStack;
  }
}
