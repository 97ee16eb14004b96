/*
 * Has a single method, so a lambda can be registered as a listener.
 */
package lifecycle;

/**
 * Told when the screen it was added to (BaseMVCActivity.addPauseListener) goes to pause.
 */
public interface PauseListener {
    void onPause();
}
