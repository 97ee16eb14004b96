/*
 * Decides whether pages can run in the X5 WebView and, if not, guides the user to get a core.
 * checkTbsSupport reads a WebView user agent. With neither a tbs/ marker nor an old Chrome
 * version, it forces the system WebView and calls onUnavailable. With an old Chrome version, it
 * builds a CoreInstaller and shows a dialog that cannot be cancelled. Confirming the dialog runs
 * startInstall, which tries the bundled arm64 core on a background task and falls back to a
 * network download. The dialog switches between info, install and download views, and a finished
 * install calls AppNavigator.exitApp.
 */
package tbs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.R;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;

import app.notes.AppNavigator;

import java.util.HashMap;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.AppManager;
import app.ui2.Logger;
import app.ui2.NetworkUtil;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

import task.BackgroundTask;
import task.TaskExecutor;

public class X5Downloader {

    public Context context;
    /**
     * True when the user agent contains "tbs/", ignoring case.
     */
    public boolean isTbsCore;
    /**
     * True when the Chrome major version in the user agent parses as below 79. Also required for
     * download retries.
     */
    public boolean isBelow75;
    public boolean installFailed;
    public Callback callback;
    /**
     * Number of download resets made since the last network check. checkNetworkAndDownload sets it
     * back to 0.
     */
    public int retryCount;
    /**
     * Created lazily by showDialog. The three view-switch methods do nothing while it is null.
     */
    public Dialog dialog;
    /**
     * Set only on the old-Chrome path of checkTbsSupport, and startInstall dereferences it.
     */
    public CoreInstaller installer;

    public interface Callback {

        void onUnavailable();
    }

