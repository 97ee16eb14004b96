package refresh;

import android.content.Context;

import h.o0_2;

import kc.d_2;
import kc.f_2;

public interface FooterCreator {

  /**
   * Called once per layout with the context and layout to build a footer for.
   */
  @o0_2
  d_2 createFooter(@o0_2 Context context, @o0_2 f_2 layout);
}
