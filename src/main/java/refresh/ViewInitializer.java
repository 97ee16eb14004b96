package refresh;

import android.content.Context;

import h.o0_2;

import kc.f_2;

public interface ViewInitializer {

  /**
   * Receives the context along with the layout whose views are being set up.
   */
  void initView(@o0_2 Context context, @o0_2 f_2 layout);
}
