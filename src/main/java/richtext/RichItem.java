/*
 * An immutable range and text for a topic or mention found in rich text.
 */
package richtext;

/**
 * A topic or mention in a rich text: its range [start, end) and its text.
 */
public class RichItem {

    private final int start;
    private final int end;
    /**
     * This holds the markup for items from parseRawItems and the shown form for items from
     * parseRichItems.
     */
    private final String text;

    public RichItem(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }
}
