/*
 * Finds a topic tag only at the very start of a stored rich text. parse stores its name and its
 * range in the shown text on the shared instance, and the getters read that state under the same
 * lock. insert swaps the leading topic without touching that state.
 */
package parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import richtext.RichItem;

/**
 * The topic of a rich text: at most one, at its start (see RichTextHelper for the markup). parse
 * keeps the result of the last text parsed.
 */
public class TopicParser {

    /**
     * The ^ anchor means a topic later in the text is ignored.
     */
    private static final Pattern LEADING_TOPIC = Pattern.compile("^<topic>(.*?)</topic>");
    private static final TopicParser INSTANCE = new TopicParser();

    private String topic;
    private RichItem topicItem;

    public static TopicParser getInstance() {
        return INSTANCE;
    }

    public synchronized void parse(String raw) {
        Matcher m = LEADING_TOPIC.matcher(raw == null ? "" : raw);
        if (m.find()) {
            topic = m.group(1);
            String shown = "#" + topic + "#";
            // The topic always sits at the start, so its shown range begins at 0.
            // "<topic>ab</topic>x" gives topic "ab" and the item (0, 4, "#ab#").
            topicItem = new RichItem(0, shown.length(), shown);
        } else {
            // Both fields are cleared together, so a failed parse never leaves an earlier topic
            // behind.
            topic = null;
            topicItem = null;
        }
    }

    /** The topic name of the last parse, or null. */
    public synchronized String getTopic() {
        return topic;
    }

    /** The topic of the last parse with its range in the shown text, or null. */
    public synchronized RichItem getTopicItem() {
        return topicItem;
    }

    /** Puts the topic markup text at the start of raw, replacing the topic already there. */
    public String insert(String raw, String topicMarkup) {
        // Only a leading topic is removed. insert("<topic>a</topic>hi", "<topic>b</topic>") gives
        // "<topic>b</topic>hi", and text with no leading topic just gets the markup in front.
        String rest = LEADING_TOPIC.matcher(raw).replaceFirst("");
        return topicMarkup + rest;
    }
}
