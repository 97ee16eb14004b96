/*
 * A picker row contract that adds an extra text and a pixel gap.
 */
package pickeritem;

import picker.PickerItem;

/**
 * A picker row that shows a second text (the extra) beside its text, gap pixels apart.
 */
public interface PickerExtraItem extends PickerItem {

    String getExtra();

    int getGap();
}
