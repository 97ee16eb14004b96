/*
 * Downloads a url to a file inside app storage and reports the result as a DOWNLOAD_RESULT event
 * on AppEventBus, with toasts when asked. startDownload checks its inputs and refuses a url
 * already in tasks. It then either fetches the whole file through ApiManager.downloadFile, or, for
 * a video MIME type, looks up a FileDownloadCacheEntity and continues from a byte offset in
 * resumeDownload. Both paths pass the response body to saveResponse on a TaskExecutor thread.
 * saveResponse writes the bytes with RandomAccessFile, keeps the cache record in step, and for
 * videos hashes the file and makes a thumbnail before it posts success. The tasks map is the state
 * they share: a url is in it from the start of a request until a failure, a cancel or the end of
 * saveResponse.
 */
package account;

import task.BackgroundTask;
import task.TaskExecutor;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.repository.FileDownloadCacheRepository;

import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DownloadEvent;
import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiManager;

import io.reactivex.rxjava3.observers.DisposableObserver;
import callback.BaseCallback;
import app.crypto.DigestUtils;
import okhttp3.ResponseBody;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.req.DownloadInfoReq;

import event.AppEventBus;

import app.core.VipTipHelper;
import app.media.MediaFileHelper;
import app.ui2.CollectionUtils;
import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.MimeUtil;
import app.ui2.ToastUtil;

/**
 * 资源文件下载
 */
public class ResourceDownloadManager {

    /**
     * Private, so getInstance is the only way to get the one shared manager and its tasks map.
     */
    private ResourceDownloadManager() {

    }

    /**
     * The instance is built when Holder is first loaded, on the first getInstance call. The JVM's
     * class initialisation creates it exactly once, even when threads race.
     */
    private static class Holder {
        private static ResourceDownloadManager instance = new ResourceDownloadManager();
    }

    /**
     * 单例对象
     */
    public static ResourceDownloadManager getInstance() {
        return Holder.instance;
    }

    /**
     * Keyed by url, so at most one in-flight download per url; entries are removed on failure and
     * in saveResponse's finally block.
     */
    private final Map<String, DisposableObserver<ResponseBody>> tasks = Collections.synchronizedMap(new HashMap<>());

    /**
     * 取消下载
     *
     * @param url
     */
    public void cancel(String url) {
        // An unknown url is a no-op. The entry is removed even if it was already disposed, so the
        // url can be downloaded again.
        DisposableObserver<ResponseBody> task = tasks.get(url);
        if (task != null && !task.isDisposed()) {
            task.dispose();
        }
        tasks.remove(url);
    }

    /**
     * 资源下载（已包含Toast提示）
     *
     * @param url
     * @param filePath
     */
    @SuppressLint("DefaultLocale")
    public boolean download(String url, String filePath) {
        // Always shows toasts; use startDownload to download silently.
        return startDownload(url, filePath, true);
    }

