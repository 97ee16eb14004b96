package refresh;

import kc.c_2;
import kc.d_2;

/**
 * Receives the moving, releasing, animating and finishing events of a header and a footer.
 */
public interface LayoutHandler extends LayoutCallbacks, StateListener {

  void onHeaderFinished(c_2 header, boolean success);

  void onFooterMoving(d_2 footer, boolean isDragging, float percent, int offset,
      int footerHeight, int extendHeight);

  void onHeaderReleased(c_2 header, int height, int extendHeight);

  void onFooterAnimating(d_2 footer, int footerHeight, int extendHeight);

  void onFooterFinished(d_2 footer, boolean success);

  void onFooterReleased(d_2 footer, int height, int extendHeight);

  /**
   * Moving callbacks carry the drag flag, percent and offset together with the view's height and
   * extend height. Released and animating callbacks carry the heights only.
   */
  void onHeaderMoving(c_2 header, boolean isDragging, float percent, int offset,
      int headerHeight, int extendHeight);

  void onHeaderAnimating(c_2 header, int headerHeight, int extendHeight);
}
