/*
 * Adjusts an activity window's chrome: full-screen and immersive system UI flags, status bar color
 * and icon tone, and view heights. apply and restore bracket a dialog: apply clears the system UI
 * flags only when the full-screen flag is set, and restore reapplies the immersive set through
 * setImmersiveMode. Each setSystemUiVisibility call replaces the whole flag set instead of adding
 * to it, so setStatusBarColor and setLightStatusBar drop immersive flags set earlier.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import androidx.core.content.ContextCompat;

public class ViewThemeApplier {
    /**
     * Tests the FULLSCREEN bit of the decor view's system UI flags, not the window's
     * FLAG_FULLSCREEN changed by setFullScreen.
     */
    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    public static void setViewHeight(Context context, View view) {
        setViewHeightWithFallback(context, view, false);
    }

    /**
     * With invisibleInMultiWindow set and the app in multi-window mode the height becomes 1 pixel,
     * otherwise the value from ScreenUtil.getScreenHeight; the view must already have layout
     * params.
     */
    public static void setViewHeightWithFallback(Context context, View view, boolean invisibleInMultiWindow) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (invisibleInMultiWindow && AppManager.isInMultiWindow(context)) {
            layoutParams.height = 1;
        } else {
            layoutParams.height = ScreenUtil.getScreenHeight(context);
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setViewHeightWithFallback(Context context, View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setImmersiveMode(Activity activity) {
        // Hides the status and navigation bars, lays content out beneath them, and uses sticky
        // immersive mode so bars swiped in hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the window may draw into short-edge display cutouts.
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor, boolean isDark) {
        // Drawing system bar backgrounds and clearing translucent status both have to happen
        // before setStatusBarColor takes effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(statusColor);
        // isDark requests dark status bar icons for a light background.
        if (isDark)
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    public static void setFullScreen(Activity activity, boolean fullscreen) {
        int flag = fullscreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int mask = WindowManager.LayoutParams.FLAG_FULLSCREEN;

        // The mask limits the change to FLAG_FULLSCREEN, leaving other window flags untouched.
        activity.getWindow().setFlags(flag, mask);
    }

    public static void enableLightStatusBar(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setLightStatusBar(Activity activity, boolean enable) {
        Window window = activity.getWindow();
        if (enable) {
            // Keeps content laid out behind the now transparent status bar; enable adds dark
            // icons.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
    }

    /** Leaves full screen so a dialog can show over the activity; true when it did, for restore. */
    public static boolean apply(Activity activity) {
        if (!isFullScreen(activity)) {
            return false;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        return true;
    }

    public static void restore(Activity activity) {
        // Reapplies the full immersive set rather than the exact flags that apply cleared.
        setImmersiveMode(activity);
    }
}
