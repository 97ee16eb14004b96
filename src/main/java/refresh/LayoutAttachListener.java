package refresh;

import h.o0_2;

import kc.f_2;

public interface LayoutAttachListener {

  /**
   * Receives the layout this listener has just been attached to.
   */
  void onLayoutAttached(@o0_2 f_2 layout);
}
