/*
 * Binds the top-choose item layout, whose root is itself a TextView. There is no child lookup:
 * rootView and choice are the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivo.notes.R;

public final class TopChooseItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final TextView rootView;

  @androidx.annotation.NonNull
  public final TextView choice;

  public TopChooseItemBinding(@androidx.annotation.NonNull TextView rootView, @androidx.annotation.NonNull TextView choice) {
    this.rootView = rootView;
    this.choice = choice;
  }

  @Override
  @androidx.annotation.NonNull
  public TextView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TopChooseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TopChooseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TopChooseItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Casting null does not throw, so without this guard a null view would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView choice = (TextView) rootView;

    return new TopChooseItemBinding((TextView) rootView, choice);
  }
}
