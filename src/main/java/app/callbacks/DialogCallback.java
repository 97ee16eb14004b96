/*
 * Callbacks a dialog invokes for its confirm, cancel, clear and text-input actions.
 */
package app.callbacks;

public interface DialogCallback {

    void onConfirm();

    void onCancel();

    void onClear();

    void onInput(String input);
}
