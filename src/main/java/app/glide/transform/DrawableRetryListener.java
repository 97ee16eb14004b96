/*
 * Drawable counterpart of the bitmap retry listener. When a load fails, it posts a reload of the
 * same resource id with the stored scale type and flags to the main thread via
 * ImageLoader.loadWithKindFlags. Context and view are held weakly and are read only when the retry
 * runs.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
public class DrawableRetryListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public final WeakReference<Context> contextRef;
    public final WeakReference<ImageView> viewRef;
    public final int resourceId;
    public final byte scaleType;
    public boolean animate = true;
    public boolean skipMemory = true;
    public boolean diskCache = true;
    public boolean crossFade = true;

    public DrawableRetryListener(Context context, ImageView view, byte scaleType, int resourceId) {
        this.contextRef = new WeakReference<>(context);
        this.viewRef = new WeakReference<>(view);
        this.resourceId = resourceId;
        this.scaleType = scaleType;
    }

    /**
     * Returns false, unlike the bitmap variant, so Glide still passes the failure to the target
     * (for example to show an error drawable) while the retry is queued.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
        new Handler(Looper.getMainLooper())
                .post(this::retryLoad);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable bitmap, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * Private here, so a retry can only start from onLoadFailed. Either weak reference may already
     * be cleared, and then null is passed on.
     */
    private void retryLoad() {
        ImageLoader
                .loadWithKindFlags(contextRef.get(), viewRef.get(), resourceId, scaleType,
                        animate, skipMemory, diskCache, crossFade);
    }

    /**
     * Sets all four flags together and returns this for chaining. Set them before a failure,
     * because retryLoad reads them when it runs.
     */
    public DrawableRetryListener setOptions(boolean animate, boolean skipMemory, boolean diskCache, boolean crossFade) {
        this.animate = animate;
        this.skipMemory = skipMemory;
        this.diskCache = diskCache;
        this.crossFade = crossFade;
        return this;
    }
}
