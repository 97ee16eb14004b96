/*
 * Hands a file download to WorkManager and, when the work runs, to DownloadUpdater. enqueue packs
 * the URL, title and file name into the work request's input data. doWork reads them back, adds
 * the task, registers listeners with the worker's context and enqueues pending downloads. The
 * nested receiver forwards the system's download-complete broadcast, with its download id, to
 * DownloadUpdater.
 */
package com.dorrivo.notes.service.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ui2.Logger;

public class DownloadWork extends Worker {
    /**
     * The context the worker was constructed with, passed on to DownloadUpdater for its task and
     * listeners.
     */
    public final Context appContext;

    /**
     * The most recently enqueued work parameters; each request carries its own copy as input data,
     * so enqueueing again before the worker runs does not affect earlier requests.
     */
    public static String title;
    public static String downloadUrl;
    public static String fileName;

    public static void enqueue(Context context, String downloadUrl, String title, String fileName) {
        DownloadWork.downloadUrl = downloadUrl;
        DownloadWork.title = title;
        DownloadWork.fileName = fileName;

        // The request carries its parameters as input data; doWork reads them from there.
        WorkRequest downloadWorkRequest = new OneTimeWorkRequest.Builder(DownloadWork.class)
                .setInputData(new Data.Builder()
                        .putString("downloadUrl", downloadUrl)
                        .putString("title", title)
                        .putString("fileName", fileName)
                        .build())
                .build();
        WorkManager.getInstance(context).enqueue(downloadWorkRequest);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        try {
            // A missing key yields null here, and the values are passed to addDownloadTask
            // unchanged.
            String downloadUrl = getInputData().getString("downloadUrl");
            String title = getInputData().getString("title");
            String fileName = getInputData().getString("fileName");
            DownloadUpdater instance = DownloadUpdater.getInstance();
            instance.addDownloadTask(appContext, downloadUrl, title, fileName);
            instance.registerListeners(appContext);
            instance.enqueuePendingDownloads();
            return ListenableWorker.Result.success();
        } catch (Exception e) {
            e.printStackTrace();
            return ListenableWorker.Result.failure();
        }
    }

    public DownloadWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
    }


    public static class DownloadReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // A null context or intent is ignored rather than risking a crash inside the broadcast
            // callback.
            if (context == null || intent == null) {
                return;
            }


            String action = intent.getAction();
            Logger.debug("DownloadWork  action="+action);

            if (action != null) {
                switch (action) {
                    case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                        // -1 is the fallback when the broadcast carries no download id, and it is
                        // still forwarded to onDownloadComplete.
                        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        DownloadUpdater.getInstance().onDownloadComplete(context, downloadId);
                        break;

                    // Notification clicks and any other action are received but do nothing.
                    case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
