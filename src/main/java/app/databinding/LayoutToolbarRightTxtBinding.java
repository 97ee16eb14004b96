/*
 * View binding for layout_toolbar_right_txt, whose root is itself a TextView, so bind performs no
 * child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivo.notes.R;

public final class LayoutToolbarRightTxtBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView function;

  public LayoutToolbarRightTxtBinding(@NonNull TextView rootView, @NonNull TextView function) {
    this.root = rootView;
    this.function = function;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutToolbarRightTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRightTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_right_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRightTxtBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts and yield a binding whose fields are
    // null, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and function end up as the same TextView instance; a root of any other view type throws
    // ClassCastException here.
    TextView function = (TextView) rootView;

    return new LayoutToolbarRightTxtBinding((TextView) rootView, function);
  }
}
