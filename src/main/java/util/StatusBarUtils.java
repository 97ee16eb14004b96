/*
 * One static helper that resizes a status-bar spacer from the multi-window state each time it is
 * called.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui2.AppManager;

public class StatusBarUtils {

    /**
     * Sizes the spacer that stands in for the status bar above a screen's own top bar. In
     * multi-window mode the screen does not reach the status bar, so the spacer shrinks to 1 px.
     */
    public static void applyStatusBar(Context context, View statusBarView, int statusBarHeight) {
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        // The view must already have layout params. Otherwise lp is null and this line throws.
        lp.height = AppManager.isInMultiWindow(context) ? 1 : statusBarHeight;
        // Setting the params again requests a new layout with the new height.
        statusBarView.setLayoutParams(lp);
    }
}
