package common;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The window of a screen around a full-screen video.
 */
public class WindowHelper {

    /**
     * Shows the status bar when barsVisible is true, hides it (full screen) when false.
     */
    public static void setFullscreen(Activity activity, boolean barsVisible) {
        if (barsVisible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
