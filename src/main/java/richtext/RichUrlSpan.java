/*
 * A URLSpan with a fixed colour that can be switched off. A tap goes to an optional listener or
 * else opens a view intent.
 */
package richtext;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A web link in a RichTextView, drawn in its colour; a tap goes to the listener, or else opens the
 * browser. A span made not clickable ignores taps.
 */
public class RichUrlSpan extends URLSpan {

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    private final boolean clickable;
    private final int color;
    private OnUrlClickListener listener;

    public RichUrlSpan(String url, boolean clickable, int color) {
        super(url);
        this.clickable = clickable;
        this.color = color;
    }

    public void setOnUrlClickListener(OnUrlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the default link underline and colour are not applied, only this
        // colour.
        ds.setColor(color);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (!clickable) return;
        String url = getURL();
        if (listener != null) {
            // A set listener replaces the browser completely.
            listener.onUrlClick(url);
            return;
        }
        String target = url.toLowerCase().startsWith("www.") ? "http://" + url : url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        // Needed because the view's context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A failure to start, such as no app for the link, is swallowed, so the tap does
            // nothing.
            widget.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
