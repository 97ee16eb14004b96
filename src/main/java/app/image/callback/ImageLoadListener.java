/*
 * Callbacks for an image load's start, progress and finish, plus a factory for a view inside a
 * BigImageView.
 */
package app.image.callback;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

public interface ImageLoadListener {

    void onStart();

    void onProgress(int progress);

    void onFinish();

    View createView(BigImageView bigImageView);

}
