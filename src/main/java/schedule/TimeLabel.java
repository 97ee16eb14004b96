/*
 * A mutable holder that pairs a label's text with its drawing coordinates.
 */
package schedule;

/**
 * An hour label of the week table's time column and where it is drawn.
 */
public class TimeLabel {
    public int x;
    public int y;
    public String text;
}
