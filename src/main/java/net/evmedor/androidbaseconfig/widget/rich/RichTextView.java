/*
 * Displays text with images, colored or clickable fragments, keyword highlights and web links.
 * Each method that edits the text calls setText and then linkifyUrls, because setText with the
 * web-URL auto-link mask adds URLSpans, which linkifyUrls overlays with RichUrlSpan and strips of
 * underlines. A static long-press flag is shared by performLongClick, onTouchEvent and the click
 * handlers of clickable spans, so that the tap ending a long press is not also treated as a click.
 * onDraw cuts the text to the maximum line count with "...", and ParentClickLinkMovementMethod
 * passes taps that miss a link to the parent view.
 */
package net.evmedor.androidbaseconfig.widget.rich;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import richtext.OnRichTextClickListener;
import richtext.RichImageSpan;
import richtext.RichTextHelper;
import richtext.RichUrlSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.evmedor.androidbaseconfig.widget.rich.base.NoUnderlineSpan;

/**
 * 支持富文本、链接和高亮的TextView
 */
public class RichTextView extends AppCompatTextView {
    /**
     * Static, so it is shared by every instance. performLongClick sets it; it is cleared by the
     * next clickable-span click or, with a long-click listener, by the next ACTION_UP.
     */
    public static boolean mIsLongClick;

    /***
     * 富文本点击监听
     */
    public RichUrlSpan.OnUrlClickListener urlClickListener;

    /**
     * 是否设置了长按监听
     */
    public boolean hasLongClickListener;

    /**
     * Reused between draws to hold the truncated text that onDraw sets.
     */
    public SpannableStringBuilder ellipsizedText;

    //**是否是富文本解析模式****/
    public boolean richParseEnabled = false;
    //**是否链接高亮点击事件****/
    public boolean clickUrlEnabled = true;
    //**是否自动识别URL****/
    public boolean urlEnabled      = true;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The auto-link mask makes each setText detect web URLs, and the custom movement method makes
     * spans clickable and forwards missed taps to the parent.
     */
    private void init() {
        setHighlightColor(Color.WHITE);
        setAutoLinkMask(Linkify.WEB_URLS);
        setMovementMethod(ParentClickLinkMovementMethod.getInstance());
    }

    public static boolean isLongClickPressed() {
        return mIsLongClick;
    }

    public static void setIsLongClick(boolean value) {
        mIsLongClick = value;
    }

