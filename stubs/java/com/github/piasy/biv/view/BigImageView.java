/*
 * Stand-in for com.github.piasy.biv.view.BigImageView of piasy's BigImageViewer 1.8.x (a zoomable
 * viewer for large images), which no registry serves. It shows local images (file: and content:
 * URIs) on the served subsampling-scale-image-view; gif and animated webp files go to the
 * ImageViewFactory's animated view. Only the members the app calls: showImage, cancel,
 * setImageViewFactory and scaleType.
 */
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BigImageView extends FrameLayout {

    // the order of ImageView's android:scaleType values
    private static final ImageView.ScaleType[] IMAGE_SCALE_TYPES = {
            ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE};
    private static final int DEFAULT_SCALE_TYPE = 3;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ImageViewFactory viewFactory = new ImageViewFactory();
    private View mainView;
    private int loadId;

    public BigImageView(Context context) {
        super(context);
    }

    /**
     * The attributes are passed only to FrameLayout, unlike BigImageViewer's view, which reads its
     * own XML attributes such as the initial scale type; here every main view is created with
     * scale type index 3, FIT_CENTER in IMAGE_SCALE_TYPES.
     */
    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ImageView.ScaleType scaleType(int value) {
        if (value >= 0 && value < IMAGE_SCALE_TYPES.length) {
            return IMAGE_SCALE_TYPES[value];
        }
        return IMAGE_SCALE_TYPES[DEFAULT_SCALE_TYPE];
    }

    public void setImageViewFactory(ImageViewFactory viewFactory) {
        if (viewFactory != null) {
            this.viewFactory = viewFactory;
        }
    }

    /**
     * Only local URIs work here: the bytes are read through the ContentResolver on a new thread,
     * and a still image goes to SubsamplingScaleImageView. BigImageViewer instead loads the URI
     * through the ImageLoader given to BigImageViewer.initialize, which also fetches network
     * images and can show progress and failure views.
     */
    public void showImage(final Uri uri) {
        final int id = ++loadId;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            int type = ImageViewFactory.TYPE_STILL_IMAGE;
            File file = null;
            try {
                type = imageType(context, uri);
                if (type == ImageViewFactory.TYPE_GIF || type == ImageViewFactory.TYPE_ANIMATED_WEBP) {
                    file = localFile(context, uri);
                }
            } catch (IOException e) {
                type = ImageViewFactory.TYPE_STILL_IMAGE;
            }
            final int imageType = type;
            final File imageFile = file;
            uiHandler.post(() -> {
                if (id == loadId) {
                    display(uri, imageType, imageFile);
                }
            });
        }, "BigImageView").start();
    }

    /**
     * Only drops the result of a pending showImage by moving loadId on, and that load's thread
     * still runs to its end; BigImageViewer's cancel asks its image loader to cancel the request.
     */
    public void cancel() {
        loadId++;
    }

    private void display(Uri uri, int imageType, File imageFile) {
        if (mainView != null) {
            removeView(mainView);
            if (mainView instanceof SubsamplingScaleImageView) {
                ((SubsamplingScaleImageView) mainView).recycle();
            }
        }
        View view = imageFile != null ? viewFactory.createMainView(getContext(), imageType, DEFAULT_SCALE_TYPE) : null;
        if (view == null) {
            view = viewFactory.createMainView(getContext(), ImageViewFactory.TYPE_STILL_IMAGE, DEFAULT_SCALE_TYPE);
        }
        mainView = view;
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (view instanceof SubsamplingScaleImageView) {
            ((SubsamplingScaleImageView) view).setImage(ImageSource.uri(uri));
        } else {
            viewFactory.loadAnimatedContent(view, imageType, imageFile);
        }
    }

    private static int imageType(Context context, Uri uri) throws IOException {
        byte[] head = new byte[21];
        int read = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return ImageViewFactory.TYPE_STILL_IMAGE;
            int n;
            while (read < head.length && (n = in.read(head, read, head.length - read)) > 0) {
                read += n;
            }
        }
        if (read >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return ImageViewFactory.TYPE_GIF;
        }
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            boolean extended = read >= 21 && head[12] == 'V' && head[13] == 'P' && head[14] == '8' && head[15] == 'X';
            return extended && (head[20] & 0x02) != 0 ? ImageViewFactory.TYPE_ANIMATED_WEBP : ImageViewFactory.TYPE_STILL_WEBP;
        }
        return ImageViewFactory.TYPE_STILL_IMAGE;
    }

    private static File localFile(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        File copy = new File(context.getCacheDir(), "biv_" + Integer.toHexString(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return copy;
    }
}