    public X5Downloader(Context context, Callback listener) {
        this.context = context;
        callback = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void checkTbsSupport() {
        Logger.info("QbSdk " + "version:" + QbSdk.getTbsVersion(context));
        // This WebView is created only to read its user agent string.
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        String uaString = webSettings.getUserAgentString();
        Logger.info("QbSdk uaString: " + uaString);
        isTbsCore = uaString.toLowerCase().contains("tbs/");
        isBelow75 = false;
        if (uaString.contains("Chrome/")) {
            // Example: "...Chrome/78.0.3904.108 Mobile..." is cut to "78.0.3904.108 Mobile..." and
            // then to "78", so isBelow75 becomes true. Chrome/96 gives 96, so it stays false.
            uaString = uaString.substring(uaString.indexOf("Chrome/") + 7);
            uaString = uaString.substring(0, uaString.indexOf("."));
            try {
                isBelow75 = Integer.parseInt(uaString) < 79;
            } catch (NumberFormatException e) {
                // An unreadable version leaves isBelow75 false
            }
        }
        // Three outcomes. No tbs/ marker with modern Chrome forces the system WebView. Old Chrome
        // offers the install dialog, whatever isTbsCore is. A tbs/ marker with modern Chrome only
        // calls onUnavailable.
        if (!isTbsCore && !isBelow75) {
            QbSdk.forceSysWebView();
            callback.onUnavailable();
        } else if (isBelow75) {
            installer = new CoreInstaller(context, new InstallCallback() {
                @Override
                public void onSuccess() {
                    AppNavigator.exitApp(context);
                }

                @Override
                public void onError(@NonNull String message) {
                    installFailed = true;
                    showInfoView();
                    ToastUtil.postShortResToast(context, com.dorrivo.notes.R.string.install_fail_retry);
                    CrashReport.postCatchedException(new Throwable(String.format("X5安装失败：\n%s", message)));
                }
            });
            showDialog();
        } else {
            callback.onUnavailable();
        }
    }

    /**
     * Needs installer set by checkTbsSupport. Shows the install view, then applies TBS settings on
     * a background task and tries the bundled core. If that returns false, because the device is
     * not arm64 or the copy failed, the download path starts back on the main thread.
     */
    public void startInstall() {
        showInstallView();
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                configureTbsSettings();
                if (!installer.installIfArm64()) {
                    TaskExecutor.getInstance().runOnMainThread(() -> checkNetworkAndDownload());
                }
            }
        });
    }

    /**
     * Turns on the speedy class loader and dex loader service options and allows downloads over
     * mobile data. Called before each init or reset attempt.
     */
    public final void configureTbsSettings() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
    }

    /**
     * Does nothing while a download is already running, so failure callbacks that overlap cannot
     * start a second download. Each real restart increases retryCount.
     */
    public final void resetAndDownload() {
        if (!TbsDownloader.isDownloading()) {
            Logger.info("QbSdk reset -------------------------");
            ++retryCount;
            QbSdk.reset(BaseApplication.instance);
            configureTbsSettings();
            TbsDownloader.startDownload(context);
        }
    }

    /**
     * Registers the download and install listener before initX5Environment so it receives progress
     * and results from the download the SDK drives. If init throws, the class falls back to
     * onUnavailable.
     */
    public final void initX5Environment() {
        configureTbsSettings();
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Logger.info("QbSdk onDownloadFinished: " + i);
                // Any finish code other than 100 counts as a failure. Example with old Chrome:
                // failures at retryCount 0, 1, 2 and 3 each pass the check, giving up to four
                // resets. A failure at 4 shows the info view again.
                if (i != 100) {
                    if (isBelow75 && retryCount <= 3) {
                        resetAndDownload();
                    } else {
                        showInfoView();
                    }
                }
            }

            @Override
            public void onInstallFinish(int i) {
                Logger.info("QbSdk onInstallFinished: " + i);
                // Only code 200 exits the app. Other codes are only logged.
                if (i == 200) {
                    AppNavigator.exitApp(context);
                }
            }

            @Override
            public void onDownloadProgress(int i) {
                Logger.info("QbSdk Core Downloading: " + i);
                // Passes the SDK's progress value straight to the dialog's download bar.
                showDownloadProgress(i);
            }
        });
        try {
            QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    Logger.info("QbSdk onViewInitFinished: " + arg0 + " isBelow75:" + isBelow75 + " isTBS:" + isTbsCore);
                }

                @Override
                public void onCoreInitFinished() {
                }
            });
        } catch (Exception e) {
            Logger.info("QbSdk initX5Environment error: " + e.getMessage());
            callback.onUnavailable();
        }
    }

    public final void checkNetworkAndDownload() {
        // With a connection, the retry count restarts at 0 and the bar shows 0 before init starts
        // the download. Without one, only a toast is shown and the dialog is left as it was.
        boolean connection = NetworkUtil.isNetworkConnected(context);
        if (connection) {
            retryCount = 0;
            showDownloadProgress(0);
            initX5Environment();
        } else {
            ToastUtil.postShortResToast(context, com.dorrivo.notes.R.string.uncheck_network_connection);
        }
    }

    /**
     * The three show methods toggle the same five views so that one state is visible: the info
     * group, the install title and bar, or the download title and bar. Each posts its work to the
     * main thread because some callers run on background-task or SDK callback threads.
     */
    public final void showInfoView() {
        if (dialog != null && dialog.getWindow() != null) {
            TaskExecutor.getInstance().runOnMainThread(() -> {
                View infoView = dialog.getWindow().getDecorView();
                infoView.findViewById(com.dorrivo.notes.R.id.groupInfo).setVisibility(View.VISIBLE);
                infoView.findViewById(com.dorrivo.notes.R.id.installTitle).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.installProgress).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.downloadTitle).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.downloadProgress).setVisibility(View.GONE);
            });
        }
    }

    public final void showDownloadProgress(int progress) {
        if (dialog != null && dialog.getWindow() != null) {
            TaskExecutor.getInstance().runOnMainThread(() -> {
                View infoView = dialog.getWindow().getDecorView();
                infoView.findViewById(com.dorrivo.notes.R.id.groupInfo).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.installTitle).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.installProgress).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.downloadTitle).setVisibility(View.VISIBLE);
                ProgressBar downloadProgress = infoView.findViewById(com.dorrivo.notes.R.id.downloadProgress);
                downloadProgress.setVisibility(View.VISIBLE);
                downloadProgress.setProgress(progress);
            });
        }
    }

    public final void showInstallView() {
        if (dialog != null && dialog.getWindow() != null) {
            TaskExecutor.getInstance().runOnMainThread(() -> {
                View infoView = dialog.getWindow().getDecorView();
                infoView.findViewById(com.dorrivo.notes.R.id.groupInfo).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.downloadTitle).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.downloadProgress).setVisibility(View.GONE);
                infoView.findViewById(com.dorrivo.notes.R.id.installTitle).setVisibility(View.VISIBLE);
                infoView.findViewById(com.dorrivo.notes.R.id.installProgress).setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Cancel exits the app through AppManager, so the dialog offers no way to go on without a
     * core.
     */
    public final void onCancelClicked(View v) {
        AppManager.getInstance().exitApp(context);
    }

    public final void onSureClicked(View v) {
        startInstall();
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards. Its width is the screen width
     * minus a margin dimension, and the cast requires context to be an Activity. Neither back nor
     * an outside touch dismisses it, so only its two buttons act.
     */
    public final void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.Base_Theme_AppCompat_Light_Dialog);
            View dialogView = View.inflate(context, com.dorrivo.notes.R.layout.dialog_download_x5, null);
            dialog.setContentView(dialogView);
            dialogView.findViewById(com.dorrivo.notes.R.id.cancel).setOnClickListener(this::onCancelClicked);
            dialogView.findViewById(com.dorrivo.notes.R.id.sure).setOnClickListener(this::onSureClicked);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ScreenUtil.getScreenWidth((Activity) context) - context.getResources().getDimensionPixelSize(com.dorrivo.notes.R.dimen.dialog_width_space);
                window.setAttributes(params);
                window.setBackgroundDrawable(null);
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }
}
