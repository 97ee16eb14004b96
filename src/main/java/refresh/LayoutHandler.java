/*
 * Single listener for header and footer progress and for inherited events. It receives moving
 * events during a pull, with a percent, an offset and heights. It also receives released,
 * animating and finished events, the last with a success flag. It inherits the attach, init and
 * state-change callbacks. Header methods receive the RefreshFooter-typed object that HeaderCreator
 * builds, and footer methods receive the RefreshHeader-typed object from FooterCreator.
 */
package refresh;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Receives the moving, releasing, animating and finishing events of a header and a footer.
 */
public interface LayoutHandler extends LayoutCallbacks, StateListener {

  void onHeaderFinished(RefreshFooter header, boolean success);

  void onFooterMoving(RefreshHeader footer, boolean isDragging, float percent, int offset,
      int footerHeight, int extendHeight);

  void onHeaderReleased(RefreshFooter header, int height, int extendHeight);

  void onFooterAnimating(RefreshHeader footer, int footerHeight, int extendHeight);

  void onFooterFinished(RefreshHeader footer, boolean success);

  void onFooterReleased(RefreshHeader footer, int height, int extendHeight);

  void onHeaderMoving(RefreshFooter header, boolean isDragging, float percent, int offset,
      int headerHeight, int extendHeight);

  void onHeaderAnimating(RefreshFooter header, int headerHeight, int extendHeight);
}
