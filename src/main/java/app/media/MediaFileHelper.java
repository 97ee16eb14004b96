/*
 * Builds storage paths for notes media. Audio, files, pictures, videos and their thumbnails go
 * under a per-user directory, while bill pictures and bill or clock icons go in shared
 * directories; it also guesses MIME types and clears icon and bill picture folders. saveToGallery
 * copies a resource into a public media collection on a background task. pendingCallbacks, keyed
 * by the resource's source path, lets concurrent requests for the same file share one copy and all
 * get its result. createVideoThumbnail extracts and caches a frame off the main thread and reports
 * back on it.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ResourceEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import task.BackgroundTask;
import task.TaskExecutor;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.CollectionUtils;
import app.ui2.FileHelper;
import app.ui2.ToastUtil;

/**
 * desc: 资源文件的路径生成，以及资源保存到系统公共目录时回调的维护
 */
public class MediaFileHelper {

  /**
   * Maps a source file path to the listeners waiting on a saveToGallery of that file; an entry
   * exists only while a save is running and is removed once its listeners are told.
   */
  public static Map<String, List<SaveListener>> pendingCallbacks = new HashMap<>();

  /** 保存到系统公共媒体目录，同一文件的并发请求共用一次保存 */
  public static void saveToGallery(final ResourceEntity entity, final SaveListener callback) {
    // The entity's own file path is both the map key and the copy source.
    final String key = entity.getFilePath(BaseApplication.instance);
    List<SaveListener> callbacks = pendingCallbacks.get(key);
    // A non-empty list means a save is already running for this file, so the new listener just
    // waits for that save's result.
    if (callbacks != null && !callbacks.isEmpty()) {
      callbacks.add(callback);
      return;
    }
    if (callbacks == null) callbacks = new ArrayList<>();
    // The listener is registered before the task is queued, so calls made while it runs join it.
    callbacks.add(callback);
    pendingCallbacks.put(key, callbacks);

    final String finalKey = key;
    TaskExecutor
        .getInstance()
        .execute(
            new BackgroundTask() {
              @Override
              public void run() {
                Uri fileUri;
                String filePath = null;
                // The target entry in the public collection is chosen by resource kind: image,
                // video, audio, or the download collection for anything else.
                if (entity.isImage()) {
                  fileUri = FileHelper.createImageUri(BaseApplication.instance, entity.getReferName());
                } else if (entity.isVideo()) {
                  fileUri = FileHelper.createVideoUri(BaseApplication.instance, entity.getReferName());
                } else if (entity.isAudio()) {
                  fileUri = FileHelper.createAudioUri(BaseApplication.instance, entity.getReferName());
                } else {
                  fileUri = FileHelper.createDownloadUri(BaseApplication.instance, entity.getReferName());
                  // Below API 29, other files are written straight into the note directory by path
                  // rather than through the Uri.
                  if (Build.VERSION.SDK_INT < 29) {
                    filePath = FileHelper.getNoteDir() + entity.getReferName();
                  }
                }
                // In every other case, the real file path behind the created Uri is looked up.
                if (filePath == null) {
                  filePath = FileHelper.getRealPath(BaseApplication.instance, fileUri);
                }
                // With no destination path, an error toast is shown, each waiting listener gets
                // null, and the entry is removed so a later request can try again.
                if (filePath == null) {
                  ToastUtil.postLongResToast(BaseApplication.instance, R.string.save_file_error);
                  List<SaveListener> callbacks = pendingCallbacks.get(finalKey);
                  if (CollectionUtils.isNotEmpty(callbacks)) {
                    for (int i = 0; i < callbacks.size(); i++) {
                      SaveListener onSaved = callbacks.get(i);
                      if (onSaved != null) onSaved.onSaved(null);
                    }
                    callbacks.clear();
                    pendingCallbacks.remove(finalKey);
                  }
                } else {
                  // Copies from the source path to the destination asynchronously; the lambda runs
                  // when the copy ends, and path may be null.
                  FileHelper.copyToFileAsync(
                      BaseApplication.instance,
                      null,
                      finalKey,
                      filePath,
                      path -> {
                        if (path != null) {
                          // The success toast shows the path with the /storage/emulated/0 prefix
                          // replaced by the R.string.internal text, then the file is handed to
                          // FileHelper.scanMediaFile.
                          ToastUtil.postShortToast(
                              BaseApplication.instance, BaseApplication.instance.getString(R.string.save_file_success,
                                  path.replace("/storage/emulated/0", BaseApplication.instance.getString(R.string.internal))));
                          FileHelper.scanMediaFile(BaseApplication.instance, path);
                        }

                        // All listeners collected for this key, including ones that joined during
                        // the copy, receive the same path, then the entry is dropped.
                        List<SaveListener> callbacks = pendingCallbacks.get(finalKey);
                        if (CollectionUtils.isNotEmpty(callbacks)) {
                          for (int i = 0; i < callbacks.size(); i++) {
                            SaveListener onSaved = callbacks.get(i);
                            if (onSaved != null) onSaved.onSaved(path);
                          }
                          callbacks.clear();
                          pendingCallbacks.remove(finalKey);
                        }
                      });
                }
              }
            });
  }

