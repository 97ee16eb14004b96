/*
 * Downloads files by URL and writes them either to a plain file or into a MediaStore collection.
 * download builds a save path and calls downloadTo; downloadTo, and startDownload through
 * downloadWithCache, register the request's observer in downloadTasks keyed by URL, and the
 * callbacks hand the body to a background task that calls startSaveToFile or
 * startSaveToMediaStore. The save methods stream the body, post progress and results to the main
 * thread through mainHandler, remove the URL from downloadTasks when done, and keep a
 * FileDownloadCacheEntity so an interrupted download can resume. cancel and cancelAll dispose
 * observers and clear the shared maps.
 */
package app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.req.DownloadInfoReq;

import okhttp3.ResponseBody;

import app.repository.FileDownloadCacheRepository;

import app.ui2.ActivityUtils;
import app.ui2.CollectionUtils;
import app.ui2.FileHelper;
import app.ui2.ToastUtil;

/*
 * 文件下载类
 * */
public class FileDownloader {
    /**
     * 是否显示消息弹窗  默认显示
     */
    public static boolean SHOW_TOAST = true;
    /*
    文件
     */
    public static final byte TYPE_FILES = 0;
    /**
     * 音乐
     */
    public static final byte TYPE_MUSIC = 1;
    /**
     * 图片
     */
    public static final byte TYPE_PICTURES = 2;
    /**
     * 文档
     */
    public static final byte TYPE_DOCUMENTS = 3;

    /**
     * 任务列表
     */
    public static final Map<String, DisposableObserver<ResponseBody>> downloadTasks = new HashMap<>();
    /**
     * The save methods post listener callbacks through this handler so that they run on the main
     * looper thread, whichever thread does the writing.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 保存路径 -> 媒体库中的实际路径
     */
    public static final HashMap<String, String> mediaStorePaths = new HashMap<>();

