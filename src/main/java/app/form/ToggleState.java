/*
 * A mutable holder for one selected flag, which stays false until set.
 */
package app.form;

public class ToggleState {

    public boolean selected;

}
