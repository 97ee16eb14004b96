/*
 * A no-argument callback for a tap on a rich text part.
 */
package richtext;

/**
 * Told when a clickable part of a RichTextView is tapped.
 */
public interface OnRichTextClickListener {
    void onClick();
}
