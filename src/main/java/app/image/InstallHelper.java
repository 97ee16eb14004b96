/*
 * Both methods post Glide cache clearing to the threads TaskExecutor provides, using the
 * application context so the queued work holds no activity.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

import task.TaskExecutor;

/**
 * Drops Glide's cached images: all of them when bill icons were replaced, the memory cache before
 * the app hands over to the package installer.
 */
public final class InstallHelper {

    private InstallHelper() {
    }

    /** Frees the decoded images kept in memory. */
    public static void prepareInstall(Context context) {
        // A null context is ignored here; clearBillIconCache has no such check and needs a
        // non-null context.
        if (context == null) return;
        Context app = context.getApplicationContext();
        TaskExecutor.getInstance().runOnMainThread(() -> Glide.get(app).clearMemory());
    }

    /** Forgets every cached image, so replaced bill icons load from their new files. */
    public static void clearBillIconCache(Context context) {
        Context app = context.getApplicationContext();
        TaskExecutor.getInstance().runOnMainThread(() -> Glide.get(app).clearMemory());
        TaskExecutor.getInstance().execute(() -> Glide.get(app).clearDiskCache());
    }
}
