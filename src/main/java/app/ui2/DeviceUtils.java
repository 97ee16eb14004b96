/*
 * Static helpers that read and change device state through system services: night mode, display
 * rotation, installed packages, keyguard, media volume, window and system brightness, battery
 * optimization exemption, notification sound and vibration. Two static fields are shared across
 * calls: lastRingtoneTime throttles playNotificationSound, and vibrator is created lazily by
 * whichever vibrate method runs first and reused afterwards. cancelVibration does nothing until
 * one of those has run.
 */
package app.ui2;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Display;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import net.evmedor.androidbaseconfig.R;

/**
 * 系统控制相关工具类
 * 包括屏幕亮度、播放铃声等
 */
public class DeviceUtils {

    /**
     * Wall-clock millis of the last accepted sound; it starts at 0, so the first call plays.
     */
    public static long lastRingtoneTime;

    /**
     * Obtained from the application context by the vibrate methods and shared with
     * cancelVibration.
     */
    public static Vibrator vibrator;

    /**
     * 判断是否深色模式
     *
     * @param context
     * @return
     */
    public static boolean isDarkMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Masks uiMode to its night bits; UI_MODE_NIGHT_UNDEFINED counts as not dark.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 是否横屏
     *
     * @param context 上下文
     * @return 是否横屏
     */
    public static boolean isLandscape(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();        // 判断是竖屏还是横屏
        int orientation = display.getRotation();
        // Uses display rotation rather than configuration orientation, so a device whose natural
        // orientation is landscape reports false when held that way.
        return orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270;
    }

    /**
     * 判定手机是否已安装指定的软件
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Unknown packages throw NameNotFoundException, which maps to false; on API 30 and
            // later a package hidden by package visibility rules also reads as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    /**
     * 判定手机是否已安装高德地图
     *
     * @param context
     * @return
     */
    public static boolean isAmapInstalled(Context context) {
        return isPackageInstalled(context, "com.autonavi.minimap");
    }


    /**
     * 判定手机是否未安装微信
     *
     * @param context
     * @return
     */
    public static boolean isWeChatMissing(Context context) {
        // Negated, so true means the package is absent.
        return !isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * 是否在锁屏界面
     */
    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * 是否夜间模式
     *
     * @param context
     * @return
     */
    public static boolean isNightMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Reads the system night-mode setting rather than the resolved configuration, so
        // MODE_NIGHT_AUTO returns false even during night hours, unlike isDarkMode.
        return uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    /**
     * 是否静音
     */
    public static boolean isMuted(@NonNull Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only the music stream is checked; ringer mode and other streams are not consulted.
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        return volume == 0;
    }

    /**
     * 获取多媒体设备API支持的最大音量值
     *
     * @param activity
     * @return
     */
    public static int getMaxVolume(@NonNull Activity activity) {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取当前多媒体设备API当前音量值
     *
     * @param activity
     * @return
     */
    public static int getCurrentVolume(@NonNull Activity activity) {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 设置当前Activity的屏幕亮度
     *
     * @param activity
     * @param level
     */
    public static void setScreenBrightness(@NonNull Activity activity, float level) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = level;
        // Only the upper bound is clamped; a negative value such as -1 passes through and returns
        // the window to the system brightness.
        if (lp.screenBrightness > 1f) {
            lp.screenBrightness = 1f;
        }
        // Changes to the attributes take effect only once they are set back on the window.
        window.setAttributes(lp);
    }

    /**
     * 获取当前Activity的屏幕亮度
     *
     * @param activity
     * @return
     */
    public static float getScreenBrightness(@NonNull Activity activity) {
        float curBrightnessValue;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        curBrightnessValue = lp.screenBrightness;
        // -1 means the window has no brightness override, so the system setting converted to 0-1
        // is returned instead.
        if (curBrightnessValue == -1f) {
            return getSystemBrightness(activity);
        } else {
            return curBrightnessValue;
        }
    }


    /**
     * 获取系统屏幕的亮度，范围0-1
     *
     * @param activity
     * @return
     */
    public static float getSystemBrightness(@NonNull Activity activity) {
        int defValue = 125;
        ContentResolver cr = activity.getContentResolver();
        int sysBrightness = android.provider.Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, defValue);
        // 125 is used when the setting is missing; dividing by the platform maximum gives a 0-1
        // value, e.g. 128 over 255 is about 0.5.
        return sysBrightness * 1.0f / getMaxScreenBrightness();
    }

    public static int getMaxScreenBrightness() {
        try {
            Resources system = Resources.getSystem();
            // Looks up a framework integer resource by name; getIdentifier returns 0 when it does
            // not exist, and in that case or on any exception 255 is used.
            int screenBrightnessDefaultResId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (screenBrightnessDefaultResId != 0) {
                return system.getInteger(screenBrightnessDefaultResId);
            }
        } catch (Exception ignored) {
        }
        //默认
        return 255;
    }


    /**
     * 设置当前多媒体设备API音量值
     *
     * @param activity
     * @param level
     */
    public static void setVolume(@NonNull Activity activity, int level) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 shows no volume UI and plays no sound; level is expected to be between 0 and
        // getMaxVolume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
    }

    /**
     * 请求忽略电池优化(Doze模式)，已忽略时提示当前已保持活跃状态
     *
     * @param activity
     */
    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // When the app is already exempt, only a toast is shown; otherwise the system dialog for
        // this package is opened, which needs the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission
        // in the manifest.
        if (pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            ToastUtil.postShortResToast(activity, R.string.base_is_keeping_in_active_state);
        } else {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }


    /**
     * 播放通知音(有间隔 1000 ms)
     *
     * @param context
     */
    public static void playNotificationSound(Context context) {
        long current = System.currentTimeMillis();

        // Calls within 1000 ms of the last accepted one are dropped; the timestamp is updated
        // before playing, so even a failed attempt starts a new window.
        if (current - lastRingtoneTime > 1000) {
            lastRingtoneTime = current;
            try {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(context, uri);
                // Any exception here, including a null Ringtone, is swallowed.
                r.play();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 取消振动
     */
    public static void cancelVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * 短消息震动一下
     *
     * @param context
     */
    public static void vibrateShort(Context context) {
        if (vibrator == null) {
            // Cached in the static field so cancelVibration can stop it later.
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // One-shot vibration of 50 ms.
        vibrator.vibrate(50);
    }

    /**
     * 指定时间震动
     *
     * @param context
     * @param millisecond
     */
    public static void vibrateFor(Context context, int millisecond) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(millisecond);
    }

    /**
     * 按指定模式震动
     * pattern 为交替的等待时间与振动时间(毫秒)，第一个值为开始振动前的等待时间。
     * index 表示重复时的起始索引，-1 表示只震动一次不重复。
     *
     * @param context
     * @param pattern
     * @param index
     */
    public static void vibratePattern(Context context, long[] pattern, int index) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // index must be -1 or a valid position in pattern.
        vibrator.vibrate(pattern, index);
    }


}
