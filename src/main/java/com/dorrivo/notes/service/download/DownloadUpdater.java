/*
 * Drives in-app update downloads of an APK: it shows the update dialog, waits for a
 * storage-permission event, hands the download to DownloadWork, polls DownloadManager for
 * progress, and installs the finished file. All state lives in one lazily created instance, with
 * downloadBeans as the shared record of pending and running downloads. addDownloadTask only
 * records a request, and enqueuePendingDownloads must run afterwards to give it a DownloadManager
 * id that polling can use. registerListeners starts a content observer whose changes schedule
 * progressTask every two seconds, and progressHandler then updates the dialog on the main thread.
 * Completion goes through onDownloadComplete, and releaseIfEmpty tears everything down once no
 * downloads remain.
 */
package com.dorrivo.notes.service.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.dialog.UpdateDialog;

import app.reminder.SessionCleaner;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.html.TextViewSetter;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.repository.Analytics;

import bean.DownloadBean;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui2.FileHelper;
import app.ui2.EventBusUtils;
import app.ui2.AppManager;
import app.ui2.Logger;
import app.ui2.DateUtils;
import app.ui2.ToastUtil;
import app.ui2.DialogUtil;
import app.ui2.ActivityUtils;
import app.ui2.ProcessNameResolver;
import app.ui2.NetworkUtil;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Keeps one update session at a time: the dialog, the download list, the polling scheduler and the
 * registered observer and receiver all hang off the static instance.
 */
public class DownloadUpdater {

    /**
     * Value of Message.what for the progress-poll messages posted by sendProgressMessages;
     * handleMessage ignores any other value.
     */
    public static final int PROGRESS_MESSAGE = 1;
    /**
     * Created on the first getInstance call with no locking, and never cleared by this class.
     */
    public static DownloadUpdater           instance;
    /**
     * Makes sure the offline toast is posted only once per outage; it is set back to false as soon
     * as a poll finds the network connected again.
     */
    public boolean networkErrorShown = false;

    public interface ProgressListener {
        void onProgress(String downloadUrl, float progress);
    }

    public ProgressListener progressListener;

    @SuppressLint("HandlerLeak")
    public final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // The current top activity is used as the context for strings and dialogs; with no
            // activity the message is dropped, and the next poll tick tries again.
            final Context context = AppManager.getInstance().getTopActivity();
            if (context == null) {
                return;
            }

