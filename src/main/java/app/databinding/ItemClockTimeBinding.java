/*
 * Wraps a list item layout whose whole tree is a single TextView, so rootView and time are the
 * same object. inflate builds that view from the layout and hands it to bind, which casts it and
 * creates the holder.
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

public final class ItemClockTimeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView time;

  public ItemClockTimeBinding(@NonNull TextView rootView, @NonNull TextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params suit it; attaching is done separately by
    // addView, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clock_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockTimeBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by name. A root that is not a TextView fails on the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the layout's root view is the time text itself
    final TextView time = (TextView) rootView;

    return new ItemClockTimeBinding(time, time);
  }
}
