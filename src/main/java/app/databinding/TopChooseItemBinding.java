package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivo.notes.R;

/**
 * Binding for a layout whose root is itself the choice TextView, so both fields refer to the same
 * view.
 */
public final class TopChooseItemBinding implements e4.b_2 {
  @h.o0_2
  public final TextView rootView;

  @h.o0_2
  public final TextView choice;

  public TopChooseItemBinding(@h.o0_2 TextView rootView, @h.o0_2 TextView choice) {
    this.rootView = rootView;
    this.choice = choice;
  }

  @Override
  @h.o0_2
  public TextView getRoot() {
    return rootView;
  }

  @h.o0_2
  public static TopChooseItemBinding inflate(@h.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.o0_2
  public static TopChooseItemBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.o0_2
  public static TopChooseItemBinding bind(@h.o0_2 View rootView) {
    // A null root is rejected at once with an explicit message instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast directly, and a non-TextView root throws
    // ClassCastException.
    TextView choice = (TextView) rootView;

    return new TopChooseItemBinding((TextView) rootView, choice);
  }
}
