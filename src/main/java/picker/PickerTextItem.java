/*
 * A mutable picker row holding a single string.
 */
package picker;

/**
 * A picker row that is just its text.
 */
public class PickerTextItem implements PickerItem {

    private String text;

    /**
     * Leaves text null until setText is called.
     */
    public PickerTextItem() {
    }

    public PickerTextItem(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * Returns this, so a row can be built and filled in one expression.
     */
    public PickerTextItem setText(String text) {
        this.text = text;
        return this;
    }
}
