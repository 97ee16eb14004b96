package app.media;

import task.BackgroundTask;

import okhttp3.ResponseBody;

import app.ui2.FileHelper;

public class CacheSaveTask extends BackgroundTask {

    public final CacheDownloadCallback callback;
    public final ResponseBody body;

    public CacheSaveTask(CacheDownloadCallback callback, ResponseBody body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        // Resumable downloads to shared storage always go to the downloads collection
        // (TYPE_FILES), whatever the file kind, where a retry finds and replaces the partial entry.
        if (FileHelper.isLegacyStorage() || FileHelper.isInternalPath(callback.context, callback.filePath)) {
            FileDownloader.startSaveToFile(callback.context, body, callback.downloadInfo, callback.listener, callback.cacheEntity);
        } else {
            FileDownloader.startSaveToMediaStore(callback.context, FileDownloader.TYPE_FILES, body, callback.downloadInfo, callback.listener, callback.cacheEntity);
        }

    }
}