    /*
    根据 url 生成保存路径并下载
     */
    @SuppressLint("DefaultLocale")
    public static void download(Context context, byte type, String url, final DownloadListener listener) {
        // A local path is rejected with a message, and the listener is not called.
        if (FileHelper.isLocalPath(url)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.local_file_does_not_need_download);
            return;
        }
        // context is cast to Activity here and in downloadTo, so callers must pass an Activity; a
        // finishing one ends the request silently.
        if (ActivityUtils.isActivityFinishing((Activity) context)) {
            return;
        }
        // The path is derived by dropping everything after the last '?', turning backslashes into
        // slashes and keeping the last segment, e.g. "a\b/photo.png?w=2" becomes "photo.png"; the
        // note folder is then prefixed and getUniqueFileName picks a free name.
        String path = url;
        if(path.contains("?")) {
            path = path.substring(0, path.lastIndexOf('?'));
        }
        path = path.replace("\\", "/");
        path = path.substring(path.lastIndexOf("/") + 1);
        // A name with no dot gets ".jpg", so an extensionless URL is saved as an image; only the
        // name is checked, before the note folder (which may hold a dot) is put in front.
        if (!path.contains(".")) {
            path += ".jpg";
        }
        path = FileHelper.getNoteDir() + path;
        downloadTo(context, type, url, FileHelper.getUniqueFileName(BaseApplication.instance, path), listener);
    }

    public static void downloadTo(Context context, byte type, String url, String filePath, final DownloadListener listener) {
        // An empty URL or path shows an error message and starts nothing; the listener is not
        // called.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            ToastUtil.postShortResToast(context, R.string.the_url_is_error);
            return;
        }
        // Only one plain request per URL is allowed: a call made while one is registered is
        // ignored, and its listener gets no callbacks.
        if (downloadTasks.get(url) != null) {
            return;
        }
        if (ActivityUtils.isActivityFinishing((Activity) context)) {
            return;
        }
        DisposableObserver<ResponseBody> call = ApiManager.getInstance()
                .downloadFile(url, new FileDownloadCallback(filePath, url, context, listener, type));
        // Only a non-null observer is registered; its entry is removed again by
        // FileDownloadCallback.onError or by the save methods.
        if (call != null) {
            downloadTasks.put(url, call);
        }
    }


    /**
     * 带缓存的文件下载方法
     */
    public static void downloadWithCache(Context context, String url, String filePath, final DownloadListener listener) {
        // Unlike downloadTo, a running request for the same URL is disposed and replaced rather
        // than kept.
        if (ActivityUtils.isActivityFinishing((Activity) context)) {
            return;
        }
        if (downloadTasks.containsKey(url)) {
            DisposableObserver<ResponseBody> call = downloadTasks.get(url);
            if (call != null && !call.isDisposed()) {
                call.dispose();
            }
            downloadTasks.remove(url);
        }

        // The lookup answers through a callback: the first stored record for the URL, if any,
        // becomes the resume source, and otherwise the download starts from scratch. The Activity
        // check above is not repeated when the callback runs.
        FileDownloadCacheRepository.getInstance()
                .getFileDownloadCacheByUrl(url, fileDownloadCacheEntities -> {
                    if (CollectionUtils.isEmpty(fileDownloadCacheEntities)) {
                        startDownload(context, url, filePath, listener, null);
                    } else {
                        startDownload(context, url, filePath, listener, fileDownloadCacheEntities.get(0));
                    }
                });
    }

    public static void startDownload(Context context, String url, String filePath, final DownloadListener listener, FileDownloadCacheEntity cacheEntity) {
        DownloadInfoReq downloadInfo = new DownloadInfoReq();
        downloadInfo.setSavePath(filePath);
        downloadInfo.setUrl(url);
        // The resume offset is the size of the file now on disk at the cached path, not the cache
        // length stored in the record. For example, a record with total 10000 whose file holds
        // 3000 bytes gives readLength 3000 and totalLength 10000; without a record both are 0.
        downloadInfo.setReadLength(cacheEntity == null ? 0 : FileHelper.getFileLengthByPath(cacheEntity.getFilePath()));
        downloadInfo.setTotalLength(cacheEntity == null ? 0 : cacheEntity.getFileTotalLength());
        // The callback keeps this same downloadInfo object, so the save methods read and advance
        // the offset set here.
        DisposableObserver<ResponseBody> call = ApiManager.getInstance().downloadResource(downloadInfo,
                new CacheDownloadCallback(context, filePath, downloadInfo, listener, cacheEntity, url));
        if (call != null) {
            downloadTasks.put(url, call);
        }
    }


    /**
     * Streams the body into the file at savePath, resuming at downloadInfo's read length. Failures
     * inside the try are reported by a toast and onFailed(false), and both streams are closed
     * afterwards.
     */
    public static void saveToFile(Context context, ResponseBody response,
                                   final DownloadInfoReq downloadInfo, final DownloadListener listener, FileDownloadCacheEntity cacheBean) {
        // A null body only shows a message: the listener is not called and the URL is not removed
        // from downloadTasks.
        if (response == null) {
            ToastUtil.postShortResToast(context.getApplicationContext(), R.string.data_source_error);
            return;
        }
        // When no record is given a new one is made, so progress can be stored for a later resume.
        FileDownloadCacheEntity cache = cacheBean == null ? new FileDownloadCacheEntity() : cacheBean;
        cache.setFilePath(downloadInfo.getSavePath());
        cache.setUrl(downloadInfo.getUrl());
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len;
        RandomAccessFile targetFile = null;
        File target = new File(downloadInfo.getSavePath());
        // Missing parent folders are created; the mkdirs result is not checked, so a failure only
        // shows up when the file is opened.
        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        long loadedSize = 0;
        try {
            is = response.byteStream();
            final long contentLength = response.contentLength();
            // A stored total wins over this response's content length, so a resumed transfer keeps
            // the full size recorded earlier.
            final long total = downloadInfo.getTotalLength() != 0 ? downloadInfo.getTotalLength() : contentLength;
            cache.setFileTotalLength(total);
            // Mode "rw" keeps the existing bytes, and seeking to the read length writes after the
            // part already saved; e.g. at offset 3000 the first new byte lands at position 3000
            // and progress counts up from 3000.
            targetFile = new RandomAccessFile(target, "rw");
            targetFile.seek(downloadInfo.getReadLength());
            loadedSize = downloadInfo.getReadLength();
            // The stored record is deleted before writing begins and is stored again only from the
            // catch block below.
            FileDownloadCacheRepository.getInstance().deleteFileDownloadCache(cache);
            while ((len = is.read(buf)) != -1) {
                targetFile.write(buf, 0, len);
                downloadInfo.setReadLength(downloadInfo.getReadLength() + len);
                loadedSize = loadedSize + len;
                if (listener != null) {
                    // One main-thread post is made per read, carrying the running size and the
                    // total.
                    mainHandler.post(new ProgressRunnable(listener, loadedSize, total));
                }
                cache.setFileCacheLength(loadedSize);
            }
            String path = downloadInfo.getSavePath();
            // The URL is freed before the listener is told, so a new request for it is accepted
            // from within onSuccess.
            downloadTasks.remove(downloadInfo.getUrl());

            cache.setSuccess(true);
            FileDownloadCacheRepository.getInstance().deleteFileDownloadCache(cache);
            //跳至主线程
            if (listener != null) {
                mainHandler.post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess(path);
                    if (SHOW_TOAST) {
                        ToastUtil.postShortToast(context, context.getString(R.string.save_file_success, path != null ? path.replace("/storage/emulated/0", context.getString(R.string.internal)) : path));
                    }
                });
            }
            // The scan is requested whether or not a listener was given.
            FileHelper.scanMediaFile(context, path);
        } catch (Exception e) {
            downloadTasks.remove(downloadInfo.getUrl());
            // Out-of-space is recognised only by the exception's message text; every other failure
            // gets the generic interrupted message.
            if (e.getMessage() != null && e.getMessage().contains("No space left on device")) {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.base_memory_is_not_left_please_clear_and_retry);
            } else {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.download_interrupt);
            }
            // The partial record is stored for resume only when the message contains "file" in any
            // letter case; otherwise a record deleted before the loop is not restored.
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains("file")) {
                FileDownloadCacheRepository.getInstance().saveFileDownloadCache(cache);
            }
            if (listener != null) {
                mainHandler.post(() -> {
                    listener.onFailed(false);
                });
            }
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (targetFile != null) {
                    targetFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void saveToMediaStore(Context context, byte type, ResponseBody response,
                                         DownloadInfoReq downloadInfo, final DownloadListener listener, FileDownloadCacheEntity cacheBean) {
        if (response == null) {
            ToastUtil.postShortResToast(context.getApplicationContext(), R.string.data_source_error);
            return;
        }
        byte[] buffer = null;
        // publishName, the last path segment, is the display name used for the MediaStore entry.
        String filePath = downloadInfo.getSavePath().replace("\\", "/");
        String publishName = filePath.substring(filePath.lastIndexOf("/") + 1);
        // A real path remembered from an earlier attempt at this save path marks a partial copy.
        // Its bytes are read into memory and the downloads entry with this name is deleted, so a
        // new entry can be created and written with those bytes first.
        if (!TextUtils.isEmpty(mediaStorePaths.get(downloadInfo.getSavePath()))) {
            buffer = FileHelper.readFileBytes(context, mediaStorePaths.get(downloadInfo.getSavePath()));
            FileHelper.deleteDownloadByName(context, publishName);
        }
        Uri targetUri = null;
        // Each type goes to its own collection: music to audio, pictures to images, and files and
        // documents to downloads.
        if (type == TYPE_FILES) {
            targetUri = FileHelper.createDownloadUri(context, publishName);
        } else if (type == TYPE_MUSIC) {
            targetUri = FileHelper.createAudioUri(context, publishName);
        } else if (type == TYPE_PICTURES) {
            targetUri = FileHelper.createImageUri(context, publishName);
        } else if (type == TYPE_DOCUMENTS) {
            targetUri = FileHelper.createDownloadUri(context, publishName);
        }
        // If no URI is made for the type, including any type byte outside the four constants, the
        // download fails: a message is shown, the URL is freed and onFailed(false) is called.
        if (targetUri == null) {
            ToastUtil.postShortResToast(context.getApplicationContext(), R.string.file_create_fail);
            downloadTasks.remove(downloadInfo.getUrl());
            if (listener != null) {
                mainHandler.post(() -> listener.onFailed(false));
            }
            return;
        }
        OutputStream os = null;
        // openOutputStream throwing FileNotFoundException and returning null are both handled by
        // the null check below.
        try {
            os = context.getContentResolver().openOutputStream(targetUri);
        } catch (FileNotFoundException ignored) {
        }
        if (os == null) {
            ToastUtil.postShortResToast(context.getApplicationContext(), R.string.file_create_fail);
            downloadTasks.remove(downloadInfo.getUrl());
            if (listener != null) {
                mainHandler.post(() -> listener.onFailed(false));
            }
            return;
        }
        // The listener receives this resolved path, not the requested save path. The path is
        // remembered under the save path until success or cancelAll, so a retry can find the
        // partial bytes.
        filePath = FileHelper.getRealPath(context, targetUri);
        mediaStorePaths.put(downloadInfo.getSavePath(), filePath);
        FileDownloadCacheEntity cache = cacheBean == null ? new FileDownloadCacheEntity() : cacheBean;
        cache.setFilePath(downloadInfo.getSavePath());
        cache.setUrl(downloadInfo.getUrl());
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len;
        long loadedSize = 0;
        try {
            // The earlier bytes go in first and the response continues from the old read length,
            // so loadedSize starts at that offset instead of counting the buffer.
            if (buffer != null) {
                os.write(buffer);
            }
            is = response.byteStream();
            final long contentLength = response.contentLength();
            final long total = downloadInfo.getTotalLength() != 0 ? downloadInfo.getTotalLength() : contentLength;
            cache.setFileTotalLength(total);
            loadedSize = downloadInfo.getReadLength();
            FileDownloadCacheRepository.getInstance().deleteFileDownloadCache(cache);
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                downloadInfo.setReadLength(downloadInfo.getReadLength() + len);
                loadedSize = loadedSize + len;
                if (listener != null) {
                    mainHandler.post(new ProgressUpdate(listener, loadedSize, total));
                }
                cache.setFileCacheLength(loadedSize);
            }
            os.flush();
            downloadTasks.remove(downloadInfo.getUrl());
            mediaStorePaths.remove(downloadInfo.getSavePath());

            cache.setSuccess(true);
            FileDownloadCacheRepository.getInstance().deleteFileDownloadCache(cache);
            //跳至主线程
            if (listener != null) {
                String finalFilePath = filePath;
                mainHandler.post(() -> notifySaveSuccess(listener, finalFilePath,context));
            }
        } catch (Exception e) {
            downloadTasks.remove(downloadInfo.getUrl());
            if (e.getMessage() != null && e.getMessage().contains("No space left on device")) {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.base_memory_is_not_left_please_clear_and_retry);
            } else {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.download_interrupt);
            }
            // Same rule as in saveToFile: the record is stored again only when the message
            // mentions "file".
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains("file")) {
                FileDownloadCacheRepository.getInstance().saveFileDownloadCache(cache);
            }
            if (listener != null) {
                mainHandler.post(() -> notifyDownloadError(listener));
            }
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * postProgress and publishProgress forward to reportProgress and updateProgress, which use the
     * same percentage formula.
     */
    public static void postProgress(final DownloadListener listener, final long readSize, final long total) {
        reportProgress(listener, readSize, total);
    }

    public static void publishProgress(final DownloadListener listener, final long readSize, final long total) {
        updateProgress(listener, readSize, total);
    }

    /**
     * These are the entry points called by the save tasks; they add nothing to saveToFile and
     * saveToMediaStore.
     */
    public static void startSaveToFile(Context context, ResponseBody response, DownloadInfoReq downloadInfo, DownloadListener listener, FileDownloadCacheEntity cacheEntity) {
        saveToFile(context, response, downloadInfo, listener, cacheEntity);
    }

    public static void startSaveToMediaStore(Context context, byte type, ResponseBody response, DownloadInfoReq downloadInfo, DownloadListener listener, FileDownloadCacheEntity cacheEntity) {
        saveToMediaStore(context, type, response, downloadInfo, listener, cacheEntity);
    }

    /**
     * 获取任务列表
     */
    public static Map getTasks() {
        // The live map is returned, so callers such as the callbacks' onError change the shared
        // registry directly.
        return downloadTasks;
    }

    /*
    * 取消指定任务
    * */
    public static void cancel(String url) {
        // Disposes an observer that is still active and forgets the URL; an unknown URL is
        // ignored.
        if (downloadTasks.containsKey(url)) {
            DisposableObserver<ResponseBody> call = downloadTasks.get(url);
            if (call != null && !call.isDisposed()) {
                call.dispose();
            }
            downloadTasks.remove(url);
        }
    }

    /**
     * 取消所有下载
     */
    public static void cancelAll() {
        if (!downloadTasks.isEmpty()) {
            for (DisposableObserver<ResponseBody> call : downloadTasks.values()) {
                if (call != null && !call.isDisposed()) {
                    call.dispose();
                }
            }
            downloadTasks.clear();
        }
        // Remembered MediaStore paths are cleared even when no task is registered, so later
        // attempts start without the earlier partial bytes.
        mediaStorePaths.clear();
    }


    /**
     * The save methods deliver these callbacks on the main thread. onFailed's flag is true only
     * for a "404" error in the download callbacks; the save methods always pass false.
     */
    public interface DownloadListener {

        void onSuccess(String path);

        void onProgress(int progress);

        void onFailed(boolean notFound);
    }

    /**
     * Empty defaults, so a caller overrides only the events it needs.
     */
    public static abstract class SimpleDownloadListener implements FileDownloader.DownloadListener {
        @Override
        public void onSuccess(String path) {

        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onFailed(boolean notFound) {

        }
    }

    /**
     * 检查是否正在下载
     */
    public static boolean isDownloading(String url) {
        // True while an observer is registered for the URL, which lasts until an error, the end of
        // a save or a cancel.
        return downloadTasks.containsKey(url);
    }

    /**
     * 通知保存成功的辅助方法
     * @param listener 下载监听器
     * @param filePath 文件路径
     */
    public static void notifySaveSuccess(DownloadListener listener, String filePath, Context context) {
        // onProgress(100) is sent before onSuccess whatever percentage was last reported. Only
        // this success toast depends on SHOW_TOAST; error toasts are always shown.
        listener.onProgress(100);
        listener.onSuccess(filePath);
        if (SHOW_TOAST) {
            // The display path swaps "/storage/emulated/0" for the localised internal-storage
            // label, e.g. "/storage/emulated/0/Download/a.png" shows as that label followed by
            // "/Download/a.png".
            String displayPath = filePath != null ? filePath.replace("/storage/emulated/0", context.getString(R.string.internal)) : filePath;
            ToastUtil.postShortToast(context, context.getString(R.string.save_file_success, displayPath));
        }
    }

    /**
     * 通知下载错误的辅助方法
     * @param listener 下载监听器
     */
    public static void notifyDownloadError(DownloadListener listener) {
        listener.onFailed(false);
    }

    public static void updateProgress(DownloadListener listener, long readSize, long total) {
        // The percentage is readSize over total, truncated: 2500 of 10000 gives 25, and 9999 of
        // 10000 gives 99.
        listener.onProgress((int) ((float) readSize / total * 100));
    }

    public static void reportProgress(DownloadListener listener, long readSize, long total) {
        listener.onProgress((int) ((float) readSize / total * 100));
    }
}
