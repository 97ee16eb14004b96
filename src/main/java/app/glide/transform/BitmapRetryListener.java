/*
 * Glide request listener for bitmap loads that retries a failed load. It posts a new load of the
 * same resource id to the main thread through ImageLoader.loadWithKindFlags, reusing the scale
 * type and the four option flags. Context and view are held weakly, so a queued retry does not
 * keep them alive.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.image.ImageLoader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.lang.ref.WeakReference;

import com.bumptech.glide.request.target.Target;

/**
 * Description: ImageLoader 相关
 */
public class BitmapRetryListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
    /**
     * Read only when retryLoad runs. By then get() may return null, and that null is passed on as
     * is.
     */
    public final WeakReference<Context> contextRef;
    public final WeakReference<ImageView> viewRef;
    public final int resourceId;
    public final byte scaleType;
    /**
     * The option flags start true and go unchanged to every retry. setOptions replaces all four at
     * once.
     */
    public boolean animate = true;
    public boolean skipMemory = true;
    public boolean diskCache = true;
    public boolean crossFade = true;

    public BitmapRetryListener(Context context, ImageView view, byte scaleType, int resourceId) {
        this.contextRef = new WeakReference<>(context);
        this.viewRef = new WeakReference<>(view);
        this.resourceId = resourceId;
        this.scaleType = scaleType;
    }

    /**
     * Failure callbacks can arrive off the main thread, so the retry is posted to the main looper.
     * Returning true tells Glide the failure is handled, so the target's own failure handling is
     * not invoked.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean isFirstResource) {
        //切换到主线程重新加载
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    retryLoad();
                });
        return true;
    }

    public final void retryLoad() {
        ImageLoader
                .loadWithKindFlags(contextRef.get(), viewRef.get(), resourceId, scaleType,
                        animate, skipMemory, diskCache, crossFade);
    }

    /**
     * Returning false lets Glide deliver the bitmap to the target as normal.
     */
    @Override
    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public BitmapRetryListener setOptions(boolean animate, boolean skipMemory, boolean diskCache, boolean crossFade) {
        this.animate = animate;
        this.skipMemory = skipMemory;
        this.diskCache = diskCache;
        this.crossFade = crossFade;
        return this;
    }
}
