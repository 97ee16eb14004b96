/*
 * Resolves a cached thumbnail file for a media source and creates it on a background AsyncTask
 * when it is missing. loadThumbnail checks the file from buildCacheFile and calls back at once on
 * a hit; otherwise ThumbnailTask checks again, hands back a source not starting with "http" as its
 * own file, and for other sources grabs a frame with MediaMetadataRetriever and writes it to the
 * cache file. The callback is skipped when the Context is a finishing Activity, and release()
 * stops it for a pending task.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads thumbnails: if the cached thumbnail file exists it is returned,
 * otherwise a frame is taken from the MediaMetadataRetriever and written to the cache file.
 */
public class ThumbnailLoader {

    /**
     * Load the thumbnail in an async task.
     * the thumbnail file name is the origin's file name without extension.
     * thumbnail file is *.jpg_
     *
     * @param context   context
     * @param origin    origin url
     * @param listener  callback of the operations
     */
    public static void loadThumbnail(Context context, String origin, ThumbnailCallback listener) {
        // The cache check runs synchronously on the calling thread.
        File f = buildCacheFile(context, origin);
        if (f.exists()) {
            if (listener != null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing()) {
                        return;
                    }
                }
                listener.onThumbnailLoaded(context, f);
            }
        } else {
            // execute uses AsyncTask's default serial executor, so thumbnail tasks run one after
            // another.
            new ThumbnailTask(context, listener).execute(origin);
        }
    }

    public static File getThumbnailFile(Context context, String d) {
        return buildCacheFile(context, d);
    }

    public static File buildCacheFile(Context context, String origin) {
        String text = origin;
        String tmp = text.replace("\\", "/");
        // Takes the text between the last slash and the last dot; e.g. "a/b/clip.mp4" gives "clip"
        // and the file "clip.jpg_" in the thumbnail directory, whose path is concatenated directly
        // and so must end with a separator.
        String last = tmp.substring(tmp.lastIndexOf("/") + 1, tmp.lastIndexOf("."));
        File f = new File(FileHelper.getThumbnailDir(context) + last + ".jpg_");
        return f;
    }

    public static class ThumbnailTask extends AsyncTask<String, Integer, File> {

        /**
         * Atomic references let release() on the main thread clear these while doInBackground
         * reads them on a worker thread.
         */
        public final AtomicReference<ThumbnailCallback> listener = new AtomicReference<>();
        public final AtomicReference<Context> contextRef = new AtomicReference<>();

        public ThumbnailTask(Context context, ThumbnailCallback listener) {
            this.listener.set(listener);
            contextRef.set(context);
        }

        @Override
        public File doInBackground(String... params) {
            if (contextRef.get() == null) {
                return null;
            }

            String origin = params[0];
            File f = getThumbnailFile(contextRef.get(), origin);
            // Checked again because an earlier task may have written the file after loadThumbnail
            // looked.
            if (f.exists()) {
                return f;
            }


            Bitmap t;
            MediaMetadataRetriever mmr = null;
            try {
                // 本地文件不获取预览图，直接返回原文件
                if (!origin.startsWith("http")) {
                    // For a local source the callback therefore receives the media file itself,
                    // not an image.
                    return new File(origin);
                }

                mmr = new MediaMetadataRetriever();
                mmr.setDataSource(origin, new HashMap<String, String>());
                // getFrameAtTime may return null, in which case compress throws and the catch
                // below returns null.
                t = mmr.getFrameAtTime();
                // If writing does not complete, the stream is closed and the file deleted so no
                // partial file is later treated as a valid cache hit.
                FileOutputStream thumbOut = new FileOutputStream(f);
                boolean written = false;
                try {
                    // Encoded with the default WebP format even though the extension is .jpg_.
                    boolean ok = t.compress(BitmapUtils.getDefaultCompressFormat(), BitmapUtils.JPEG_QUALITY, thumbOut);
                    thumbOut.flush();
                    thumbOut.close();
                    written = ok;
                } finally {
                    if (!written) {
                        try {
                            thumbOut.close();
                        } catch (Exception ignored) {
                        }
                        f.delete();
                    }
                }

                // The frame is no longer needed once written, so its pixel memory is freed here.
                t.recycle();
                if (!written) {
                    return null;
                }

            } catch (Exception e) {
                // Any failure, including a network error in setDataSource, hands null to the
                // callback.
                e.printStackTrace();
                return null;
            } finally {
                if (mmr != null) {
                    try {
                        // Released in finally so the retriever is freed on every path.
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return f;
        }

        @Override
        public void onPostExecute(File f) {
            super.onPostExecute(f);

            if (contextRef.get() == null) {
                return;
            }

            // A finishing Activity gets no callback.
            if (contextRef.get() instanceof Activity) {
                Activity activity = (Activity) contextRef.get();
                if (activity.isFinishing()) {
                    return;
                }
            }

            if (listener.get() != null) {
                listener.get().onThumbnailLoaded(contextRef.get(), f);
            }

        }

        /**
         * Returns an empty name after release().
         */
        public String getContextClassName() {
            if (contextRef.get() == null) {
                return "";
            } else {
                return contextRef.get().getClass().getSimpleName();
            }
        }

        public void release() {
            // cancel(true) interrupts the worker and makes AsyncTask skip onPostExecute; clearing
            // the references drops the Context and the listener.
            cancel(true);
            listener.set(null);
            contextRef.set(null);
        }
    }

    /**
     * Called on the main thread with the cached thumbnail, the original local file, or null when
     * creation failed.
     */
    public interface ThumbnailCallback {

        void onThumbnailLoaded(Context context, File thumbnailFile);
    }
}
