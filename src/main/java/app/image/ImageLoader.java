/*
 * Static helpers put images into an ImageView through Glide, taking resource ids, remote URLs or
 * local file paths, and applying center-crop or fit-center scaling, size overrides and rounded
 * corners from GlideRoundTransform. Each load first drops the call when the context or view is
 * null. It then builds a request through getBitmapRequestForUrl or getDrawableRequestForUrl and
 * often attaches an error request that shows a placeholder picked by a kind byte. Several entry
 * points first ask ThumbnailLoader for a cached file and, in its callback, load that file or fall
 * back to the kind placeholder. Most loads catch exceptions and hand them to Logger.error instead
 * of throwing.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.glide.transform.GlideRoundTransform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import androidx.core.content.res.ResourcesCompat;

import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ThumbnailLoader;

public class ImageLoader {
    /**
     * Kind bytes select the fallback picture; getPlaceholderRes gives KIND_HEAD its own
     * placeholder, and kinds 0 to 5 all share the generic default picture, so they differ only in
     * name here.
     */
    public static final byte KIND_0 = 0;
    public static final byte KIND_1 = 1;
    public static final byte KIND_2 = 2;
    public static final byte KIND_3 = 3;
    public static final byte KIND_4 = 4;
    public static final byte KIND_5 = 5;
    public static final byte KIND_HEAD = 6;

    /**
     * Starts fetching and decoding the URL or path with no view attached, so no isInvalidTarget
     * check is needed; a failure while building the request is logged, not thrown.
     */
    public static void preload(Context context, String url) {
        try {
            getDrawableRequestForUrl(context, url).preload();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Same as preload, but the listener hears whether the Drawable load succeeded or failed;
     * returning true from it would stop Glide's own handling.
     */
    public static void preloadWithListener(Context context, String url, RequestListener<Drawable> listener) {
        try {
            getDrawableRequestForUrl(context, url).listener(listener).preload();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Pauses the requests of the RequestManager bound to this context, such as while a list is
     * flinging; resumeRequests must follow or those views stay unloaded.
     */
    public static void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * Restarts requests paused by pauseRequests for the same context's RequestManager.
     */
    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Clears the requests of this context's RequestManager; any exception is swallowed without
     * logging, unlike the other helpers.
     */
    public static void destroyRequests(Context context) {
        try {
            Glide.with(context).onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * Center-crops the resource with no placeholder or error fallback.
     */
    public static void loadResource(Context context, ImageView imageView, int resId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).load(resId).centerCrop().into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * No transform is set, so Glide may choose one from the view's own scale type.
     */
    public static void loadResourceNoPlaceholder(Context context, ImageView imageView, int resId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).load(resId).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * CenterCrop runs before GlideRoundTransform so the rounding is cut from the already cropped
     * bitmap; swapping the order would round before cropping.
     */
    public static void loadResourceWithTransform(Context context, ImageView imageView, int resId, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).load(resId).transform(new CenterCrop(), new GlideRoundTransform(radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Like loadResourceWithTransform, but the two extra sizes are passed straight to
     * GlideRoundTransform's three-argument constructor.
     */
    public static void loadResourceWithTransformSize(Context context, ImageView imageView, int resId, int radius, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).load(resId).transform(new CenterCrop(), new GlideRoundTransform(radius, roundWidth, roundHeight)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * override makes Glide decode at width by height instead of at the view's measured size.
     */
    public static void loadResourceResized(Context context, ImageView imageView, int resId, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).load(resId).centerCrop().override(width, height).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * asBitmap decodes a static bitmap, so an animated resource shows a single frame.
     */
    public static void loadBitmapResource(Context context, ImageView imageView, int resId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).asBitmap().load(resId).centerCrop().into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapResourceWithTransform(Context context, ImageView imageView, int resId, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).asBitmap().load(resId).transform(new CenterCrop(), new GlideRoundTransform(radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The size is applied only when both values are positive; for example width 200 with height 0
     * keeps the view's own size for both.
     */
    public static void loadBitmapResourceSized(Context context, ImageView imageView, int resId, int radius, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(resId).transform(new CenterCrop(), new GlideRoundTransform(radius));
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            request.into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Bitmap twin of loadResourceWithTransformSize, with the same CenterCrop-then-round order.
     */
    public static void loadBitmapResourceWithOptions(Context context, ImageView imageView, int resId, int radius, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).asBitmap().load(resId).transform(new CenterCrop(), new GlideRoundTransform(radius, roundWidth, roundHeight)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * No placeholder is shown while loading; only when the URL fails does the center-cropped
     * bitmap of placeholderId appear.
     */
    public static void loadBitmapUrl(Context context, ImageView imageView, String url, int placeholderId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).centerCrop().error(getBitmapRequest(context, placeholderId)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Center-crops the URL or path with no fallback, so a failed load leaves whatever Glide clears
     * the view to.
     */
    public static void loadUrl(Context context, ImageView imageView, String url) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).centerCrop().into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Drawable twin of loadBitmapUrl: the fallback is the center-cropped placeholderId.
     */
    public static void loadUrlWithPlaceholder(Context context, ImageView imageView, String url, int placeholderId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).centerCrop().error(getDrawableRequest(context, placeholderId)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * error(int) shows errorId as it is, without centerCrop, and the main image has no transform
     * either.
     */
    public static void loadUrlWithOverride(Context context, ImageView imageView, String url, int errorId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).error(errorId).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The drawable held now is captured so that the ThumbnailLoader callback can see whether the
     * view was given another image in the meantime.
     */
    public static void loadCachedUrlWithKind(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        ThumbnailLoader.loadThumbnail(context, url,
                (ctx, file) -> applyCachedFile(drawable, imageView, kind, radius, ctx, file));
    }

    // Loads the cached file only while the view still shows the drawable it had when the lookup started
    public static void applyCachedFile(Drawable drawable, ImageView imageView, byte kind, int radius, Context context, File file) {
        // Identity comparison: if a reused row's view now holds a different drawable, the late
        // result is dropped so it cannot overwrite the newer image.
        if (drawable != imageView.getDrawable()) {
            return;
        }
        try {
            // A null file and any exception while loading both end in the kind placeholder, so the
            // view never stays on a stale image.
            if (file != null) {
                loadUrlWithKindAndTransform(context, imageView, file.getAbsolutePath(), kind, radius);
            } else {
                loadWithKind(context, imageView, radius, kind);
            }
        } catch (Exception e) {
            loadWithKind(context, imageView, radius, kind);
        }
    }

    /**
     * Cached-file entry point whose callback routes a found file through loadUrlWithTimeout with
     * the given size.
     */
    public static void loadUrlWithDrawableSized(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        ThumbnailLoader.loadThumbnail(context, url,
                (ctx, file) -> applyCachedFileSized(drawable, imageView, kind, radius, width, height, ctx, file));
    }

    /**
     * Same reuse guard and fallback rules as applyCachedFile, but a found file goes to
     * loadUrlWithTimeout.
     */
    public static void applyCachedFileSized(Drawable drawable, ImageView imageView, byte kind, int radius, int width, int height, Context context, File file) {
        if (drawable != imageView.getDrawable()) {
            return;
        }
        try {
            if (file != null) {
                // width and height go to override in loadUrlWithTimeout with no positivity check,
                // unlike the sized helpers that test both first.
                loadUrlWithTimeout(context, imageView, file.getAbsolutePath(), kind, radius, width, height);
            } else {
                loadWithKind(context, imageView, radius, kind);
            }
        } catch (Exception e) {
            loadWithKind(context, imageView, radius, kind);
        }
    }

    /**
     * The image gets the round sizes, but the fallback from buildBitmapRequest is rounded by
     * radius alone.
     */
    public static void loadUrlWithTransformRadius(Context context, ImageView imageView, String url, byte kind, int radius, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius, roundWidth, roundHeight)).error(buildBitmapRequest(context, kind, radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Cached-file entry point for the sized, rounded variant; the callback goes to
     * applyCachedFileTransform.
     */
    public static void loadCachedUrlSizedTransform(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        ThumbnailLoader.loadThumbnail(context, url,
                (ctx, file) -> applyCachedFileTransform(drawable, imageView, kind, radius, width, height, roundWidth, roundHeight, ctx, file));
    }

    /**
     * Same reuse guard as applyCachedFile; a found file is loaded through
     * loadUrlWithDrawableRadius with all sizes.
     */
    public static void applyCachedFileTransform(Drawable drawable, ImageView imageView, byte kind, int radius, int width, int height, int roundWidth, int roundHeight, Context context, File file) {
        if (drawable != imageView.getDrawable()) {
            return;
        }
        try {
            if (file != null) {
                // The cached file path is passed as the url, so getBitmapRequestForUrl treats it
                // as a local path.
                loadUrlWithDrawableRadius(context, imageView, file.getAbsolutePath(), kind, radius, width, height, roundWidth, roundHeight);
            } else {
                loadWithKind(context, imageView, radius, kind);
            }
        } catch (Exception e) {
            loadWithKind(context, imageView, radius, kind);
        }
    }

    /**
     * Bitmap load with round sizes; the override only applies when width and height are both
     * positive.
     */
    public static void loadUrlWithDrawableRadius(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The error request is built before the optional override, so the fallback keeps its
            // own sizing rather than width by height.
            RequestBuilder<Bitmap> request = getBitmapRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius, roundWidth, roundHeight)).error(buildBitmapRequest(context, kind, radius));
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            request.into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Drawable twin of loadUrlWithDrawableRadius; the fallback comes from
     * buildDefaultDrawableRequest with all four corners rounded.
     */
    public static void loadUrlSizedKind(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            RequestBuilder<Drawable> request = getDrawableRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius, roundWidth, roundHeight)).error(buildDefaultDrawableRequest(context, kind, radius));
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            request.into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Unsized form of loadUrlSizedKind: same rounded image and rounded kind fallback, decoded at
     * the view's size.
     */
    public static void loadUrlWithTransformSize(Context context, ImageView imageView, String url, byte kind, int radius, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius, roundWidth, roundHeight)).error(buildDefaultDrawableRequest(context, kind, radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Bitmap load rounded by radius, falling back to the rounded kind placeholder; used by
     * applyCachedFile for found files.
     */
    public static void loadUrlWithKindAndTransform(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius)).error(buildBitmapRequest(context, kind, radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * color is handed to GlideRoundTransform.setBackgroundColor; the fallback placeholder gets no
     * color.
     */
    public static void loadUrlWithKindAndRadius(Context context, ImageView imageView, String url, byte kind, int radius, int color) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius).setBackgroundColor(color)).error(buildBitmapRequest(context, kind, radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The fallback here is the kind placeholder, center-cropped but not rounded.
     */
    public static void loadUrlWithKind(Context context, ImageView imageView, String url, byte kind) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).centerCrop().error(getDrawableRequest(context, getPlaceholderRes(kind))).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Drawable load rounded by radius with the rounded kind placeholder as fallback, in the
     * default decode size.
     */
    public static void loadUrlRoundedWithKind(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        getDrawableRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius)).error(buildDefaultDrawableRequest(context, kind, radius)).into(imageView);
    }

    /**
     * Sized form of loadUrlRoundedWithKind; the override is skipped unless both dimensions are
     * positive.
     */
    public static void loadUrlRoundedWithKindSized(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            RequestBuilder<Drawable> request = getDrawableRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius)).error(buildDefaultDrawableRequest(context, kind, radius));
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            request.into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The same corner flags go to both the image transform and the fallback builder, so a failed
     * load shows a placeholder of the same shape.
     */
    public static void loadUrlWithKindCorners(Context context, ImageView imageView, String url, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius).setCorners(topLeft, topRight, bottomLeft, bottomRight)).error(buildDrawableRequestWithFlags(context, kind, radius, topLeft, topRight, bottomLeft, bottomRight)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The fallback errorId is shown unrounded, because error(int) gets none of the main request's
     * transforms.
     */
    public static void loadUrlRoundedWithOverride(Context context, ImageView imageView, String url, int radius, int errorId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        getDrawableRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius)).error(errorId).into(imageView);
    }

    /**
     * frame asks Glide for the still at that time offset when the source is a video; for still
     * images it has no effect. The fallback is the kind placeholder with all corners rounded.
     */
    public static void loadUrlWithTimeout(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius)).frame(100000L).override(width, height).error(buildDefaultBitmapRequest(context, kind, radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Same as loadUrlWithTimeout, with the listener attached to the main request before the error
     * request is set.
     */
    public static void loadUrlWithTimeoutListener(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, RequestListener<Bitmap> listener) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius)).frame(100000L).override(width, height).listener(listener).error(buildDefaultBitmapRequest(context, kind, radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Each corner flag is set on the transform one by one, and buildRequest gets the same flags in
     * bitmap mode, so image and fallback match; override is applied with no size check.
     */
    public static void loadBitmapUrlCornersSized(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius).setTopLeft(topLeft).setBottomLeft(bottomLeft).setTopRight(topRight).setBottomRight(bottomRight)).override(width, height).error(buildRequest(context, true, kind, radius, topLeft, topRight, bottomLeft, bottomRight)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Unsized form of loadBitmapUrlCornersSized, decoded at the view's size.
     */
    public static void loadBitmapUrlCorners(Context context, ImageView imageView, String url, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius).setTopLeft(topLeft).setBottomLeft(bottomLeft).setTopRight(topRight).setBottomRight(bottomRight)).error(buildRequest(context, true, kind, radius, topLeft, topRight, bottomLeft, bottomRight)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * FitCenter keeps the whole image and setFitAspect(true) is set on the rounding; the fallback
     * from buildBitmapRequest is center-cropped instead, so a failed load fills the view.
     */
    public static void loadBitmapUrlFitWithListener(Context context, ImageView imageView, String url, byte kind, int radius, RequestListener<Bitmap> listener) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).transform(new FitCenter(), new GlideRoundTransform(radius).setFitAspect(true)).listener(listener).error(buildBitmapRequest(context, kind, radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The view is switched to CENTER_CROP before the request so the defaultId placeholder fills
     * it, and the listener turns it to FIT_CENTER on success or failure.
     */
    public static void loadUrlCenterCropThenFit(final Context context, final ImageView imageView, String url, int placeholderId, int defaultId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // dontAnimate skips the cross-fade so the scale-type change does not show halfway
            // through a transition.
            RequestBuilder<Bitmap> request = getBitmapRequestForUrl(context, url).centerCrop().placeholder(defaultId).dontAnimate().listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean firstResource) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Returning false lets Glide still set the error image on the view after the
                    // scale type is changed.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean firstResource) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Returning false lets Glide set the bitmap itself; only the scale type is
                    // changed here.
                    return false;
                }
            });
            // The error fallback is attached only for a positive id, so 0 leaves a failed load
            // with no error image.
            if (placeholderId > 0) {
                request = request.error(getBitmapRequest(context, placeholderId));
            }
            request.into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Kind placeholder with all four corners rounded; a radius of 0 or less gives a plain
     * center-crop.
     */
    public static void loadWithKind(Context context, ImageView imageView, int radius, byte kind) {
        loadWithKindFlags(context, imageView, radius, kind, true, true, true, true);
    }

    /**
     * (byte) 1 is KIND_1, which maps to the generic default picture.
     */
    public static void loadWithKindOne(Context context, ImageView imageView, int radius) {
        loadWithKind(context, imageView, radius, (byte) 1);
    }

    /**
     * (byte) 0 is KIND_0, which also maps to the generic default picture.
     */
    public static void loadDefaultKind(Context context, ImageView imageView, int radius) {
        loadWithKind(context, imageView, radius, (byte) 0);
    }

    /**
     * Bypasses Glide: the resource must be an animation-list drawable, since the result is cast to
     * AnimationDrawable and started directly on the view.
     */
    public static void loadAnimation(Context context, ImageView imageView, int resId) {
        AnimationDrawable animationDrawable = (AnimationDrawable) ResourcesCompat.getDrawable(context.getResources(), resId, null);
        if (animationDrawable != null) {
            // One-shot plays the frames once and stops on the last one instead of looping.
            animationDrawable.setOneShot(true);
            imageView.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    // Shows only the placeholder for the kind, rounded when a radius is given
    public static void loadWithKindFlags(Context context, ImageView imageView, int radius, byte kind, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The placeholder is the main model here, not an error fallback, so nothing is fetched
            // from a URL.
            int placeholderRes = getPlaceholderRes(kind);
            // Held as BaseRequestOptions, so both branches cast back to RequestBuilder to reach
            // into; a positive radius rounds the corners chosen by the flags, else plain
            // centerCrop.
            com.bumptech.glide.request.BaseRequestOptions options = Glide.with(context).load(placeholderRes);
            (radius > 0 ? (RequestBuilder) options.transform(new CenterCrop(), new GlideRoundTransform(radius).setTopLeft(topLeft).setTopRight(topRight).setBottomLeft(bottomLeft).setBottomRight(bottomRight)) : (RequestBuilder) options.centerCrop()).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Loads a local resource with head_default shown while loading, then CenterCrop and a rounding
     * radius of 90.
     */
    public static void loadCircleResource(Context context, ImageView imageView, int resId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            Glide.with(context).load(resId).placeholder(net.evmedor.androidbaseconfig.R.mipmap.head_default).transform(new CenterCrop(), new GlideRoundTransform(90)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * head_default shows while loading and, rounded with radius 90, as the KIND_HEAD fallback on
     * failure.
     */
    public static void loadCircleUrl(Context context, ImageView imageView, String url) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).placeholder(net.evmedor.androidbaseconfig.R.mipmap.head_default).transform(new CenterCrop(), new GlideRoundTransform(90)).error(buildDefaultDrawableRequest(context, KIND_HEAD, 90)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Like loadCircleUrl, with the two round sizes passed to both the image transform and
     * buildSizedDefaultRequest.
     */
    public static void loadCircleUrlSized(Context context, ImageView imageView, String url, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).placeholder(net.evmedor.androidbaseconfig.R.mipmap.head_default).transform(new CenterCrop(), new GlideRoundTransform(90, roundWidth, roundHeight)).error(buildSizedDefaultRequest(context, KIND_HEAD, 90, roundWidth, roundHeight)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Adds a background color to the image's rounding; the fallback from buildSizedDefaultRequest
     * gets no color.
     */
    public static void loadCircleUrlSizedTransform(Context context, ImageView imageView, String url, int roundWidth, int roundHeight, int color) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).placeholder(net.evmedor.androidbaseconfig.R.mipmap.head_default).transform(new CenterCrop(), new GlideRoundTransform(90, roundWidth, roundHeight).setBackgroundColor(color)).error(buildSizedDefaultRequest(context, KIND_HEAD, 90, roundWidth, roundHeight)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Cached-file entry point for the fit-center variant; its callback is applyCachedFileKind,
     * which receives no earlier drawable to compare.
     */
    public static void loadUrlCircleDrawable(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != imageView.getDrawable()) {
            return;
        }
        ThumbnailLoader.loadThumbnail(context, url,
                (ctx, file) -> applyCachedFileKind(imageView, kind, radius, ctx, file));
    }

    /**
     * No drawable comparison happens here; a found file goes to loadUrlCircleKind, and a null file
     * or exception gives the kind placeholder.
     */
    public static void applyCachedFileKind(ImageView imageView, byte kind, int radius, Context context, File file) {
        try {
            if (file != null) {
                loadUrlCircleKind(context, imageView, file.getAbsolutePath(), kind, radius);
            } else {
                loadWithKind(context, imageView, radius, kind);
            }
        } catch (Exception e) {
            loadWithKind(context, imageView, radius, kind);
        }
    }

    /**
     * FitCenter with setFitAspect(true), and buildCircleRequest builds the fallback the same way,
     * so a failed load keeps the fitted shape.
     */
    public static void loadUrlCircleKind(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).transform(new FitCenter(), new GlideRoundTransform(radius).setFitAspect(true)).error(buildCircleRequest(context, kind, radius)).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Drawable twin of loadUrlCenterCropThenFit, but the error fallback is always attached, even
     * for a placeholderId of 0.
     */
    public static void loadUrlCenterCropDrawable(Context context, final ImageView imageView, String url, int placeholderId, int defaultId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            getDrawableRequestForUrl(context, url).centerCrop().placeholder(defaultId).dontAnimate().error(getDrawableRequest(context, placeholderId)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean firstResource) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Returning false keeps Glide's normal handling, so the error drawable is
                    // still set after the scale change.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean firstResource) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Returning false lets Glide set the drawable after the switch to FIT_CENTER.
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Center-cropped bitmap load with placeholderId as the error fallback and an optional fixed
     * size.
     */
    public static void loadUrlFaded(Context context, ImageView imageView, String url, int placeholderId, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            RequestBuilder<Bitmap> request = getBitmapRequestForUrl(context, url).centerCrop().error(getBitmapRequest(context, placeholderId));
            // Both sides must be positive for the override; otherwise the view's size is used.
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            request.thumbnail(0.5f);
            request.into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * thumbnail(scale) first shows a smaller copy at that fraction of the target size; for example
     * scale 0.25 with a 400 by 400 override decodes a 100 by 100 preview before the full image.
     */
    public static void loadUrlWithScale(Context context, ImageView imageView, String url, int placeholderId, float scale, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The override comes before centerCrop, and the error fallback is added only when
            // placeholderId is positive.
            RequestBuilder<Drawable> request = getDrawableRequestForUrl(context, url).override(width, height).centerCrop();
            (placeholderId > 0 ? request.error(getDrawableRequest(context, placeholderId)) : request).thumbnail(scale).into(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The listener hides the view on failure and shows it on success; INVISIBLE keeps its layout
     * space.
     */
    public static void loadUrlWithVisibilityListener(Context context, final ImageView imageView, String url, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        getDrawableRequestForUrl(context, url).transform(new CenterCrop(), new GlideRoundTransform(radius)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object model, @NonNull Target<Drawable> target, boolean firstResource) {
                imageView.setVisibility(View.INVISIBLE);
                // Returning false leaves Glide to finish the failure as usual; there is no error
                // request to show.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable drawable, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean firstResource) {
                imageView.setVisibility(View.VISIBLE);
                // Returning false lets Glide set the rounded drawable on the now visible view.
                return false;
            }
        }).into(imageView);
    }

    /**
     * Center-cropped bitmap request for a resource id, used as an error fallback by the bitmap
     * loads; it is returned raw so it fits any error(...) call.
     */
    public static RequestBuilder getBitmapRequest(Context context, int resId) {
        return Glide.with(context).asBitmap().load(resId).centerCrop();
    }

    /**
     * Drawable counterpart of getBitmapRequest, used as the fallback by the drawable loads.
     */
    public static RequestBuilder getDrawableRequest(Context context, int resId) {
        return Glide.with(context).load(resId).centerCrop();
    }

    /**
     * No asBitmap call is made, so this is a drawable request for resId, center-cropped then
     * rounded.
     */
    public static RequestBuilder buildBitmapRequestWithTransform(Context context, int radius, int resId) {
        return Glide.with(context).load(resId).transform(new CenterCrop(), new GlideRoundTransform(radius));
    }

    /**
     * Bitmap kind placeholder with all four corners rounded, delegating through
     * buildBitmapRequestWithFlags.
     */
    public static RequestBuilder buildDefaultBitmapRequest(Context context, byte kind, int radius) {
        return buildBitmapRequestWithFlags(context, kind, radius, true, true, true, true);
    }

    /**
     * Thin bitmap-mode pass-through to buildRequest with caller-chosen corners.
     */
    public static RequestBuilder buildBitmapRequestWithFlags(Context context, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        return buildRequest(context, true, kind, radius, topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * Drawable kind placeholder with all four corners rounded.
     */
    public static RequestBuilder buildDefaultDrawableRequest(Context context, byte kind, int radius) {
        return buildDrawableRequestWithFlags(context, kind, radius, true, true, true, true);
    }

    /**
     * Drawable-mode pass-through to buildRequest with caller-chosen corners.
     */
    public static RequestBuilder buildDrawableRequestWithFlags(Context context, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        return buildRequest(context, false, kind, radius, topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * Same result as buildDefaultBitmapRequest, built by calling buildRequest directly.
     */
    public static RequestBuilder buildBitmapRequest(Context context, byte kind, int radius) {
        return buildRequest(context, true, kind, radius, true, true, true, true);
    }

    // Rounded placeholder request for the given kind, as bitmap or drawable
    public static RequestBuilder buildRequest(Context context, boolean asBitmap, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        RequestManager requests = Glide.with(context);
        // The mode must match the main request's type, bitmap with bitmap and drawable with
        // drawable, since error takes a request of the same resource type.
        return (asBitmap ? requests.asBitmap() : requests.asDrawable()).load(getPlaceholderRes(kind)).transform(new CenterCrop(), new GlideRoundTransform(radius).setCorners(topLeft, topRight, bottomLeft, bottomRight));
    }

    /**
     * Like buildRequest, with the two round sizes passed to GlideRoundTransform's three-argument
     * constructor.
     */
    public static RequestBuilder buildSizedRequest(Context context, boolean asBitmap, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight, int roundWidth, int roundHeight) {
        RequestManager requests = Glide.with(context);
        return (asBitmap ? requests.asBitmap() : requests.asDrawable()).load(getPlaceholderRes(kind)).transform(new CenterCrop(), new GlideRoundTransform(radius, roundWidth, roundHeight).setCorners(topLeft, topRight, bottomLeft, bottomRight));
    }

    /**
     * Drawable mode with all corners, used as the fallback by the sized round-URL loads.
     */
    public static RequestBuilder buildSizedDefaultRequest(Context context, byte kind, int radius, int roundWidth, int roundHeight) {
        return buildSizedRequest(context, false, kind, radius, true, true, true, true, roundWidth, roundHeight);
    }

    /**
     * Drawable kind placeholder fitted with FitCenter and setFitAspect(true), matching
     * loadUrlCircleKind's image.
     */
    public static RequestBuilder buildCircleRequest(Context context, byte kind, int radius) {
        return Glide.with(context).load(getPlaceholderRes(kind)).transform(new FitCenter(), new GlideRoundTransform(radius).setFitAspect(true));
    }

    /**
     * Bitmap twin of buildCircleRequest.
     */
    public static RequestBuilder buildBitmapCircleRequest(Context context, byte kind, int radius) {
        return Glide.with(context).asBitmap().load(getPlaceholderRes(kind)).transform(new FitCenter(), new GlideRoundTransform(radius).setFitAspect(true));
    }

    // Local paths are loaded as a file or through a Uri, anything else as a URL string
    public static RequestBuilder<Bitmap> getBitmapRequestForUrl(Context context, String url) {
        if (FileHelper.isLocalPath(url)) {
            // Internal paths load as a File; other local paths go through the Uri that
            // FileHelper.getMediaUri gives for them.
            if (FileHelper.isInternalPath(context, url)) {
                return Glide.with(context).asBitmap().load(new File(url));
            }
            return Glide.with(context).asBitmap().load(FileHelper.getMediaUri(context, url));
        }
        // Anything FileHelper does not call local is passed to Glide as a plain string model.
        return Glide.with(context).asBitmap().load(url);
    }

    /**
     * Drawable counterpart of getBitmapRequestForUrl with the same three-way choice of model.
     */
    public static RequestBuilder<Drawable> getDrawableRequestForUrl(Context context, String url) {
        if (FileHelper.isLocalPath(url)) {
            if (FileHelper.isInternalPath(context, url)) {
                return Glide.with(context).load(new File(url));
            }
            return Glide.with(context).load(FileHelper.getMediaUri(context, url));
        }
        return Glide.with(context).load(url);
    }

    // Head placeholder for KIND_HEAD, generic picture for every other kind
    public static int getPlaceholderRes(byte kind) {
        // Kinds outside the declared constants, such as 7, also fall on the generic picture, since
        // only KIND_HEAD is tested.
        return kind != KIND_HEAD ? net.evmedor.androidbaseconfig.R.mipmap.default_pic : net.evmedor.androidbaseconfig.R.mipmap.head_default;
    }

    /**
     * Only nulls are rejected here; a context that Glide.with refuses makes it throw, which the
     * callers' try blocks log.
     */
    public static boolean isInvalidTarget(Context context, ImageView imageView) {
        return context == null || imageView == null;
    }
}
