/*
 * Formats an integer once at construction into a zero-padded picker label, keeping the raw value
 * public.
 */
package pickeritem;

import java.util.Locale;

import picker.PickerItem;

/**
 * A picker row for a number, shown with at least the given count of digits (5 with 2 -> "05").
 */
public class IntItem implements PickerItem {

    public final int value;
    private final String text;

    public IntItem(int value) {
        // One digit means no padding, so 12 stays "12".
        this(value, 1);
    }

    public IntItem(int value, int digits) {
        this.value = value;
        // The width counts a minus sign, so -5 with 3 digits gives "-05". Locale.US keeps the
        // digits ASCII.
        this.text = String.format(Locale.US, "%0" + digits + "d", value);
    }

    @Override
    public String getText() {
        return text;
    }
}
