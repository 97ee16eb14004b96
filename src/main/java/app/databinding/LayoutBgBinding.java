/*
 * Wraps the layout_bg layout, whose root is a single ImageView, so binding makes no child lookups
 * and is just a cast of the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrivo.notes.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutBgBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public LayoutBgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the ImageView itself. The view is added to parent only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgBinding bind(@NonNull View rootView) {
    // The only check in bind; the cast below throws a ClassCastException if the root is not an
    // ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBgBinding((ImageView) rootView);
  }
}
