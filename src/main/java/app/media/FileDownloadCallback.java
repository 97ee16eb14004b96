/*
 * Receives the outcome of a plain download started by FileDownloader.downloadTo. On error it
 * removes the URL from the shared task map so the URL can be requested again, shows a not-found or
 * general message and calls onFailed. A response is passed, with this callback, to a FileSaveTask
 * on the task executor.
 */
package app.media;

import android.content.Context;

import callback.BaseCallback;

import com.dorrivo.notes.R;

import task.TaskExecutor;

import app.core.VipTipHelper;

import okhttp3.ResponseBody;

import app.ui2.ToastUtil;

public class FileDownloadCallback extends BaseCallback {

    public final String filePath;
    public final String url;
    public final Context context;
    public final FileDownloader.DownloadListener listener;
    /**
     * Media type byte (one of FileDownloader's TYPE_ constants) that FileSaveTask passes on to
     * pick the MediaStore collection.
     */
    public final byte type;

    public FileDownloadCallback(String filePath, String url, Context context, FileDownloader.DownloadListener listener, final byte type) {
        this.filePath = filePath;
        this.url = url;
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onError(String message) {
        FileDownloader.getTasks().remove(url);
        if (message.contains("404")) {
            ToastUtil.postShortResToast(context, R.string.does_not_exist_this_file);
        } else {
            VipTipHelper.showErrorMessage(message);
        }
        if (listener != null) {
            listener.onFailed(message.contains("404"));
        }
    }

    @Override
    public void onResponse(ResponseBody response) {
        TaskExecutor.getInstance().execute(new FileSaveTask(this, response));
    }
}
