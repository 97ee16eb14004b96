package refresh;

import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import h.o0_2;

import kc.f_2;

public interface StateListener {

  /**
   * Restricted to the library group and subclasses; receives both old and new states.
   */
  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  void onStateChanged(@o0_2 f_2 layout, @o0_2 RefreshState oldState, @o0_2 RefreshState newState);
}