    /**
     * insert image on start or end of text
     *
     * @param prepend true for prepend false for append
     * @param rid     图片资源id
     * @param aside   空格的个数
     */
    public final void insertImageSpan(boolean prepend, int rid, int aside) {
        // Builds a run of spaces, one when aside is 0 or less and aside + 1 otherwise, and puts
        // the image on one of them.
        SpannableStringBuilder builder = new SpannableStringBuilder(getText());
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        if (aside > 0) {
            sb.delete(0, sb.length());
            for (int i = 0; i < aside + 1; i++) {
                sb.append(" ");
            }
        }
        SpannableString spanImg = new SpannableString(sb.toString());
        RichImageSpan imageSpan = new RichImageSpan(getContext(), rid);
        if (prepend) {
            // The image covers index aside - 1, or index 0 when aside <= 0. With aside 1 the
            // result is image, space, then the old text.
            int imgStart = Math.max(aside - 1, 0);
            spanImg.setSpan(imageSpan, imgStart, imgStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.insert(0, spanImg);
        } else {
            // When appending, the image takes the last space. With aside 2 the text gets two
            // spaces and then the image.
            spanImg.setSpan(imageSpan, spanImg.length() - 1, spanImg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spanImg);
        }
        setText(builder);
        // Re-run after every setText so that links found again by auto-linking get RichUrlSpan
        // styling.
        linkifyUrls();
    }

    public void appendImage(int rid, int aside) {
        insertImageSpan(false, rid, aside);
    }

    public void prependImage(int rid) {
        // Uses aside 1, so the result is the image, one space, then the existing text.
        prependImages(rid, 1);
    }

    public void prependImages(int rid, int aside) {
        insertImageSpan(true, rid, aside);
    }

    public void appendText(String text, int color) {
        appendClickableText(text, color, null);
    }

    public void appendClickableText(String text, int color, OnRichTextClickListener clickCallback) {
        // With a null callback the text is still wrapped in a ClickableSpan, which is what applies
        // the color; a click then does nothing.
        insertClickableText(false, text, 0, color, false, clickCallback);
    }

    public void insertClickableText(boolean prepend, String text, int textSize, int color,
                                    boolean strikeThrough, OnRichTextClickListener clickCallback) {
        addClickableText(prepend, text, textSize, color, false, strikeThrough, clickCallback);
    }

    public void addClickableText(boolean prepend, String text, int textSize, final int color,
                                 final boolean isBold, final boolean strikeThrough,
                                 final OnRichTextClickListener clickCallback) {

        // Empty or null text leaves the view unchanged.
        if (TextUtils.isEmpty(text)) return;

        SpannableStringBuilder builder = new SpannableStringBuilder(getText());
        // The fragment is first parsed by RichTextHelper, so rich markup in it renders before the
        // click and size spans are laid over the whole fragment.
        SpannableStringBuilder insertBuilder = RichTextHelper.getInstance().buildSpannable(getContext(), text);

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                if (strikeThrough) {
                    ds.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                ds.setFakeBoldText(isBold);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // A click delivered right after a long press only clears the shared flag and is
                // otherwise dropped.
                if (isLongClickPressed()) {
                    setIsLongClick(false);
                    return;
                }
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
            }
        };
        insertBuilder.setSpan(span, 0, insertBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size of 0 means no size span; otherwise AbsoluteSizeSpan without the dip flag treats
        // the size as pixels.
        if (textSize != 0) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
            insertBuilder.setSpan(sizeSpan, 0, insertBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (prepend) {
            builder.insert(0, insertBuilder);
        } else {
            builder.append(insertBuilder);
        }

        setText(builder);
        linkifyUrls();
    }

    public void prependText(String text, int color) {
        prependClickableText(text, color, null);
    }

    public void prependSizedText(String text, int color, int textSize) {
        insertClickableText(true, text, textSize, color, false, null);
    }

    public void prependClickableText(String text, int color, OnRichTextClickListener clickCallback) {
        insertClickableText(true, text, 0, color, false, clickCallback);
    }

    public final void linkifyUrls() {
        CharSequence text = this.getText();
        //如果没有url 不需要重新设置
        if (urlEnabled && text instanceof Spannable) {
            int end = text.length();
            Spannable spanText = (Spannable) text;
            URLSpan[] old = spanText.getSpans(0, end, URLSpan.class);
            if (old.length > 0) {//仅当有url字符串的时候才循环
                // Existing RichUrlSpans are removed first, so repeated calls do not stack them.
                RichUrlSpan[] spans = spanText.getSpans(0, end, RichUrlSpan.class);
                if (spans != null && spans.length > 0) {
                    for (RichUrlSpan span : spans) {
                        spanText.removeSpan(span);
                    }
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                for (URLSpan span : old) {
                    String url = span.getURL();
                    if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")
                            || url.toLowerCase().startsWith("www.")) {
                        RichUrlSpan spanUrl = new RichUrlSpan(url, clickUrlEnabled, -15750933);
                        spanUrl.setOnUrlClickListener(urlClickListener);

                        builder.setSpan(spanUrl, spanText.getSpanStart(span), spanText.getSpanEnd(span),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                setText(builder);
                //设置不能下划线
                applyNoUnderline();
            }
        }
    }

    /**
     * Drops any earlier NoUnderlineSpan and lays a single new one over the whole text, so calling
     * it again adds no layers.
     */
    public final void applyNoUnderline() {
        CharSequence text = this.getText();
        if (text instanceof Spannable) {
            Spannable builder = (Spannable) text;
            NoUnderlineSpan[] spans = builder.getSpans(0, text.length(), NoUnderlineSpan.class);
            if (spans != null && spans.length > 0) {
                for (NoUnderlineSpan span : spans) {
                    builder.removeSpan(span);
                }
            }
            builder.setSpan(new NoUnderlineSpan(), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public void highlightText(String word, int color) {
        highlightWithColors(word, 0, color);
    }

    public void highlightWithColors(String word, int spanColor, int textColor) {
        highlightMatches(word, spanColor, textColor, false, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Truncates only when the layout has more lines than allowed and text remains past the
        // last visible line. With maxLines 2 and a visible end of 40 on the second line, end is 38
        // and the text becomes the first 38 characters followed by "...".
        if (getLineCount() > getMaxLines()) {
            if (getText().length() > getLayout().getLineVisibleEnd(getMaxLines() - 1)){
                int end = getLayout().getLineVisibleEnd(getMaxLines() - 1) - 2;
                //避免越界发生异常
                if (end > 0) {

                    if (ellipsizedText == null) {
                        ellipsizedText = new SpannableStringBuilder();
                    } else {
                        ellipsizedText.clear();
                    }

                    //截断超出最大行数的文本并添加省略号
                    ellipsizedText.append(getText().subSequence(0, end)).append("...");

                    // Auto-linking is off while the truncated text is set, so this setText does
                    // not run link detection; it is restored afterwards only if URLs are enabled.
                    setAutoLinkMask(0);
                    setText(ellipsizedText);

                    if (urlEnabled)
                        setAutoLinkMask(Linkify.WEB_URLS);
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        // The movement method can scroll the text, so any scroll is undone by snapping back to the
        // origin.
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        //始终保持在原点，不随滚动移位
        scrollTo(0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only views with a long-click listener swallow the ACTION_UP that follows a long press;
        // the flag is cleared at the same time.
        if (event.getAction() == MotionEvent.ACTION_UP && hasLongClickListener) {
            //长按事件被触发后，停止事件传递
            if (mIsLongClick) {
                mIsLongClick = false;
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void highlightMatches(String word, int spanColor, final int textColor,
                                 boolean matchAll, final OnRichTextClickListener clickCallback) {

        if (TextUtils.isEmpty(word)) return;
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(getText());
            // 不区分大小写匹配，matchAll为false时只处理第一个匹配
            // word is matched as literal text.
            Pattern p = Pattern.compile("(?i)" + Pattern.quote(word));
            Matcher m = p.matcher(builder);
            Object[] spans = null;
            // In rich parse mode, the spans present before highlighting are captured. A match that
            // lies entirely inside one of them is skipped, except when that span is a
            // NoUnderlineSpan, a RichUrlSpan or a URLSpan.
            if (richParseEnabled) {
                spans = builder.getSpans(0, builder.length(), Object.class);
            }

            while (m.find()) {
                int start = m.start();
                int end = m.end();
                // Spans added by this loop are not in the captured array, so they never block
                // later matches. For example, "ab" in "xAbyab" with matchAll highlights 1..3 and
                // 4..6.
                boolean later = true;
                if (spans != null && spans.length > 0) {
                    for (Object span : spans) {
                        if (!(span instanceof NoUnderlineSpan)) {
                            if (!(span instanceof RichUrlSpan)) {
                                if (!(span instanceof URLSpan)) {
                                    if (builder.getSpanStart(span) <= start && builder.getSpanEnd(span) >= end) {
                                        later = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (later) {
                    // A spanColor of 0 means no background color is set.
                    if (spanColor != 0) {
                        builder.setSpan(new BackgroundColorSpan(spanColor), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // A callback makes the match a colored clickable span; without one the match
                    // only gets a foreground color.
                    if (clickCallback != null) {
                        builder.setSpan(new ClickableSpan() {
                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                ds.setColor(textColor);
                                            }

                                            @Override
                                            public void onClick(@NonNull View widget) {
                                                if (isLongClickPressed()) {
                                                    setIsLongClick(false);
                                                    return;
                                                }
                                                clickCallback.onClick();
                                            }
                                        }, start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        builder.setSpan(new ForegroundColorSpan(textColor), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // With matchAll false, only the first match is processed.
                if (!matchAll) break;
            }
            setText(builder);
            linkifyUrls();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean performLongClick() {
        // The flag is set before the superclass runs the listener, so the click and touch handlers
        // that follow can see it.
        mIsLongClick = true;
        return super.performLongClick();
    }

    public void reparseRichText() {
        scrollTo(0, 0);
        // Only Spannable text is reprocessed. In rich parse mode it is rebuilt from its plain
        // string, which replaces all existing spans before links are styled again.
        CharSequence cs = getText();
        if (cs instanceof Spannable) {
            if (richParseEnabled) {
                setText(RichTextHelper.getInstance().buildSpannable(getContext(), getText().toString()));
            }
            linkifyUrls();
        }
    }

    public void setEnableClickUrl(boolean enable) {
        clickUrlEnabled = enable;
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        super.setOnLongClickListener(l);
        hasLongClickListener = l != null;
    }

    public void setOnUrlClickListener(RichUrlSpan.OnUrlClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    public void setRichParseEnable(boolean richParseEnable) {
        richParseEnabled = richParseEnable;
        // The movement method is removed only when both rich parsing and URLs are off, since
        // either one needs clickable spans.
        if (!richParseEnabled && !urlEnabled) {
            setMovementMethod(null);
        } else {
            setMovementMethod(ParentClickLinkMovementMethod.getInstance());
        }
    }

    /**
     * A null value clears the text; otherwise the value is set and reparsed.
     */
    public void setRichText(SpannableString rich) {
        if (rich != null) {
            setText(rich);
            reparseRichText();
        } else {
            setText("");
        }
    }

    public void setUrlEnable(boolean enable) {
        this.urlEnabled = enable;
        // Turning URLs off also clears the auto-link mask. The movement method stays only if rich
        // parsing still needs clickable spans.
        if (urlEnabled) {
            setAutoLinkMask(Linkify.WEB_URLS);
            setMovementMethod(ParentClickLinkMovementMethod.getInstance());
        } else {
            if (richParseEnabled) {
                setAutoLinkMask(0);
                setMovementMethod(ParentClickLinkMovementMethod.getInstance());
            } else {
                setAutoLinkMask(0);
                setMovementMethod(null);
            }
        }
    }

    public void setRichText(Spanned rich) {
        if (rich != null) {
            setText(rich);
            reparseRichText();
        } else {
            setText("");
        }
    }

    /**
     * Null or empty strings clear the text instead of being parsed.
     */
    public void setRichText(String rich) {
        if (!TextUtils.isEmpty(rich)) {
            setText(rich);
            reparseRichText();
        } else {
            setText("");
        }
    }

    public void setRichText(CharSequence rich) {
        if (!TextUtils.isEmpty(rich)) {
            setText(rich);
            reparseRichText();
        } else {
            setText("");
        }
    }

    public static class ParentClickLinkMovementMethod extends LinkMovementMethod {
        /**
         * Created lazily on first use and then shared by all views that call getInstance.
         */
        public static ParentClickLinkMovementMethod msInstance;

        public static ParentClickLinkMovementMethod getInstance() {
            if (msInstance == null) {
                msInstance = new ParentClickLinkMovementMethod();
            }
            return msInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // When the link handling reports the touch as not consumed, an ACTION_UP triggers
            // performClick on the parent, so a tap outside a link acts as a click on the
            // containing view.
            boolean result = super.onTouchEvent(widget, buffer, event);
            //如果事件没有被文本链接消费，则把事件传递给父ViewGroup
            if (!result && event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).performClick();
                }
            }
            return result;
        }
    }
}
