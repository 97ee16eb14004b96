/*
 * Writes the body of a plain download as a task on the executor. It builds a fresh request info
 * from the callback's path and URL and passes no cache record, so the save methods create a new
 * one. Legacy storage or an app-internal path is written as a direct file; any other path goes to
 * MediaStore under the callback's type.
 */
package app.media;

import task.BackgroundTask;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.req.DownloadInfoReq;

import okhttp3.ResponseBody;

import app.ui2.FileHelper;

public class FileSaveTask extends BackgroundTask {
    public final FileDownloadCallback callback;
    public final ResponseBody response;


    public FileSaveTask(FileDownloadCallback callback, ResponseBody response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        DownloadInfoReq downloadInfo = new DownloadInfoReq();
        downloadInfo.setSavePath(callback.filePath);
        downloadInfo.setUrl(callback.url);
        if (FileHelper.isLegacyStorage() || FileHelper.isInternalPath(BaseApplication.instance, callback.filePath)) {
            FileDownloader.startSaveToFile(callback.context, response, downloadInfo, callback.listener, null);
        } else {
            FileDownloader.startSaveToMediaStore(callback.context, callback.type, response, downloadInfo, callback.listener, null);
        }
    }
}
