/*
 * A static touch handler that ignores the event and always reports it as not consumed.
 */
package video.touch;

import android.view.MotionEvent;

import com.google.android.exoplayer2.video.spherical.TouchTracker;

public final class TouchEventFilter {
  public static boolean onTouchEvent(TouchTracker.Listener listener, MotionEvent event) {
    return false;
  }
}
