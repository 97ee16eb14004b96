/*
 * Stand-in for com.github.piasy.biv.view.ImageViewFactory of piasy's BigImageViewer 1.8.x, which no
 * registry serves. Only the members the app overrides (through app.bigimage.ImageLoaderAdapter).
 * Image types as BigImageViewer numbers them: 0 still image, 1 gif, 2 animated webp, 3 still webp.
 */
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class ImageViewFactory {

    public static final int TYPE_STILL_IMAGE = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_ANIMATED_WEBP = 2;
    public static final int TYPE_STILL_WEBP = 3;

    public final View createMainView(Context context, int imageType, int initScaleType) {
        if (imageType == TYPE_GIF || imageType == TYPE_ANIMATED_WEBP) {
            return createAnimatedImageView(context, imageType, initScaleType);
        }
        return createStillImageView(context);
    }

    protected SubsamplingScaleImageView createStillImageView(Context context) {
        return new SubsamplingScaleImageView(context);
    }

    protected View createAnimatedImageView(Context context, int imageType, int initScaleType) {
        return null;
    }

    public void loadAnimatedContent(View view, int imageType, File imageFile) {
    }

    public void loadThumbnailContent(View view, Uri thumbnail) {
    }
}
