/*
 * Turns HTML strings into styled TextView text through HtmlParser and the custom tag handler, with
 * or without image loading, or into plain text. After HTML with images is set, linkifyUrls
 * rebuilds the text so that each URLSpan becomes a UrlClickSpan. That span opens the link in an
 * in-app web page and is drawn in a fixed color without an underline.
 */
package app.html;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorrivo.notes.view.webview.WebViewActivity;

import net.evmedor.androidbaseconfig.R;

/**
 * TextView特效文字处理工具类
 */
public class TextViewSetter {

    public static String toPlainText(String htmlString) {
        // Null or empty input is returned as is; otherwise the parsed text is returned without its
        // spans.
        return TextUtils.isEmpty(htmlString) ? htmlString : HtmlParser.parse(htmlString, new HtmlTagHandler()).toString();
    }

    /**
     * 给TextView设值特效文字
     */
    public static void setHtmlText(Context context, TextView textView, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            textView.setText("");
            return;
        }

        // Images load later: the getter hands back placeholders that redraw the view as each
        // download ends.
        Spanned spanned = HtmlParser.parseWithImages(htmlString, new HtmlImageGetter(context, textView), new HtmlTagHandler());
        // The parsed spans, including styles, links and images, are carried into the view.
        textView.setText(spanned);
        linkifyUrls(context, textView);
    }

    /**
     * 给TextView设值特效文字, 此版本不支持图片
     */
    public static void setHtmlTextWithoutImages(TextView textView, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            textView.setText("");
            return;
        }

        Spanned spanned = HtmlParser.parse(htmlString, new HtmlTagHandler());
        textView.setText(spanned);
    }

    /**
     * URL解析为可以点击的链接
     */
    public static void linkifyUrls(Context context, TextView textView) {
        // 使链接可以点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = textView.getText();
        // Text that is not spannable has no links to restyle, so only the movement method is set.
        if (!(text instanceof Spannable)) {
            return;
        }

        // 替换URL链接样式
        int end = text.length();
        Spannable sp = (Spannable) text;
        URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        // Clearing every span means the copy keeps only the UrlClickSpans set below; other spans
        // from parsing are not carried over.
        ss.clearSpans();
        for (URLSpan urlSpan : urlSpans) {
            // Offsets come from the original spannable, which holds the same characters, so each
            // link keeps its range; EXCLUSIVE_INCLUSIVE lets text typed at a link's end extend it.
            ss.setSpan(new UrlClickSpan(urlSpan.getURL(), context), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        textView.setText(ss);
    }

    public static class UrlClickSpan extends ClickableSpan {
        public final String url;
        public final Context context;

        public UrlClickSpan(String url, Context context) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebViewActivity.openWebPage(context, url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Color comes from a resource and the underline is turned off, replacing
            // ClickableSpan's default link look.
            ds.setColor(ContextCompat.getColor(context, R.color.emotion_selected_bg));
            ds.setUnderlineText(false);
        }
    }
}
