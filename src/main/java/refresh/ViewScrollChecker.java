/*
 * Reports whether a target view can still scroll up or down.
 */
package refresh;

import android.view.View;

public interface ViewScrollChecker {

  boolean canScrollUp(View target);

  boolean canScrollDown(View target);
}
