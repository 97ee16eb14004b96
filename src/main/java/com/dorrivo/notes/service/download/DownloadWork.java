package com.dorrivo.notes.service.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ui2.Logger;

public class DownloadWork extends Worker {
    public final Context appContext;

    /**
     * The work parameters are passed through static fields, so enqueueing again before the worker
     * runs overwrites the earlier values.
     */
    public static String title;
    public static String downloadUrl;
    public static String fileName;

    public static void enqueue(Context context, String downloadUrl, String title, String fileName) {
        DownloadWork.downloadUrl = downloadUrl;
        DownloadWork.title = title;
        DownloadWork.fileName = fileName;

        // The request carries no input data; doWork reads the static fields instead.
        WorkRequest downloadWorkRequest = new OneTimeWorkRequest.Builder(DownloadWork.class)
                .build();
        WorkManager.getInstance(context).enqueue(downloadWorkRequest);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        try {
            DownloadUpdater instance = DownloadUpdater.getInstance();
            // Exceptions thrown while adding, registering or enqueueing are caught below and
            // turned into the other result.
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
            if (context == null || intent == null) {
                return;
            }


            String action = intent.getAction();
            Logger.debug("DownloadWork  action="+action);

            if (action != null) {
                switch (action) {
                    case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                        // The default of -1 stands for a missing download id and is passed on
                        // unchanged.
                        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        DownloadUpdater.getInstance().onDownloadComplete(context, downloadId);
                        break;

                    // Notification clicks are received but deliberately left unhandled.
                    case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
