package app.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.R;

/**
 * Activity state and runtime permissions. A request goes to the system with REQUEST_PERMISSIONS;
 * the answer comes back through BaseMVCActivity's permission hooks.
 */
public class ActivityUtils {

    public static final int REQUEST_PERMISSIONS = 1000;

    // ----- activity state -----

    /** True when the activity is gone or going: null, finishing or destroyed. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    public static boolean isDestroyed(Activity activity) {
        return isActivityDestroyed(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isAlive(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    // ----- permissions -----

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }

    private static String[] missing(Context context, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) missing.add(permission);
        }
        return missing.toArray(new String[0]);
    }

    /** Asks for the permissions not yet granted; true when it had to ask, false when all are granted. */
    public static boolean requestPermissions(Activity activity, String... permissions) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) return false;
        ActivityCompat.requestPermissions(activity, missing, REQUEST_PERMISSIONS);
        return true;
    }

    /**
     * True when all permissions are granted. Otherwise it first tells the user why they are needed:
     * "allow" asks the system, "deny" calls onDeny; then it answers false.
     */
    public static boolean requestPermissions(Activity activity, View.OnClickListener onDeny, String... permissions) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) return true;
        DialogUtil.showTwoButtonDialog(activity, activity.getString(tipFor(missing[0])),
                activity.getString(R.string.base_allow),
                v -> ActivityCompat.requestPermissions(activity, missing, REQUEST_PERMISSIONS),
                activity.getString(R.string.base_deny), onDeny).show();
        return false;
    }

    /** True when the permission is not granted yet; it is then asked for. */
    public static boolean isPermissionDenied(Activity activity, String permission) {
        return requestPermissions(activity, permission);
    }

    public static boolean isFragmentActivityPermissionDenied(FragmentActivity activity, String permission) {
        return requestPermissions(activity, permission);
    }

    public static boolean requestIfNeeded(Activity activity, String permission) {
        return requestPermissions(activity, permission);
    }

    /** Asks for reading the shared pictures and videos when not granted; true when it had to ask. */
    public static boolean requestStoragePermission(Activity activity) {
        return requestPermissions(activity, storagePermissions());
    }

    /** Asks for writing the shared storage where the system still needs it; true when it had to ask. */
    public static boolean requestPermissionIfNeeded(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return false;
        return requestPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** True when the shared pictures and videos may be read. */
    public static boolean checkPermission(Context context) {
        return hasPermissions(context, storagePermissions());
    }

    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static int tipFor(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return R.string.base_permission_camera_tip;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.base_permission_record_audio_tip;
            case Manifest.permission.WRITE_CALENDAR:
            case Manifest.permission.READ_CALENDAR:
                return R.string.base_permission_write_calendar_tip;
            case Manifest.permission.CALL_PHONE:
                return R.string.base_permission_call_phone_tip;
            default:
                return R.string.base_permission_write_external_tip;
        }
    }
}
