package refresh;

import android.content.Context;

import h.o0_2;

import kc.c_2;
import kc.f_2;

public interface HeaderCreator {

  /**
   * Called once per layout with the context and layout to build a header for.
   */
  @o0_2
  c_2 createHeader(@o0_2 Context context, @o0_2 f_2 layout);
}
