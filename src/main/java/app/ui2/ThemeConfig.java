/*
 * Gathers the layout facts screens adapt to. The values are read from the application instance and
 * the top activity tracked by AppManager, so they can be called from code that holds no context.
 */
package app.ui2;

import android.content.res.Configuration;

import net.evmedor.androidbaseconfig.BaseApplication;

/**
 * Layout facts of the running app that screens adapt to.
 */
public class ThemeConfig {

    /** Windows shorter than this (in dp) use the compact layout. */
    public static final int COMPACT_HEIGHT_DP = 480;

    public static int getStatusBarHeight() {
        // Goes through the application instance, so it works before any activity exists.
        return ScreenUtil.getStatusBarHeight(BaseApplication.instance);
    }

    public static boolean isXiaomi() {
        return RomUtils.isXiaomi();
    }

    /** True when the window (e.g. a split screen half) is too short for the full layout. */
    public static boolean useCompactLayout() {
        Configuration config = BaseApplication.instance.getResources().getConfiguration();
        // The top activity's configuration is preferred because it reflects that activity's own
        // window; without an activity, the application's configuration is used.
        if (AppManager.getInstance().getTopActivity() != null) {
            config = AppManager.getInstance().getTopActivity().getResources().getConfiguration();
        }
        // Strictly less than: a 400dp tall half window gives true, while exactly 480dp keeps the
        // full layout.
        return config.screenHeightDp < COMPACT_HEIGHT_DP;
    }
}
