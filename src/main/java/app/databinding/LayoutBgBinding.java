package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrivo.notes.R;

import e4.b_2;
import h.o0_2;
import h.q0_2;

/**
 * Binding for layout_bg, whose root is its only view. There are no children to look up.
 */
public final class LayoutBgBinding implements b_2 {
  @o0_2
  public final ImageView rootView;

  public LayoutBgBinding(@o0_2 ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public ImageView getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutBgBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutBgBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutBgBinding bind(@o0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must itself be an ImageView. Any other view type throws ClassCastException
    // here.
    return new LayoutBgBinding((ImageView) rootView);
  }
}
