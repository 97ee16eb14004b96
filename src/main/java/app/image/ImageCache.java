/*
 * Clears both of Glide's caches from any thread: the half allowed on the current thread runs at
 * once, and the other half goes to the other thread.
 */
package app.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import task.TaskExecutor;

/**
 * Glide's caches of loaded pictures. Glide clears its memory cache only on the main thread and its
 * disk cache only off it, so each half runs on the thread it needs.
 */
public class ImageCache {

    /** Drops every cached picture, so files replaced on disk are loaded again. */
    public static void clear(Context context) {
        Glide glide = Glide.get(context.getApplicationContext());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            // Disk clearing goes to the background executor, so the main thread does not wait on
            // file work.
            TaskExecutor.getInstance().execute(glide::clearDiskCache);
        } else {
            glide.clearDiskCache();
            new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        }
    }
}