    /**
     * 资源下载
     *
     * @param url
     * @param filePath
     * @param showToast
     */
    @SuppressLint("DefaultLocale")
    public boolean startDownload(String url, String filePath, final boolean showToast) {
        // Rejected before anything is tracked, so no task entry and no DOWNLOAD_RESULT event exist
        // for this call.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            if (showToast) {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.the_url_is_error);
            }
            return false;
        }

        // A url already in tasks is refused, so a second request while one is running returns
        // false without any toast.
        DisposableObserver<ResponseBody> task = tasks.get(url);
        if (task != null) {
            return false;
        }

        // A path outside internal storage is refused with no toast and no event.
        if (!FileHelper.isInternalPath(BaseApplication.instance, filePath)) {
            return false;
        }

        // The MIME type comes from filePath, so the file extension picks the resume path, not the
        // server's content type.
        String mime = MimeUtil.getMimeType(filePath);
        // Video downloads go through the cache lookup and resume path; everything else downloads
        // from scratch with no resume record.
        if (mime.startsWith("video")) {
            //下载视频，支持断点续传
            downloadVideo(url, filePath, showToast);
        } else {
            // Non-video downloads reach saveResponse with no cache entity, so a fresh record is
            // built there.
            task = ApiManager.getInstance().downloadFile(url, new BaseCallback() {
                @Override
                public void onFailure(String message) {
                    tasks.remove(url);
                    if (showToast) {
                        // Any message containing "404" gets the file-not-found toast; every other
                        // message goes to VipTipHelper.
                        if (message.contains("404")) {
                            ToastUtil.postShortResToast(BaseApplication.instance, R.string.does_not_exist_this_file);
                        } else {
                            VipTipHelper.showErrorMessage(message);
                        }
                    }

                    // Posted whatever showToast is, so listeners hear about every failure.
                    AppEventBus.getInstance().post("DOWNLOAD_RESULT", DownloadEvent.failure(url, filePath, message));
                }

                @Override
                public void onResponse(final ResponseBody response) {
                    // The body is read and written on a TaskExecutor thread rather than the
                    // callback's thread.
                    TaskExecutor.getInstance().execute(new BackgroundTask() {
                        @Override
                        public void run() {
                            DownloadInfoReq info = new DownloadInfoReq();
                            info.setSavePath(filePath);
                            info.setUrl(url);
                            // A null cache entity makes saveResponse start a new record. The info
                            // here carries no read length, so writing starts at whatever
                            // DownloadInfoReq's default offset is.
                            saveResponse(response, info, null);
                        }
                    });
                }
            });
            // The task is only tracked if the API returned one; returning true below does not mean
            // a task was registered.
            if (task != null) {
                tasks.put(url, task);
            }
        }

        // Also true for the video path, though there the task is registered only later, once the
        // cache lookup has answered.
        return true;
    }

    /**
     * 下载视频，先查询已有的下载缓存
     *
     * @param url
     * @param showToast
     */
    private void downloadVideo(final String url, final String filePath, final boolean showToast) {
        // Any existing task for this url is disposed before resuming, so a resume never runs
        // alongside an older request for the same url.
        if (tasks.containsKey(url)) {
            DisposableObserver<ResponseBody> task = tasks.get(url);
            if (task != null && !task.isDisposed()) {
                task.dispose();
            }
            tasks.remove(url);
        }
        // The lookup answers through a callback. resumeDownload, and so task registration, happens
        // only when it delivers.
        FileDownloadCacheRepository.getInstance().getFileDownloadCacheByUrl(url, entities -> {
            if (CollectionUtils.isEmpty(entities)) {
                // Only the first cached entry for the url is used to resume; with none, the
                // download starts at offset zero.
                resumeDownload(url, filePath, null, showToast);
            } else {
                resumeDownload(url, filePath, entities.get(0), showToast);
            }
        });
    }

    /**
     * Writes the response into info's save path starting at info's read length, and keeps
     * cacheEntity as a resume record. Runs on a TaskExecutor thread. Its toasts ignore showToast,
     * since that flag is not passed in.
     */
    private void saveResponse(ResponseBody response, DownloadInfoReq info, FileDownloadCacheEntity cacheEntity) {
        // A null body only shows a toast; no DOWNLOAD_RESULT event is posted and the url stays in
        // tasks.
        if (response == null) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.data_source_error);
            return;
        }
        //记录缓存信息，用于断点续传
        if (cacheEntity == null) {
            cacheEntity = new FileDownloadCacheEntity();
        }
        // A reused entity is overwritten with this request's path and url, so the record always
        // matches the current download.
        cacheEntity.setFilePath(info.getSavePath());
        cacheEntity.setUrl(info.getUrl());
        File file = new File(info.getSavePath());
        // Creates missing parent folders so RandomAccessFile can create the file.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        InputStream is = null;
        byte[] bytes = new byte[4096];
        int len;
        RandomAccessFile fileOutputStream = null;
        try {
            is = response.byteStream();
            long total = response.contentLength();
            // A total length stored from an earlier attempt wins over this response's
            // contentLength, since a resumed response reports only the remaining bytes.
            cacheEntity.setFileTotalLength(info.getTotalLength() != 0 ? info.getTotalLength() : total);

            // Mode "rw" opens without truncating, so bytes from an earlier attempt before the seek
            // point are kept.
            fileOutputStream = new RandomAccessFile(file, "rw");
            //设置读取游标
            fileOutputStream.seek(info.getReadLength());

            // sum is an absolute file position. For example, resuming at 1000 and reading chunks
            // of 4096 and 500 gives 5596, the value stored as the cache length.
            long sum = info.getReadLength();
            // The old cache record is deleted before writing; it is saved again on any failure so a
            // later attempt can resume.
            FileDownloadCacheRepository.getInstance().deleteFileDownloadCache(cacheEntity);
            // Reads until the stream reports -1, so the file ends with exactly the bytes the
            // server sent after the offset.
            while ((len = is.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
                sum += len;
                // sum and info's read length grow together; sum feeds the cache record that a
                // later resume reads back.
                info.setReadLength(info.getReadLength() + len);
                cacheEntity.setFileCacheLength(sum);
            }
            //下载完成
            cacheEntity.setSuccess(true);
            // The record is removed on success, so a finished file leaves nothing to resume from.
            FileDownloadCacheRepository.getInstance().deleteFileDownloadCache(cacheEntity);

            String mime = MimeUtil.getMimeType(info.getSavePath());
            if (mime.startsWith("video")) {
                //视频，生成缩略图
                try {
                    // The MD5 of the finished file is passed to thumbnail creation; the success
                    // event is posted from the thumbnail callback instead of directly.
                    String videoCode = DigestUtils.digestStream(FileHelper.openPathInputStream(BaseApplication.instance, info.getSavePath()));
                    // The thumbnail callback's result reaches postSuccess, but the posted event
                    // carries only the url and the path.
                    MediaFileHelper.createVideoThumbnail(info.getSavePath(), videoCode, out -> {
                        postSuccess(info, out);
                    });
                } catch (Exception e) {
                    // Thumbnail failure still counts as a successful download.
                    Logger.info("ResourceDownload 视频缩略图生成失败：" + e.getMessage());
                    //缩略图生成失败没关系，不影响整体使用
                    AppEventBus.getInstance().post("DOWNLOAD_RESULT", DownloadEvent.success(info.getUrl(), info.getSavePath()));
                }
            } else {
                AppEventBus.getInstance().post("DOWNLOAD_RESULT", DownloadEvent.success(info.getUrl(), info.getSavePath()));
            }
        } catch (Exception e) {
            Logger.info("ResourceDownload 下载异常：" + e.getMessage());
            // Matches the platform's ENOSPC message text to pick the out-of-storage toast.
            if (e.getMessage() != null && e.getMessage().contains("No space left on device")) {
                // Both branches show a toast regardless of showToast.
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.base_memory_is_not_left_please_clear_and_retry);
            } else {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.download_fail_please_retry);
            }
            // The saved record holds the cache length reached before the exception, so a later
            // resume can continue from the file's real size.
            FileDownloadCacheRepository.getInstance().saveFileDownloadCache(cacheEntity);
            AppEventBus.getInstance().post("DOWNLOAD_RESULT", DownloadEvent.failure(info.getUrl(), info.getSavePath(), e.getMessage()));
        } finally {
            // Runs on success and failure alike, freeing the url for a later download.
            tasks.remove(info.getUrl());
            // Both streams are closed here whatever the outcome. A failing close is only printed
            // and does not change the posted result.
            try {
                if (is != null) {
                    is.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True from the moment a request's observer is stored until failure, cancel or the end of
     * saveResponse. For videos it becomes true only after the cache lookup has answered.
     */
    public boolean isDownloading(String url) {
        return tasks.containsKey(url);
    }

    /**
     * 继续下载
     */
    private void resumeDownload(final String url, final String filePath, final FileDownloadCacheEntity cacheEntity, final boolean showToast) {
        // Turns an optional cache record into the request's offset and known total. With no
        // record, both are 0 and the whole file is requested.
        DownloadInfoReq info = new DownloadInfoReq();
        info.setSavePath(filePath);
        info.setUrl(url);
        // Resume offset is taken from the actual file size on disk, not the cached byte count, so
        // partial writes after the last record still count.
        info.setReadLength(cacheEntity == null ? 0 : FileHelper.getFileLengthByPath(cacheEntity.getFilePath()));
        // A total of 0 tells saveResponse to use the response's contentLength instead.
        info.setTotalLength(cacheEntity != null ? cacheEntity.getFileTotalLength() : 0);

        DisposableObserver<ResponseBody> task = ApiManager.getInstance().downloadResource(info, new BaseCallback() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                tasks.remove(url);
                if (showToast) {
                    if (message.contains("404")) {
                        ToastUtil.postShortResToast(BaseApplication.instance, R.string.does_not_exist_this_file);
                    } else {
                        VipTipHelper.showErrorMessage(message);
                    }
                }

                AppEventBus.getInstance().post("DOWNLOAD_RESULT", DownloadEvent.failure(url, filePath, message));
            }

            @Override
            public void onResponse(final ResponseBody response) {
                super.onResponse(response);
                TaskExecutor.getInstance().execute(new BackgroundTask() {
                    @Override
                    public void run() {
                        // The same cache entity is passed on, so saveResponse updates and deletes
                        // the existing record rather than a new one.
                        saveResponse(response, info, cacheEntity);
                    }
                });
            }
        });
        // Registered only when downloadResource returned an observer. Otherwise isDownloading
        // stays false and cancel cannot stop the request.
        if (task != null) {
            tasks.put(url, task);
        }
    }

    /**
     * The thumbnail result out is accepted but not put into the event.
     */
    private static void postSuccess(DownloadInfoReq info, String out) {
        AppEventBus.getInstance().post("DOWNLOAD_RESULT", DownloadEvent.success(info.getUrl(), info.getSavePath()));
    }

}
