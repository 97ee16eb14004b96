/*
 * Builds plain image views for view types 1 and 2 and loads files or URIs into them with Glide,
 * passing every other view type to the superclass. createView and loadFile must agree on the type,
 * because loadFile only fills a view as an ImageView when the type is 1 or 2.
 */
package app.bigimage;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.view.BigImageView;

import java.io.File;

public class BigImageLoaderAdapter extends ImageLoaderAdapter {

    @Override
    public final View createView(Context context, int viewType, int width) {
        // Types 1 and 2 get an ImageView whose scale type is chosen from the given width.
        if (viewType == 1 || viewType == 2) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(BigImageView.scaleType(width));
            return imageView;
        } else {
            return super.createView(context, viewType, width);
        }
    }

    @Override
    public final void loadFile(View view, int viewType, File result) {
        if (viewType == 1 || viewType == 2) {
            if (view instanceof ImageView) {
                Glide.with(view.getContext())
                        .load(result)
                        .into((ImageView) view);
            }
        } else {
            super.loadFile(view, viewType, result);
        }
    }

    @Override
    public void loadUri(View view, Uri uri) {
        // Unlike loadFile, no view type is checked here, and a view that is not an ImageView is
        // left untouched.
        if (view instanceof ImageView) {
            Glide.with(view.getContext())
                    .load(uri)
                    .into((ImageView) view);
        }
    }

}
