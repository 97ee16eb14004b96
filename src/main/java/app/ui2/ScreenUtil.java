/*
 * Converts dp and sp into pixels and reports the window's size and the system bar heights.
 * Conversions use the given context's resources, or the system's own resources when the context is
 * null. Screen sizes read the default display through the window service. Bar heights come from
 * the platform's own dimension resources.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Screen sizes and unit conversions.
 */
public class ScreenUtil {

    /** dp to whole pixels, rounded: 8dp at density 2.0 -> 16. */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    /**
     * Same result as dp2px, just under a second name.
     */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** sp to whole pixels, following the user's font scale. */
    public static int sp2px(Context context, float sp) {
        // Uses scaledDensity, so the same sp grows with the font scale: 14sp at scaledDensity 3.3
        // is 46.2, which rounds to 46.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    /** The width of the window's display area in pixels. */
    public static int getScreenWidth(Context context) {
        return displayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return displayMetrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The context is not used. The value is the system's resource, the same for every window.
        return systemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen("navigation_bar_height");
    }

    private static int systemDimen(String name) {
        int id = Resources.getSystem().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and 0 is then returned as the
        // height.
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context is allowed here only. The fallback uses the system's resources and their
        // display metrics.
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    private static DisplayMetrics displayMetrics(Context context) {
        // A fresh metrics object is filled by the display, so callers never share or alter the
        // resources' own metrics.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm;
        }
        // Used only when there is no window service. Unlike metrics(), this path needs a non-null
        // context.
        return context.getResources().getDisplayMetrics();
    }
}
