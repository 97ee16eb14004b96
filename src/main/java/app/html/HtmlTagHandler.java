/*
 * Handles custom tags during HTML parsing by recording where a tag's text starts when it opens and
 * applying a span over that range when it closes. font sets an absolute size in dp, del a
 * strikethrough and url a clickable link, while attach just appends its data-filename attribute as
 * text. Two shared stacks hold the open tags' state: spanStarts holds start offsets for open font,
 * del and url tags, and attributeValues holds the size or url of open font and url tags, so nested
 * tags close in last-in, first-out order.
 */
package app.html;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

import java.util.Stack;

import org.xml.sax.Attributes;

import app.ui2.AppManager;
import app.ui2.CollectionUtils;
import app.ui2.Logger;
import app.ui2.ScreenUtil;

/**
 * 自定义标签处理：删除线、字体大小、url、附件名
 */
public class HtmlTagHandler implements HtmlParser.TagHandler {

    /**
     * Created lazily by the first opening tag that needs it.
     */
    public Stack<Integer> spanStarts;
    public Stack<String> attributeValues;

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        if (opening) {
            openTag(tag, output, attributes);
        } else {
            applyClosingTag(tag, output);
        }
        return isStrikeTag(tag);
    }

    public final void openTag(String tag, Editable output, Attributes attributes) {
        if (tag.equalsIgnoreCase("font")) {
            openFontSize(output, attributes);
        } else if (tag.equalsIgnoreCase("del")) {
            openStrikethrough(output);
        } else if (tag.equalsIgnoreCase("url")) {
            openUrl(output, attributes);
        } else if (tag.equalsIgnoreCase("attach")) {
            //@formatter:off
            String attachName = attributes.getValue("data-filename");
                 // attach adds no span and its closing tag does nothing; only the file name text
                 // is appended.
                 if(!TextUtils.isEmpty(attachName))output.append(attachName);
            //@formatter:on
        }
    }

    public final void applyClosingTag(String tag, Editable output) {
        if (tag.equalsIgnoreCase("font")) {
            applyFontSize(output);
        } else if (tag.equalsIgnoreCase("del")) {
            applyStrikethrough(output);
        } else if (tag.equalsIgnoreCase("url")) {
            applyUrl(output);
        }
    }

    /** 应用字体大小 */
    public final void applyFontSize(Editable output) {
        // With no stored values the closing font tag adds no span.
        if (!CollectionUtils.isEmpty(attributeValues)) {
            try {
                int size = Integer.parseInt(attributeValues.pop());
                // For text ab opened at offset 3 with size 14, the span covers 3 to 5, and 14 dp
                // is turned into pixels for the top activity's screen; a failure is logged rather
                // than thrown.
                output.setSpan(new AbsoluteSizeSpan(ScreenUtil.dpToPx(AppManager.getInstance().getTopActivity(), size)), spanStarts.pop(), output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /** 打开字体大小 */
    public final void openFontSize(Editable output, Attributes attributes) {
        if (spanStarts == null) spanStarts = new Stack<>();
        spanStarts.push(output.length());

        if (attributeValues == null) attributeValues = new Stack<>();
        // The size is kept as a string and parsed only when the tag closes.
        attributeValues.push(HtmlParser.getAttribute(attributes, "size"));
    }

    public final boolean isStrikeTag(String tag) {
        return tag.equalsIgnoreCase("del");
    }

    /** 应用删除线 */
    public final void applyStrikethrough(Editable output) {
        // Pops the start pushed by the matching opening del; the span runs from there to the
        // current end and does not grow with later text.
        output.setSpan(new StrikethroughSpan(), spanStarts.pop(), output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** 打开删除线 */
    public final void openStrikethrough(Editable output) {
        if (spanStarts == null) spanStarts = new Stack<>();
        spanStarts.push(output.length());
    }


    /** 应用URL */
    public final void applyUrl(Editable output) {
        if (!CollectionUtils.isEmpty(attributeValues)) {
            try {
                String url = attributeValues.pop();
                // The span opens the url as a web page in the top activity's context when clicked.
                output.setSpan(new TextViewSetter.UrlClickSpan(url, AppManager.getInstance().getTopActivity()), spanStarts.pop(), output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /** 打开URL */
    public final void openUrl(Editable output, Attributes attributes) {
        if (spanStarts == null) spanStarts = new Stack<>();
        spanStarts.push(output.length());

        if (attributeValues == null) attributeValues = new Stack<>();
        // The link target comes from the value attribute, not href.
        String url = HtmlParser.getAttribute(attributes, "value");
        attributeValues.push(url);
    }


}
