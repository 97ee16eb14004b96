/*
 * Reads this app's manifest metadata, version and process name, and starts APK installation.
 * Package lookups use the name from getPackageName, and lookup failures are logged and replaced by
 * defaults. installApk works on the activity that AppManager reports as topmost, hands the APK Uri
 * to the system installer and can schedule the app's exit one second later.
 * requestInstallPermission opens the unknown-sources settings screen, whose result returns under
 * REQUEST_UNKNOWN_APP_SOURCES.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import java.util.List;

import net.evmedor.androidbaseconfig.R;

import app.image.InstallHelper;

/**
 * 获取应用包名、版本信息等。
 */
public class ProcessNameResolver {

    /**
     * Request code for the unknown-app-sources screen opened by requestInstallPermission.
     */
    public static final int REQUEST_UNKNOWN_APP_SOURCES = 150;

    /**
     * Returns the named string meta-data entry from the application manifest, or defValue when
     * there is no meta-data bundle, no such key, or the package lookup fails.
     */
    public static String getMetaData(Context activity, String name, String defValue) {
        String data = defValue;
        try {
            ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(getPackageName(activity), PackageManager.GET_META_DATA);//META_DATA
            if (ai.metaData != null) {
                data = ai.metaData.getString(name, defValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }
        return data;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static PackageInfo getPackageInfo(Context activity) {
        PackageInfo packageInfo = null;

        try {
            // 获取安装包信息
            String packageName = getPackageName(activity);
            packageInfo = activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }

        return packageInfo;
    }


    /**
     * 获取当前App包名
     */
    public static String getPackageName(Context activity) {
        return activity.getPackageName();
    }

    /**
     * 获取当前app的进程名
     */
    public static String getProcessName(Context context) {
        // Matches this process's pid against the running process list; returns null when the
        // service or list is unavailable or no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) return null;
        List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
        if (list == null) return null;
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 获取版本号
     */
    public static long getVersionCode(Context app) {
        long code;

        try {
            // getLongVersionCode exists from API 28, and older versions read the int versionCode
            // field; a null package info throws here and yields the fallback 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                code = getPackageInfo(app).getLongVersionCode();
            } else {
                code = getPackageInfo(app).versionCode;
            }
        } catch (Exception e) {
            Logger.error(e);
            code = 1L;
        }

        return code;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context app) {
        String name;
        try {
            // A failed lookup falls back to an empty name.
            name = getPackageInfo(app).versionName;
        } catch (Exception e) {
            Logger.error(e);
            name = "";
        }
        return name;
    }

    /**
     * 安装新版本app
     */
    public static void installApk(Uri fileUri, boolean killSelf) {
        // The top activity is used for the toasts, the installer launch and the exit.
        Activity context = AppManager.getInstance().getTopActivity();
        // A null Uri, for example when getMediaUri finds none for the path, shows the file-error
        // toast and, when killSelf is set, still schedules the exit one second later.
        if (fileUri == null) {
            ToastUtil.postShortResToast(context, R.string.base_file_error);
            if (killSelf)
                new Handler(Looper.getMainLooper()).postDelayed(() -> exitAfterInstall(context), 1000);
            return;
        }

        InstallHelper.prepareInstall(context);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The package-archive MIME type routes the ACTION_VIEW intent to the system installer.
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the installer needs an explicit read grant on the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            context.startActivity(intent);
            // The exit is posted on the main looper 1000 ms after a successful launch; if no
            // installer activity exists, a toast shows and the app keeps running.
            if (killSelf)
                new Handler(Looper.getMainLooper()).postDelayed(() -> exitAfterInstallSuccess(context), 1000);
        } catch (ActivityNotFoundException anfe) {
            ToastUtil.postShortResToast(context, R.string.base_system_install_error);
        }
    }

    /**
     * 安装新版本app
     */
    public static void installApk(String appPath, boolean okCallback) {
        Activity context = AppManager.getInstance().getTopActivity();
        // okCallback is passed on as killSelf.
        installApk(FileHelper.getMediaUri(context, appPath), okCallback);
    }

    /**
     * Both exit hooks call AppManager.exitApp with the activity captured when installApk ran.
     */
    public static void exitAfterInstall(Activity act) {
        AppManager.getInstance().exitApp(act);
    }

    public static void exitAfterInstallSuccess(Activity act) {
        AppManager.getInstance().exitApp(act);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void requestInstallPermission(Activity act) {
        // Opens this app's own unknown-sources toggle; as annotated, API 26 or above only.
        Uri packageUri = Uri.parse("package:" + act.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        act.startActivityForResult(intent, REQUEST_UNKNOWN_APP_SOURCES);
    }

}
