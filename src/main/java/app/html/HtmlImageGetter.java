/*
 * Supplies images to HTML parsing for a TextView. Each image source gets a placeholder drawable at
 * once, and an ImageLoader request fills it in later. On success or failure the placeholder gets a
 * drawable and bounds, and the TextView is redrawn so the image shows.
 */
package app.html;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrivo.notes.R;

import app.image.ImageLoader;

public class HtmlImageGetter implements Html.ImageGetter {

    public Context context;
    public TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Empty sources and sources starting with blob get no drawable and start no download.
        if (TextUtils.isEmpty(source) || source.startsWith("blob")) return null;

        final DelegatingDrawable delegate = new DelegatingDrawable();
        ImageLoader.preloadWithListener(context, source, new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                delegate.setDrawable(resource);
                delegate.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());

                textView.invalidate();
                // Setting the same text again makes the TextView lay out anew with the new bounds;
                // invalidate alone only repaints using the layout made while the placeholder was
                // still empty.
                textView.setText(textView.getText());
                // Returning false lets Glide go on with its normal handling of the result.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure a default square image stands in, and the view is only repainted, not
                // laid out again.
                Drawable errorDrawable = ContextCompat.getDrawable(context, R.drawable.img_default_square);
                if (errorDrawable != null) {
                    delegate.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
                    delegate.setDrawable(errorDrawable);
                    textView.invalidate();
                }
                return false;
            }

        });

        return delegate;
    }
}
