/*
 * The text contract that every picker row type implements.
 */
package picker;

/**
 * One row of a picker wheel: the text it shows.
 */
public interface PickerItem {

    String getText();
}
