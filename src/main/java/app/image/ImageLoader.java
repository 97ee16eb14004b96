package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.a_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.glide.transform.GlideRoundTransform;

import e8.n_2;
import e8.y_2;

import h.o0_2;
import h.q0_2;

import java.io.File;

import n7.d_2;
import n7.e_2;

import n8.f_2;

import o8.p_2;

import u0.i_2;

import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ThumbnailLoader;

public class ImageLoader {
    /**
     * Kind codes passed as bytes; getPlaceholderRes only tells KIND_HEAD apart from the rest.
     */
    public static final byte KIND_0 = 0;
    public static final byte KIND_1 = 1;
    public static final byte KIND_2 = 2;
    public static final byte KIND_3 = 3;
    public static final byte KIND_4 = 4;
    public static final byte KIND_5 = 5;
    public static final byte KIND_HEAD = 6;

    public static void preload(Context context, String url) {
        try {
            // Loads with no view attached; a failure is only logged.
            getDrawableRequestForUrl(context, url).F1();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void preloadWithListener(Context context, String url, f_2<Drawable> listener) {
        try {
            // The listener sees the outcome of the preload.
            getDrawableRequestForUrl(context, url).s1(listener).F1();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void pauseRequests(Context context) {
        a_2.F(context).U();
    }

    public static void resumeRequests(Context context) {
        a_2.F(context).W();
    }

    /**
     * Exceptions here are swallowed without logging.
     */
    public static void destroyRequests(Context context) {
        try {
            a_2.F(context).onDestroy();
        } catch (Exception e) {
        }
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            a_2.F(context).l(resId).i().q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadResourceNoPlaceholder(Context context, ImageView imageView, int resId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            a_2.F(context).l(resId).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadResourceWithTransform(Context context, ImageView imageView, int resId, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            a_2.F(context).l(resId).R0(new n_2(), new GlideRoundTransform(radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadResourceWithTransformSize(Context context, ImageView imageView, int resId, int radius, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            a_2.F(context).l(resId).R0(new n_2(), new GlideRoundTransform(radius, roundWidth, roundHeight)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadResourceResized(Context context, ImageView imageView, int resId, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            a_2.F(context).l(resId).i().x0(width, height).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapResource(Context context, ImageView imageView, int resId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            a_2.F(context).v().l(resId).i().q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapResourceWithTransform(Context context, ImageView imageView, int resId, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            a_2.F(context).v().l(resId).R0(new n_2(), new GlideRoundTransform(radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapResourceSized(Context context, ImageView imageView, int resId, int radius, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            d_2<Bitmap> request = a_2.F(context).v().l(resId).R0(new n_2(), new GlideRoundTransform(radius));
            // The size is only applied when both sides are positive. With 0 or negative values the
            // request keeps its own sizing.
            if (width > 0 && height > 0) {
                request = request.x0(width, height);
            }
            request.q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapResourceWithOptions(Context context, ImageView imageView, int resId, int radius, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            a_2.F(context).v().l(resId).R0(new n_2(), new GlideRoundTransform(radius, roundWidth, roundHeight)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapUrl(Context context, ImageView imageView, String url, int placeholderId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The placeholder id is given as a bitmap request so that its type matches the bitmap
            // load.
            getBitmapRequestForUrl(context, url).i().g1(getBitmapRequest(context, placeholderId)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrl(Context context, ImageView imageView, String url) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).i().q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithPlaceholder(Context context, ImageView imageView, String url, int placeholderId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The placeholder id is given as a drawable request to match the drawable load.
            getDrawableRequestForUrl(context, url).i().g1(getDrawableRequest(context, placeholderId)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithOverride(Context context, ImageView imageView, String url, int errorId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The error id is set with no fallback request chained.
            getDrawableRequestForUrl(context, url).x(errorId).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadCachedUrlWithKind(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        // The drawable is captured before the asynchronous lookup so applyCachedFile can tell
        // whether the view was rebound in the meantime.
        Drawable drawable = imageView.getDrawable();
        ThumbnailLoader.loadThumbnail(context, url,
                (ctx, file) -> applyCachedFile(drawable, imageView, kind, radius, ctx, file));
    }

    // Loads the cached file only while the view still shows the drawable it had when the lookup started
    public static void applyCachedFile(Drawable drawable, ImageView imageView, byte kind, int radius, Context context, File file) {
        // Compare by reference: if the view has been given another drawable since the lookup
        // started, it was rebound, so this late result is dropped instead of overwriting the newer
        // image.
        if (drawable != imageView.getDrawable()) {
            return;
        }
        // Any exception while starting the file load falls back to the placeholder for the kind,
        // so the view never stays on a stale image.
        try {
            if (file != null) {
                loadUrlWithKindAndTransform(context, imageView, file.getAbsolutePath(), kind, radius);
            } else {
                // A null file means the lookup found nothing, and the view shows the placeholder
                // for the kind, rounded by the same radius.
                loadWithKind(context, imageView, radius, kind);
            }
        } catch (Exception e) {
            loadWithKind(context, imageView, radius, kind);
        }
    }

    public static void loadUrlWithDrawableSized(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        // Captured before the lookup for the same rebinding check as in loadCachedUrlWithKind.
        Drawable drawable = imageView.getDrawable();
        ThumbnailLoader.loadThumbnail(context, url,
                (ctx, file) -> applyCachedFileSized(drawable, imageView, kind, radius, width, height, ctx, file));
    }

    /**
     * Same as applyCachedFile, but a found file is loaded at the requested width and height.
     */
    public static void applyCachedFileSized(Drawable drawable, ImageView imageView, byte kind, int radius, int width, int height, Context context, File file) {
        if (drawable != imageView.getDrawable()) {
            return;
        }
        try {
            if (file != null) {
                loadUrlWithTimeout(context, imageView, file.getAbsolutePath(), kind, radius, width, height);
            } else {
                loadWithKind(context, imageView, radius, kind);
            }
        } catch (Exception e) {
            loadWithKind(context, imageView, radius, kind);
        }
    }

    public static void loadUrlWithTransformRadius(Context context, ImageView imageView, String url, byte kind, int radius, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius, roundWidth, roundHeight)).g1(buildBitmapRequest(context, kind, radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadCachedUrlSizedTransform(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        // Captured before the lookup so applyCachedFileTransform can drop a result that arrives
        // after the view was rebound.
        Drawable drawable = imageView.getDrawable();
        ThumbnailLoader.loadThumbnail(context, url,
                (ctx, file) -> applyCachedFileTransform(drawable, imageView, kind, radius, width, height, roundWidth, roundHeight, ctx, file));
    }

    /**
     * Same as applyCachedFile, but a found file is loaded through loadUrlWithDrawableRadius with
     * both the size and the round dimensions.
     */
    public static void applyCachedFileTransform(Drawable drawable, ImageView imageView, byte kind, int radius, int width, int height, int roundWidth, int roundHeight, Context context, File file) {
        if (drawable != imageView.getDrawable()) {
            return;
        }
        try {
            if (file != null) {
                loadUrlWithDrawableRadius(context, imageView, file.getAbsolutePath(), kind, radius, width, height, roundWidth, roundHeight);
            } else {
                loadWithKind(context, imageView, radius, kind);
            }
        } catch (Exception e) {
            loadWithKind(context, imageView, radius, kind);
        }
    }

    public static void loadUrlWithDrawableRadius(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            d_2<Bitmap> request = getBitmapRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius, roundWidth, roundHeight)).g1(buildBitmapRequest(context, kind, radius));
            // As in loadBitmapResourceSized, a size is set only when width and height are both
            // above 0.
            if (width > 0 && height > 0) {
                request = request.x0(width, height);
            }
            request.q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlSizedKind(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            d_2<Drawable> request = getDrawableRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius, roundWidth, roundHeight)).g1(buildDefaultDrawableRequest(context, kind, radius));
            if (width > 0 && height > 0) {
                request = request.x0(width, height);
            }
            request.q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithTransformSize(Context context, ImageView imageView, String url, byte kind, int radius, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius, roundWidth, roundHeight)).g1(buildDefaultDrawableRequest(context, kind, radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithKindAndTransform(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius)).g1(buildBitmapRequest(context, kind, radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithKindAndRadius(Context context, ImageView imageView, String url, byte kind, int radius, int color) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The background colour only affects the main image; the fallback from
            // buildBitmapRequest has none.
            getBitmapRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius).setBackgroundColor(color)).g1(buildBitmapRequest(context, kind, radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithKind(Context context, ImageView imageView, String url, byte kind) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The kind is turned into a placeholder resource here rather than through the rounded
            // builders, so the fallback is not rounded.
            getDrawableRequestForUrl(context, url).i().g1(getDrawableRequest(context, getPlaceholderRes(kind))).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlRoundedWithKind(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        // Unlike its neighbours, this method lets exceptions from the request reach the caller.
        getDrawableRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius)).g1(buildDefaultDrawableRequest(context, kind, radius)).q1(imageView);
    }

    public static void loadUrlRoundedWithKindSized(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            d_2<Drawable> request = getDrawableRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius)).g1(buildDefaultDrawableRequest(context, kind, radius));
            if (width > 0 && height > 0) {
                request = request.x0(width, height);
            }
            request.q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithKindCorners(Context context, ImageView imageView, String url, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The same corner flags drive the image and its fallback.
            getDrawableRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius).setCorners(topLeft, topRight, bottomLeft, bottomRight)).g1(buildDrawableRequestWithFlags(context, kind, radius, topLeft, topRight, bottomLeft, bottomRight)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlRoundedWithOverride(Context context, ImageView imageView, String url, int radius, int errorId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        // Exceptions here also propagate to the caller, as there is no try block.
        getDrawableRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius)).x(errorId).q1(imageView);
    }

    public static void loadUrlWithTimeout(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // Unlike the sized variants above, width and height are passed through unchecked here,
            // so callers must give real dimensions.
            getBitmapRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius)).D(100000L).x0(width, height).g1(buildDefaultBitmapRequest(context, kind, radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithTimeoutListener(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, f_2<Bitmap> listener) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The listener is attached before the fallback request, so it observes the main
            // request.
            getBitmapRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius)).D(100000L).x0(width, height).s1(listener).g1(buildDefaultBitmapRequest(context, kind, radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapUrlCornersSized(Context context, ImageView imageView, String url, byte kind, int radius, int width, int height, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // Corner flags are set one by one here and passed in the same order to buildRequest,
            // so the fallback is rounded on the same corners as the image.
            getBitmapRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius).setTopLeft(topLeft).setBottomLeft(bottomLeft).setTopRight(topRight).setBottomRight(bottomRight)).x0(width, height).g1(buildRequest(context, true, kind, radius, topLeft, topRight, bottomLeft, bottomRight)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapUrlCorners(Context context, ImageView imageView, String url, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getBitmapRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius).setTopLeft(topLeft).setBottomLeft(bottomLeft).setTopRight(topRight).setBottomRight(bottomRight)).g1(buildRequest(context, true, kind, radius, topLeft, topRight, bottomLeft, bottomRight)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadBitmapUrlFitWithListener(Context context, ImageView imageView, String url, byte kind, int radius, f_2<Bitmap> listener) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The fit-aspect transform keeps the whole image visible; the bitmap fallback from
            // buildBitmapRequest is still rounded on all corners.
            getBitmapRequestForUrl(context, url).R0(new y_2(), new GlideRoundTransform(radius).setFitAspect(true)).s1(listener).g1(buildBitmapRequest(context, kind, radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlCenterCropThenFit(final Context context, final ImageView imageView, String url, int placeholderId, int defaultId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The view starts in CENTER_CROP for the placeholder and switches to FIT_CENTER once
            // loading succeeds or fails.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            d_2<Bitmap> request = getBitmapRequestForUrl(context, url).i().y0(defaultId).s().s1(new f_2<Bitmap>() {
                @Override
                public boolean b(GlideException glideException, Object model, p_2<Bitmap> target, boolean firstResource) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Returning false in both callbacks lets the load still deliver its result or
                    // error image to the view.
                    return false;
                }

                @Override
                public boolean d(Bitmap bitmap, Object model, p_2<Bitmap> target, DataSource dataSource, boolean firstResource) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return false;
                }
            });
            // A placeholder id of 0 or less means no fallback request is chained.
            if (placeholderId > 0) {
                request = request.g1(getBitmapRequest(context, placeholderId));
            }
            request.q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadWithKind(Context context, ImageView imageView, int radius, byte kind) {
        loadWithKindFlags(context, imageView, radius, kind, true, true, true, true);
    }

    public static void loadWithKindOne(Context context, ImageView imageView, int radius) {
        // Kind 1 and kind 0 both resolve to the generic picture, since neither is KIND_HEAD.
        loadWithKind(context, imageView, radius, (byte) 1);
    }

    public static void loadDefaultKind(Context context, ImageView imageView, int radius) {
        loadWithKind(context, imageView, radius, (byte) 0);
    }

    public static void loadAnimation(Context context, ImageView imageView, int resId) {
        // A missing or non-animated resource gives null or a cast failure. Only a non-null result
        // is shown and played once.
        AnimationDrawable animationDrawable = (AnimationDrawable) i_2.f(context.getResources(), resId, null);
        if (animationDrawable != null) {
            // Set to one-shot before starting, so the animation stops on its last frame instead of
            // looping.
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
            int placeholderRes = getPlaceholderRes(kind);
            // Only the corners whose flags are true are rounded; loadWithKind passes true for all
            // four.
            n8.a_2 options = a_2.F(context).l(placeholderRes);
            (radius > 0 ? (d_2) options.R0(new n_2(), new GlideRoundTransform(radius).setTopLeft(topLeft).setTopRight(topRight).setBottomLeft(bottomLeft).setBottomRight(bottomRight)) : (d_2) options.i()).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadCircleResource(Context context, ImageView imageView, int resId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // A radius of 90 is used throughout this group for the round head images.
            a_2.F(context).l(resId).y0(net.evmedor.androidbaseconfig.R.mipmap.head_default).R0(new n_2(), new GlideRoundTransform(90)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadCircleUrl(Context context, ImageView imageView, String url) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The KIND_HEAD fallback uses the same radius of 90, so the placeholder is rounded
            // like the image.
            getDrawableRequestForUrl(context, url).y0(net.evmedor.androidbaseconfig.R.mipmap.head_default).R0(new n_2(), new GlideRoundTransform(90)).g1(buildDefaultDrawableRequest(context, KIND_HEAD, 90)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadCircleUrlSized(Context context, ImageView imageView, String url, int roundWidth, int roundHeight) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            // The round width and height are passed to both the image and its fallback to keep
            // their shapes the same.
            getDrawableRequestForUrl(context, url).y0(net.evmedor.androidbaseconfig.R.mipmap.head_default).R0(new n_2(), new GlideRoundTransform(90, roundWidth, roundHeight)).g1(buildSizedDefaultRequest(context, KIND_HEAD, 90, roundWidth, roundHeight)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadCircleUrlSizedTransform(Context context, ImageView imageView, String url, int roundWidth, int roundHeight, int color) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).y0(net.evmedor.androidbaseconfig.R.mipmap.head_default).R0(new n_2(), new GlideRoundTransform(90, roundWidth, roundHeight).setBackgroundColor(color)).g1(buildSizedDefaultRequest(context, KIND_HEAD, 90, roundWidth, roundHeight)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlCircleDrawable(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        // The thumbnail result is applied whatever the view shows by then.
        Drawable drawable = imageView.getDrawable();
        if (drawable != imageView.getDrawable()) {
            return;
        }
        ThumbnailLoader.loadThumbnail(context, url,
                (ctx, file) -> applyCachedFileKind(imageView, kind, radius, ctx, file));
    }

    /**
     * Unlike the other apply methods, this one has no drawable to compare, so it always applies
     * the result to the view.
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
     * The fallback comes from buildCircleRequest, so it uses the same fit-aspect rounding as the
     * image.
     */
    public static void loadUrlCircleKind(Context context, ImageView imageView, String url, byte kind, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            getDrawableRequestForUrl(context, url).R0(new y_2(), new GlideRoundTransform(radius).setFitAspect(true)).g1(buildCircleRequest(context, kind, radius)).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Drawable form of loadUrlCenterCropThenFit, but the placeholder request is always chained,
     * whatever the id.
     */
    public static void loadUrlCenterCropDrawable(Context context, final ImageView imageView, String url, int placeholderId, int defaultId) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            getDrawableRequestForUrl(context, url).i().y0(defaultId).s().g1(getDrawableRequest(context, placeholderId)).s1(new f_2<Drawable>() {
                @Override
                public boolean b(GlideException glideException, Object model, p_2<Drawable> target, boolean firstResource) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return false;
                }

                @Override
                public boolean d(Drawable drawable, Object model, p_2<Drawable> target, DataSource dataSource, boolean firstResource) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return false;
                }
            }).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlFaded(Context context, ImageView imageView, String url, int placeholderId, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            d_2<Bitmap> request = getBitmapRequestForUrl(context, url).i().g1(getBitmapRequest(context, placeholderId));
            if (width > 0 && height > 0) {
                request = request.x0(width, height);
            }
            // The load is requested at half its size, 0.5f; for example, a 400 by 300 target gives
            // a 200 by 150 load.
            request.J1(0.5f);
            request.q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void loadUrlWithScale(Context context, ImageView imageView, String url, int placeholderId, float scale, int width, int height) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        try {
            d_2<Drawable> request = getDrawableRequestForUrl(context, url).x0(width, height).i();
            (placeholderId > 0 ? request.g1(getDrawableRequest(context, placeholderId)) : request).J1(scale).q1(imageView);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The view is hidden on failure and shown again on success, so a reused view must not rely on
     * its earlier visibility.
     */
    public static void loadUrlWithVisibilityListener(Context context, final ImageView imageView, String url, int radius) {
        if (isInvalidTarget(context, imageView)) {
            return;
        }
        // This call has no try block, so exceptions while building the request reach the caller.
        getDrawableRequestForUrl(context, url).R0(new n_2(), new GlideRoundTransform(radius)).s1(new f_2<Drawable>() {
            @Override
            public boolean b(@q0_2 GlideException glideException, @q0_2 Object model, @o0_2 p_2<Drawable> target, boolean firstResource) {
                imageView.setVisibility(View.INVISIBLE);
                return false;
            }

            @Override
            public boolean d(@o0_2 Drawable drawable, @o0_2 Object model, p_2<Drawable> target, @o0_2 DataSource dataSource, boolean firstResource) {
                imageView.setVisibility(View.VISIBLE);
                return false;
            }
        }).q1(imageView);
    }

    /**
     * A plain resource request used as a bitmap fallback.
     */
    public static d_2 getBitmapRequest(Context context, int resId) {
        return a_2.F(context).v().l(resId).i();
    }

    /**
     * A plain resource request used as a drawable fallback.
     */
    public static d_2 getDrawableRequest(Context context, int resId) {
        return a_2.F(context).l(resId).i();
    }

    /**
     * Despite its name, this method builds a drawable request for the resource.
     */
    public static d_2 buildBitmapRequestWithTransform(Context context, int radius, int resId) {
        return a_2.F(context).l(resId).R0(new n_2(), new GlideRoundTransform(radius));
    }

    /**
     * Bitmap fallback rounded on all four corners.
     */
    public static d_2 buildDefaultBitmapRequest(Context context, byte kind, int radius) {
        return buildBitmapRequestWithFlags(context, kind, radius, true, true, true, true);
    }

    public static d_2 buildBitmapRequestWithFlags(Context context, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        return buildRequest(context, true, kind, radius, topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * Drawable fallback rounded on all four corners.
     */
    public static d_2 buildDefaultDrawableRequest(Context context, byte kind, int radius) {
        return buildDrawableRequestWithFlags(context, kind, radius, true, true, true, true);
    }

    public static d_2 buildDrawableRequestWithFlags(Context context, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        return buildRequest(context, false, kind, radius, topLeft, topRight, bottomLeft, bottomRight);
    }

    public static d_2 buildBitmapRequest(Context context, byte kind, int radius) {
        return buildRequest(context, true, kind, radius, true, true, true, true);
    }

    // Rounded placeholder request for the given kind, as bitmap or drawable
    public static d_2 buildRequest(Context context, boolean asBitmap, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        // asBitmap picks between the two request types so the placeholder matches the type of the
        // main request it is chained to.
        e_2 requests = a_2.F(context);
        return (asBitmap ? requests.v() : requests.w()).l(getPlaceholderRes(kind)).R0(new n_2(), new GlideRoundTransform(radius).setCorners(topLeft, topRight, bottomLeft, bottomRight));
    }

    public static d_2 buildSizedRequest(Context context, boolean asBitmap, byte kind, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight, int roundWidth, int roundHeight) {
        e_2 requests = a_2.F(context);
        return (asBitmap ? requests.v() : requests.w()).l(getPlaceholderRes(kind)).R0(new n_2(), new GlideRoundTransform(radius, roundWidth, roundHeight).setCorners(topLeft, topRight, bottomLeft, bottomRight));
    }

    /**
     * Drawable fallback that uses the given round dimensions on all corners.
     */
    public static d_2 buildSizedDefaultRequest(Context context, byte kind, int radius, int roundWidth, int roundHeight) {
        return buildSizedRequest(context, false, kind, radius, true, true, true, true, roundWidth, roundHeight);
    }

    /**
     * Circle fallback as a drawable request; buildBitmapCircleRequest is the bitmap form.
     */
    public static d_2 buildCircleRequest(Context context, byte kind, int radius) {
        return a_2.F(context).l(getPlaceholderRes(kind)).R0(new y_2(), new GlideRoundTransform(radius).setFitAspect(true));
    }

    public static d_2 buildBitmapCircleRequest(Context context, byte kind, int radius) {
        return a_2.F(context).v().l(getPlaceholderRes(kind)).R0(new y_2(), new GlideRoundTransform(radius).setFitAspect(true));
    }

    // Local paths are loaded as a file or through a Uri, anything else as a URL string
    public static d_2<Bitmap> getBitmapRequestForUrl(Context context, String url) {
        if (FileHelper.isLocalPath(url)) {
            if (FileHelper.isInternalPath(context, url)) {
                return a_2.F(context).v().f(new File(url));
            }
            return a_2.F(context).v().d(FileHelper.getMediaUri(context, url));
        }
        return a_2.F(context).v().r(url);
    }

    /**
     * Drawable counterpart of getBitmapRequestForUrl, with the same three-way split on the path.
     */
    public static d_2<Drawable> getDrawableRequestForUrl(Context context, String url) {
        if (FileHelper.isLocalPath(url)) {
            if (FileHelper.isInternalPath(context, url)) {
                return a_2.F(context).f(new File(url));
            }
            return a_2.F(context).d(FileHelper.getMediaUri(context, url));
        }
        return a_2.F(context).r(url);
    }

    // Head placeholder for KIND_HEAD, generic picture for every other kind
    public static int getPlaceholderRes(byte kind) {
        return kind != KIND_HEAD ? net.evmedor.androidbaseconfig.R.mipmap.default_pic : net.evmedor.androidbaseconfig.R.mipmap.head_default;
    }

    /**
     * Only null is rejected; a context whose screen is already finishing still passes.
     */
    public static boolean isInvalidTarget(Context context, ImageView imageView) {
        return context == null || imageView == null;
    }
}
