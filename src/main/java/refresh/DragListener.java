/*
 * Callback reporting a drag change, with flags for cancelling the animation and for whether it
 * triggered.
 */
package refresh;

public interface DragListener {

  void onDragChanged(boolean cancelAnime, boolean isTriggered);
}