  /**
   * Deletes the shared bill_icon_file/res directory that billIconPath points into.
   */
  public static void clearBillIconFiles(Context context) {
    FileHelper.deletePath(FileHelper.getFilesSubDir(context, "bill_icon_file" + File.separator + "res"));
  }

  /**
   * Deletes the shared clock_icon_file/res directory that clockIconPath points into.
   */
  public static void clearClockIconFiles(Context context) {
    FileHelper.deletePath(FileHelper.getFilesSubDir(context, "clock_icon_file" + File.separator + "res"));
  }

  /**
   * Passes the current time to FileHelper.deleteOldFiles for the bill picture directory, the same
   * one newBillPicPath and billPicPath use.
   */
  public static void clearOldBillPics(Context context) {
    String path = FileHelper.getFilesSubDir(context, "pic" + File.separator + "bill");
    File dir = new File(path);
    long curTime = System.currentTimeMillis();
    FileHelper.deleteOldFiles(dir, curTime);
  }

  /**
   * Per-user path: the name is appended directly to the string for the user's audio/res directory;
   * a null context gives an empty string, as in the other path builders.
   */
  public static String audioFilePath(Context context, String audioName) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(
        context, UserManager.getInstance().getUserId() + File.separator + "audio" + File.separator + "res")
        + audioName;
  }

  /**
   * Shared across users; for example, id 7 gives the bill_icon_file/res directory followed by
   * 7.png.
   */
  public static String billIconPath(Context context, int id) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(context, "bill_icon_file" + File.separator + "res") + id + ".png";
  }

  public static String clockIconPath(Context context, int id) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(context, "clock_icon_file" + File.separator + "res") + id + ".png";
  }

  public static String filePath(Context context, String fileName) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(
        context, UserManager.getInstance().getUserId() + File.separator + "file" + File.separator + "res")
        + fileName;
  }

  public static String mimeType(int type, String fileName) {
    if (TextUtils.isEmpty(fileName)) return "file/*";
    if (!fileName.contains(".")) return "file/*";
    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
    switch (type) {
        case 0:
            if (suffix.equalsIgnoreCase("psd")) return "file/" + suffix;
            return "image/" + suffix;
        case 1:
            return "video/" + suffix;
        case 2:
            return "audio/" + suffix;
        default:
            return "file/" + suffix;
    }
  }

  /**
   * Names the picture with the current time in milliseconds, so two calls in the same millisecond
   * get the same path.
   */
  public static String newBillPicPath(Context context) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(context, "pic" + File.separator + "bill")
        + System.currentTimeMillis()
        + ".jpg";
  }

  /**
   * suffix is appended as given after the md5 name, so any dot must be part of it.
   */
  public static String billPicPath(Context context, String md5, String suffix) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(context, "pic" + File.separator + "bill") + md5 + suffix;
  }

  public static String newPicPath(Context context) {
    return picPath(context, FileHelper.generateImageName());
  }

  public static String picPath(Context context, String picName) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(
        context, UserManager.getInstance().getUserId() + File.separator + "pic" + File.separator + "res")
        + picName;
  }

  /**
   * Thumbnails sit in a separate pic_thumb/res directory and take a t- prefix, so the picName
   * x.jpg becomes t-x.jpg.
   */
  public static String picThumbPath(Context context, String picName) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(
        context, UserManager.getInstance().getUserId() + File.separator + "pic_thumb" + File.separator + "res")
        + "t-"
        + picName;
  }

  public static String newVideoPath(Context context) {
    return videoPath(context, FileHelper.generateVideoName());
  }

  public static String videoPath(Context context, String videoName) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(
        context,
            UserManager.getInstance().getUserId() + File.separator + "video" + File.separator + "res")
        + videoName;
  }

  /**
   * Unlike picThumbPath, no prefix is added; createVideoThumbnail passes its name with .png
   * already appended.
   */
  public static String videoThumbPath(Context context, String videoName) {
    if (context == null) return "";
    return FileHelper.getFilesSubDir(
        context, UserManager.getInstance().getUserId() + File.separator + "video_thumb" + File.separator + "res")
        + videoName;
  }

  /**
   * Matches on the audio/res segment with separators on both sides; in the same way, pic_thumb/res
   * and video_thumb/res folders do not match isPicPath or isVideoPath.
   */
  public static boolean isAudioPath(String filePath) {
    if (TextUtils.isEmpty(filePath)) return false;
    return filePath.contains(File.separator + "audio" + File.separator + "res" + File.separator);
  }

  public static boolean isPicPath(String filePath) {
    if (TextUtils.isEmpty(filePath)) return false;
    return filePath.contains(File.separator + "pic" + File.separator + "res" + File.separator);
  }

  public static boolean isVideoPath(String filePath) {
    if (TextUtils.isEmpty(filePath)) return false;
    return filePath.contains(File.separator + "video" + File.separator + "res" + File.separator);
  }

  /**
   * Extraction runs on a background task, and the callback is posted to the main thread with the
   * thumbnail path, or with null after any exception.
   */
  public static void createVideoThumbnail(
          final String videoPath, final String saveName, final ThumbnailListener callback) {
    TaskExecutor
        .getInstance()
        .execute(
            new BackgroundTask() {
              @Override
              public void run() {
                try {
                  String thumbnailPath = videoThumbPath(BaseApplication.instance, saveName + ".png");
                  // An existing thumbnail is reused, and its path is reported without reading the
                  // video.
                  if (!FileHelper.fileExists(BaseApplication.instance, thumbnailPath)) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoPath);
                    // getFrameAtTime takes microseconds, so 400 * 1000 asks for the sync frame
                    // closest to 0.4 seconds in.
                    Bitmap bmp = retriever.getFrameAtTime(400 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (bmp != null) {
                      FileHelper.saveBitmap(BaseApplication.instance, bmp, thumbnailPath, true);
                      // The bitmap is recycled once it has been written to the file.
                      bmp.recycle();
                    }
                    retriever.release();
                  }
                  TaskExecutor.getInstance().postToMain(() -> {
                    if (callback != null) {
                      callback.onThumbnail(thumbnailPath);
                    }
                  });
                } catch (Exception e) {
                  TaskExecutor.getInstance().postToMain(() -> {
                    if (callback != null) {
                      callback.onThumbnail(null);
                    }
                  });
                }
              }
            });
  }

  /**
   * Receives the saved path, or null when no destination could be resolved or the copy gave no
   * path.
   */
  public interface SaveListener {

    void onSaved(String path);
  }

  /**
   * Receives the thumbnail path, or null if building it threw.
   */
  public interface ThumbnailListener {

    void onThumbnail(String thumbnailPath);
  }
}
