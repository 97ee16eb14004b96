package refresh;

import h.o0_2;

import kc.f_2;

public interface LayoutInitializer {

  /**
   * Called with the layout once its initialisation has completed.
   */
  void onInitialized(@o0_2 f_2 layout);
}
