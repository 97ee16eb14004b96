/*
 * Receives the outcome of a resumable download started by FileDownloader.startDownload. On failure
 * it drops the URL from the shared task map, shows a not-found or general error message and tells
 * the listener. On a response it hands the body to a CacheSaveTask on the task executor, together
 * with the save path, request info and cache record held in this callback.
 */
package app.media;

import android.content.Context;

import callback.BaseCallback;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;

import task.TaskExecutor;

import app.core.VipTipHelper;

import net.evmedor.retrofit.bean.req.DownloadInfoReq;

import okhttp3.ResponseBody;

import app.ui2.ToastUtil;

/*
带文件缓存下载的回调
 */
public class CacheDownloadCallback extends BaseCallback {
    public final Context context;
    public final String filePath;
    public final DownloadInfoReq downloadInfo;
    public final FileDownloader.DownloadListener listener;
    public final FileDownloadCacheEntity cacheEntity;
    public final String url;

    public CacheDownloadCallback(Context context, String filePath, DownloadInfoReq downloadInfo, FileDownloader.DownloadListener listener, FileDownloadCacheEntity cacheEntity, String url) {
        this.context = context;
        this.filePath = filePath;
        this.downloadInfo = downloadInfo;
        this.listener = listener;
        this.cacheEntity = cacheEntity;
        this.url = url;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        FileDownloader.getTasks().remove(url);
        // Any message containing "404" counts as not found, and the same test sets the flag passed
        // to onFailed.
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
    public void onResponse(ResponseBody body) {
        super.onResponse(body);

        // The body is written by a task on the executor, not inside this callback.
        TaskExecutor.getInstance().execute(new CacheSaveTask(this, body));
    }
}
