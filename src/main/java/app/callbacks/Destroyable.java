package app.callbacks;

/**
 * Interface for components that release resources on destruction.
 * <p>
 * When the component that implements this interface is destroyed, all
 * relative resources should be release in the {@link #onDestroy()} method.
 */
public interface Destroyable {
  /**
   * Called before the component is destroyed.
   */
  void onDestroy();
}