            if (PROGRESS_MESSAGE == msg.what) {

                try {

                    if (msg.obj == null) {
                        return;
                    }

                    final DownloadBean bean = (DownloadBean) msg.obj;

                    // Layout is {reason, bytes downloaded, total bytes, status}; if no row matches
                    // the id, the defaults {-1, -1, -1, 0} come back, so none of the failure,
                    // progress or completion branches fire.
                    final int[] info = queryDownloadInfo(bean.id);

                    if (info[3] == DownloadManager.STATUS_FAILED) {

                        if (updateDialog != null) {
                            updateDialog.dismiss();
                        }

                        // On failure the reason column tells a full disk apart from every other
                        // error, which picks the message shown to the user.
                        boolean errorStorageSpace = (info[0] == DownloadManager.ERROR_INSUFFICIENT_SPACE);

                        final String errorMsg = errorStorageSpace ? context.getString(R.string.memory_is_not_left_please_clear_and_re_upgrade) : context.getString(R.string.download_fail_please_retry);
                        // The confirm button calls onRetryClick, which exits the app only in a
                        // forced update; otherwise the dialog is just a notice.
                        final Dialog dialog = DialogUtil.showConfirmDialog(context, errorMsg, context.getString(R.string.ok_i_know), this::onRetryClick);

                        // 防止强制升级时，弹出的重试界面依旧以非强制出现，只能作为一个提示
                        if (forceUpdate) {
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            final Window window = dialog.getWindow();
                            if (window != null) {
                                final View dialogView = window.getDecorView();
                                dialogView.findViewById(R.id.cancel).setVisibility(View.GONE);
                                dialogView.findViewById(R.id.close).setVisibility(View.GONE);
                            }
                        }

                        dialog.show();

                        // The failed bean is removed before releaseIfEmpty, so a failure of the
                        // last download also stops polling and unregisters the listeners.
                        downloadBeans.remove(bean);
                        releaseIfEmpty(context);

                        return;
                    }
                    int downloadSize = info[1];
                    int totalSize = info[2];

                    if (downloadSize >= 0 && totalSize > 0) {

                        // The multiplication is done in long because byte counts times 100 can
                        // pass the int range; for example, 15,000,000 of 30,000,000 bytes gives
                        // 1,500,000,000 / 30,000,000 = 50.
                        final int percentage = (int) ((downloadSize * 100L) / totalSize);
                        bean.progress = percentage;

                        if (updateDialog != null) {

                            updateDialog.showProgress(percentage);
                        }

                        // Completion is found by polling, and a local ACTION_DOWNLOAD_COMPLETE
                        // broadcast is sent to the receiver that registerListeners added through
                        // LocalBroadcastManager.
                        if (percentage >= 100) {
                            if (updateDialog != null) {
                                updateDialog.setTips(context.getString(R.string.download_finish));
                                updateDialog.dismiss();
                            }

                            Intent intent = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                            intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, bean.id);

                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                            return;
                        }
                    }

                    // Reached while the download is still running, or when sizes are not known
                    // yet; the dialog tip then shows whether the network is up.
                    if (NetworkUtil.isNetworkConnected(BaseApplication.instance)) {
                        networkErrorShown = false;
                        if (updateDialog != null) {
                            updateDialog.setTips(context.getString(R.string.is_upgrading_hardly));
                        }
                    } else {
                        if (!networkErrorShown) {
                            networkErrorShown = true;
                            ToastUtil.postShortResToast(context, R.string.network_error_please_retry_later);
                        }
                        if (updateDialog != null) {
                            updateDialog.setTips(context.getString(R.string.network_error_please_retry_later));
                        }
                    }
                } catch (Exception e) {
                    // Only the message is logged, and the next scheduled poll posts a fresh
                    // message.
                    Logger.info(e.getMessage());
                }
            }
        }

        // Click handler for the failure dialog; in a non-forced update it does nothing, and the
        // dialog simply closes.
        public final void onRetryClick(View view) {
            if (forceUpdate) {
                AppManager.getInstance().exitApp(BaseApplication.instance);
            }
        }
    };
    /**
     * The repeating task given to the scheduler; each run posts one progress message per enqueued
     * download.
     */
    public final Runnable progressTask = this::sendProgressMessages;
    public        DownloadManager                  downloadManager;
    public        ScheduledExecutorService         scheduler;
    public        DownloadObserver                 downloadObserver;
    public        UpdateDialog                     updateDialog;
    public        boolean forceUpdate;
    public        String  downloadUrl        = ""; // 下载链接，用于版本更新
    public        String  versionName        = ""; // 版本名称，用于版本更新
    public        String  apkPath;              // 安装包路径，用于版本更新
    /**
     * Set when the dialog's button starts a download; onGetStoragePermission ignores permission
     * events while it is false.
     */
    public        boolean waitingForPermission = false;
    /**
     * Beans keep id 0 until enqueuePendingDownloads registers them; entries leave the list on
     * failure or completion.
     */
    public final List<DownloadBean> downloadBeans                       = new ArrayList<>();
    public final IntentFilter       downloadFilter                      = new IntentFilter();
    {
        // 注册 ACTION_DOWNLOAD_COMPLETE 的广播
        downloadFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    }
    /**
     * A non-null value means the receiver is registered; releaseIfEmpty clears it after
     * unregistering.
     */
    public DownloadWork.DownloadReceiver downloadReceiver;

    /**
     * Lazy singleton accessor; every caller shares the download list and the dialog state.
     */
    public static DownloadUpdater getInstance() {
        if (null == instance) {
            instance = new DownloadUpdater();
        }

        return instance;
    }

    /**
     * Returns 1 when the system download provider is enabled, including its default state, 0 when
     * it is disabled in any way, and -1 when the lookup throws, for example when the package is
     * not installed.
     */
    public static int getDownloadManagerState(Context context) {
        try {
            int state = context.getApplicationContext().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Takes a View so it fits the click-callback shape used by the settings prompt in
     * startDownload.
     */
    public final void goToDownloadSettings(Activity context, View view) {
        openDownloadAppSettings(context);
    }

    /**
     * Looks up the bean by download id, so ids that are not tracked are ignored; it then resets
     * the listener's progress to 0, installs the file, and drops the bean before any teardown.
     */
    public void onDownloadComplete(Context context, long downloadId) {
        Logger.debug("更新app进度=onDownloadComplete  taskId=" + downloadId);
        try {
            DownloadBean downloadBean = null;
            for (DownloadBean bean : downloadBeans) {
                Logger.debug("更新app进度=onDownloadComplete  downloadBean.id=" + bean.id);
                if (bean.id == downloadId) {
                    downloadBean = bean;
                    break;
                }
            }

            if (null == downloadBean) {
                return;
            }

            if (null != progressListener) {
                progressListener.onProgress(downloadBean.url, 0f);
            }

            final DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            // The cursor's rows are not read here; it is closed right away.
            Cursor cursor = downloadManager.query(query);

            if (null != cursor) {
                cursor.close();
            }

            installCompletedDownload(downloadId);

            downloadBeans.remove(downloadBean);
            releaseIfEmpty(context);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Opens the download provider's app-details screen so the user can enable it, and falls back
     * to the general app list if that screen cannot be resolved.
     */
    public final void openDownloadAppSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:com.android.providers.downloads"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
            context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }

    public class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            // Passing progressHandler means onChange is delivered on the main looper.
            super(progressHandler);
            // A fresh single-thread scheduler is made with each observer; releaseIfEmpty shuts it
            // down and sets it to null.
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        @Override

        public void onChange(boolean selfChange) {
            // Each change notification adds another two-second repeating task on the same
            // scheduler, and none is cancelled until releaseIfEmpty shuts the scheduler down.
            scheduler.scheduleAtFixedRate(progressTask, 0, 2, TimeUnit.SECONDS);
        }
    }

    /**
     * Can be called more than once: the receiver and observer are only created and registered
     * while their fields are null.
     */
    public void registerListeners(Context context) {

        // 注册 ACTION_DOWNLOAD_COMPLETE 的广播接收器
        if (null == downloadReceiver && null != downloadFilter) {
            downloadReceiver = new DownloadWork.DownloadReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver, downloadFilter);
        }

        // 注册下载的内容监听器
        if (null == downloadObserver) {
            downloadObserver = new DownloadObserver();
            // Watches the provider's my_downloads URI with descendants off, so only notifications
            // for that exact URI or its ancestors reach the observer.
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    /**
     * Does nothing while any download is tracked; otherwise it stops polling, clears queued
     * messages, unregisters the observer, receiver and event bus, and releases the popup hold.
     */
    public final void releaseIfEmpty(Context context) {

        if (!downloadBeans.isEmpty()) {
            return;
        }

        if (null != scheduler && !scheduler.isShutdown()) {
            scheduler.shutdown();
            scheduler = null;
        }

        // Drops progress messages still queued so none runs after teardown.
        this.progressHandler.removeCallbacksAndMessages(null);

        unregisterObserver(context);

        // The receiver is unregistered through the top activity; with no activity it stays
        // registered and the field keeps its value.
        final Activity activity = AppManager.getInstance().getTopActivity();

        if (null != activity && null != downloadReceiver) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }

        // 解除注册事件总线
        EventBusUtils.unregisterSafely(this);

        SessionCleaner.getInstance().releasePopup();
    }

    /**
     * Removes only the first download whose URL matches; the bean stays in downloadBeans, and the
     * method returns false for an empty URL or no match.
     */
    public boolean cancelDownload(String downloadUrl) {

        boolean isCancel = false;

        if (TextUtils.isEmpty(downloadUrl)) {
            return isCancel;
        }

        for (DownloadBean bean : downloadBeans) {

            if (downloadUrl.equals(bean.url)) {
                downloadManager.remove(bean.id);
                isCancel = true;
                break;
            }
        }

        return isCancel;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Holds the popup slot and registers for the permission event before showing; close() and
     * releaseIfEmpty undo both.
     */
    public void showUpdateDialog(String url, String versionName, String note, boolean forceUpdate) {

        SessionCleaner.getInstance().holdPopup();

        // 注册版本更新的事件监听器
        EventBusUtils.registerSafely(this);

        this.downloadUrl = url;

        this.versionName = versionName;

        final Activity activity = AppManager.getInstance().getTopActivity();

        this.forceUpdate = forceUpdate;

        // An existing dialog is reused, so forceUpdate only reaches UpdateDialog when the dialog
        // is first created.
        if (null == updateDialog) {
            updateDialog = new UpdateDialog(activity, forceUpdate);
        }

        updateDialog.showContent(TextViewSetter.toPlainText(note));

        updateDialog.setListener(new UpdateDialog.UpdateAppListener() {
            @Override
            public boolean shouldHideButton() {
                // With no downloaded APK recorded, or the file missing, the click starts a
                // download; otherwise the stored APK is installed directly; false is always
                // returned.
                if (TextUtils.isEmpty(apkPath) || !FileHelper.fileExists(activity, apkPath)) {

                    waitingForPermission = true;
                    downloadUpdate(activity, url, versionName);
                } else {
                    installApk(apkPath);
                }

                return false;
            }

            @Override
            public void close() {
                // Clearing the reference makes the next showUpdateDialog build a new dialog and
                // stops progress updates to the closed one.
                updateDialog = null;
                EventBusUtils.unregisterSafely(DownloadUpdater.this);
                SessionCleaner.getInstance().releasePopup();
            }
        });

        updateDialog.show();

        // If a download of the same URL is already tracked, its last known percentage is shown at
        // once.
        for (DownloadBean bean : downloadBeans) {

            if (bean.url.equals(url)) {
                updateDialog.showProgress(bean.progress);
                break;
            }
        }
    }

    public void unregisterObserver(Context context) {
        if (null != downloadObserver) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    /**
     * Runs on the scheduler thread; beans with id 0 or below have not been enqueued yet and are
     * skipped.
     */
    public final void sendProgressMessages() {

        for (DownloadBean bean : downloadBeans) {

            if (bean.id <= 0) {
                continue;
            }

            progressHandler.sendMessage(progressHandler.obtainMessage(PROGRESS_MESSAGE, bean));
        }
    }

    /**
     * Handles the StoragePermission bus event on the main thread, resuming or dropping the
     * download that the permission request paused.
     */
    @Subscribe(tags = {@Tag("StoragePermission")}, thread = EventThread.MAIN_THREAD)
    public void onGetStoragePermission(Boolean isHavePermission) {

        if (waitingForPermission == false) {
            return;
        }

        if (isHavePermission) {

            if (null != updateDialog) {
                updateDialog.resetProgress();
            }

            // 如果可以读取SD卡，则继续下载任务
            final Activity activity = AppManager.getInstance().getTopActivity();

            if (!TextUtils.isEmpty(downloadUrl)) {
                downloadUpdate(activity, downloadUrl, versionName);
            }
        } else {

            // 如果下载版本不是强制，则取消升级
            if (!forceUpdate && null != updateDialog) {
                updateDialog.dismiss();
            }
        }
    }

    /**
     * Only records the request; nothing downloads until enqueuePendingDownloads runs.
     */
    public void addDownloadTask(Context context, String url, String title, String filename) {

        final DownloadBean downloadBean = new DownloadBean();
        downloadBean.url = url;

        // 防止文件已经存在
        if (filename.contains(".")) {
            // Adds a timestamp before the last dot, so "CJTZBQ_v1.2.apk" becomes "CJTZBQ_v1.2_"
            // plus a 14-digit time plus ".apk"; a name with no dot is kept as is.
            filename = filename.substring(0, filename.lastIndexOf(".")) + "_" + DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss") + filename.substring(filename.lastIndexOf("."));
        }

        // Stored here because enqueuePendingDownloads, queryDownloadInfo, cancelDownload and
        // onDownloadComplete all use this field.
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // 创建下载请求
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(false);
        request.setAllowedOverRoaming(true);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(title);

        // The target is the app-specific external downloads directory.
        downloadBean.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);

        request.setDestinationUri(Uri.fromFile(downloadBean.file));

        downloadBean.request = request;

        // Added with id 0, which marks it as pending for enqueuePendingDownloads.
        downloadBeans.add(downloadBean);
    }

    /**
     * 下载更新
     *
     * @param context 上下文
     * @param url     下载地址
     * @param version 版本
     */
    public boolean downloadUpdate(Activity context, String url, String version) {

        final String title = String.format("%s%s", context.getString(R.string.app_name), "v" + version);
        // The version is put into the file name; addDownloadTask later adds a timestamp to it.
        final String fileName = String.format("%sv%s.apk", "CJTZBQ_", version);

        return startDownload(context, url, title, fileName);
    }

    public boolean startDownload(Activity context, String url, String title, String filename) {

        // True means a permission request is now showing; the download resumes from
        // onGetStoragePermission once the StoragePermission event arrives.
        if (ActivityUtils.requestPermissionIfNeeded(context)) {
            // 不做任何操作，在result中处理
            return false;
        }

        if (!NetworkUtil.isNetworkConnected(BaseApplication.instance)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.net_error_please_check_net_config);
            return false;
        }

        if (null != updateDialog) {
            updateDialog.resetProgress();
        }

        // 检测是否禁用了下载管理
        int downloadManagerState = getDownloadManagerState(context);
        if (downloadManagerState != 1) {

            // 提醒用户启用下载管理，跳转到设置页面激活
            String tips = context.getString(R.string.does_not_check_the_download_manager);
            if (downloadManagerState == 0) {
                tips = context.getString(R.string.download_manager_is_disable);
            }

            final Dialog dialog = DialogUtil.showConfirmDialog(context, tips, context.getString(R.string.go_to_setting_page), view -> goToDownloadSettings(context, view));

            dialog.show();

            return false;
        }

        Analytics.getInstance().onEvent("41BCEF99-4332-41E9-B79C-D50E4087E027");
        // Logs an analytics event, then hands the URL, title and file name to DownloadWork.enqueue
        // with the application context.
        DownloadWork.enqueue(context.getApplicationContext(), url, title, filename);

        return true;
    }

    // 将尚未入队的下载任务加入下载管理器
    public void enqueuePendingDownloads() {
        // Index-based loop over the shared list; only beans still at id 0 are enqueued, so calling
        // it again does not enqueue a download twice.
        for (int i = 0; i < downloadBeans.size(); i++) {
            DownloadBean downloadBean = downloadBeans.get(i);
            if (downloadBean.id == 0) {
                // 仅当键尚未注册时才删除文件
                if (downloadBean.file.exists()) {
                    // A leftover file at the target path is deleted before the request is
                    // enqueued.
                    downloadBean.file.delete();
                }
                // 注册下载ID
                downloadBean.id = downloadManager.enqueue(downloadBean.request);
                downloadBeans.set(i, downloadBean);
            }
        }
    }

    /**
     * Each column is read with getColumnIndexOrThrow, and any exception is logged; the array then
     * keeps whatever was set before the failure.
     */
    public final int[] queryDownloadInfo(long downloadId) {
        int[] info = new int[]{-1, -1, -1, 0};

        final DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = downloadManager.query(query)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int reasonIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON);
                    int downloadedIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    int totalIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int statusIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                    info[0] = cursor.getInt(reasonIndex);
                    info[1] = cursor.getInt(downloadedIndex);
                    info[2] = cursor.getInt(totalIndex);
                    info[3] = cursor.getInt(statusIndex);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return info;
    }

    public ScheduledExecutorService getScheduler() {
        return this.scheduler;
    }

    /**
     * Records the path so the next click on the update dialog installs this file instead of
     * downloading again.
     */
    public final void installApk(String rawApk) {
        this.apkPath = rawApk;
        Analytics.getInstance().onEvent("2FA5C400-CA34-4395-B78D-AB69D98E8359");
        ProcessNameResolver.installApk(rawApk, false);
    }

    /**
     * Installs only the first bean with this id, and only if its file exists on disk;
     * onDownloadComplete removes the bean afterwards.
     */
    public final void installCompletedDownload(long downloadId) {
        for (DownloadBean bean : downloadBeans) {
            if (bean.id != downloadId) {
                continue;
            }
            if (bean.file != null && bean.file.exists()) {
                installApk(bean.file.getAbsolutePath());
            }
            break;
        }
    }
}
