/*
 * Routes each factory hook the viewer calls to a public method of this class, whose default just
 * calls the factory's own behaviour. Subclasses change behaviour by overriding the public methods,
 * since the hooks themselves are final.
 */
package app.bigimage;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.ImageViewFactory;

import java.io.File;

/**
 * The viewer's view factory under the app's own names: createImageView makes the view for still
 * images, createView the one for animated types, loadFile fills an animated view from its file and
 * loadUri fills a view from a uri.
 */
public class ImageLoaderAdapter extends ImageViewFactory {

    /**
     * Final, so the viewer's call always reaches createImageView and any override of it.
     */
    @Override
    protected final SubsamplingScaleImageView createStillImageView(Context context) {
        return createImageView(context);
    }

    @Override
    protected final View createAnimatedImageView(Context context, int imageType, int initScaleType) {
        return createView(context, imageType, initScaleType);
    }

    @Override
    public final void loadAnimatedContent(View view, int imageType, File imageFile) {
        loadFile(view, imageType, imageFile);
    }

    @Override
    public final void loadThumbnailContent(View view, Uri thumbnail) {
        loadUri(view, thumbnail);
    }

    /**
     * An override that wants the default view can call super.createImageView, which lands on the
     * factory's still-image view.
     */
    public SubsamplingScaleImageView createImageView(Context context) {
        return super.createStillImageView(context);
    }

    public View createView(Context context, int viewType, int initScaleType) {
        return super.createAnimatedImageView(context, viewType, initScaleType);
    }

    /**
     * The viewType passed here is the imageType that the viewer gave to loadAnimatedContent.
     */
    public void loadFile(View view, int viewType, File file) {
        super.loadAnimatedContent(view, viewType, file);
    }

    public void loadUri(View view, Uri uri) {
        super.loadThumbnailContent(view, uri);
    }
}
