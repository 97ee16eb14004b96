/*
 * Converts stored rich text into what users see. One regex finds both tag kinds, and display maps
 * a match to "#NAME#" or "@NAME". The shown text, the shown ranges and the coloured spannable all
 * come from the same walk over matches, so their positions agree.
 */
package richtext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The rich text markup: a topic is stored as {@code <topic>NAME</topic>} and shown as "#NAME#";
 * a mention is stored as {@code <at uid="ID">NAME</at>} and shown as "@NAME". Everything else is
 * shown as it is stored.
 */
public class RichTextHelper {

    /**
     * Group 1 is a topic name. Groups 2 and 3 are a mention's uid and name, and group 1 is null
     * when a mention matched.
     */
    public static final Pattern MARKUP = Pattern.compile("<topic>(.*?)</topic>|<at uid=\"([^\"]*)\">(.*?)</at>");
    /** The colour of topics and mentions. */
    public static final int RICH_COLOR = 0xFF0F5BD3;

    private static final RichTextHelper INSTANCE = new RichTextHelper();

    public static RichTextHelper getInstance() {
        return INSTANCE;
    }

    /** The text as shown: "<topic>a</topic> x" -> "#a# x". */
    public String getDisplayText(CharSequence raw) {
        StringBuilder out = new StringBuilder();
        Matcher m = MARKUP.matcher(raw);
        int last = 0;
        while (m.find()) {
            // The plain text between the previous match and this one is copied unchanged, then the
            // match's shown form follows.
            out.append(raw, last, m.start()).append(display(m));
            last = m.end();
        }
        // Copies the text after the last match, or the whole text when there is no match.
        out.append(raw, last, raw.length());
        return out.toString();
    }

    /** The topics and mentions with their ranges in the stored text. */
    public List<RichItem> parseRawItems(String raw) {
        List<RichItem> items = new ArrayList<>();
        Matcher m = MARKUP.matcher(raw);
        while (m.find()) {
            items.add(new RichItem(m.start(), m.end(), m.group()));
        }
        return items;
    }

    /** The topics and mentions with their ranges in the shown text, in the same order as parseRawItems. */
    public List<RichItem> parseRichItems(Context context, String raw) {
        List<RichItem> items = new ArrayList<>();
        Matcher m = MARKUP.matcher(raw);
        // shift counts the characters dropped by earlier tags. In "x<topic>a</topic>y<at
        // uid=\"7\">bo</at>" the topic gives (1, 4) and adds 13. The mention at raw 18 then starts
        // at 5, giving "@bo" in "x#a#y@bo".
        int shift = 0;
        while (m.find()) {
            String shown = display(m);
            int start = m.start() - shift;
            items.add(new RichItem(start, start + shown.length(), shown));
            shift += m.group().length() - shown.length();
        }
        return items;
    }

    /** The shown text with the topics and mentions coloured. */
    public SpannableStringBuilder buildSpannable(Context context, String raw) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getDisplayText(raw));
        for (RichItem item : parseRichItems(context, raw)) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later typed at an item's edge uncoloured.
            builder.setSpan(new ForegroundColorSpan(RICH_COLOR), item.getStart(), item.getEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static String display(Matcher m) {
        return m.group(1) != null ? "#" + m.group(1) + "#" : "@" + m.group(3);
    }
}
