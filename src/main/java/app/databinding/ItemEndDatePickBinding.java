/*
 * Wraps a layout whose top view is a single TextView and exposes that one view under both root and
 * text.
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

public final class ItemEndDatePickBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView text;

  public ItemEndDatePickBinding(@NonNull TextView rootView, @NonNull TextView txt) {
    this.root = rootView;
    this.text = txt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemEndDatePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit that parent, then attaches
    // only when asked.
    View root = inflater.inflate(R.layout.item_end_date_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndDatePickBinding bind(@NonNull View rootView) {
    // A null argument is rejected with an exception whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so the same object fills both fields; a root of any other
    // type fails here with ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemEndDatePickBinding((TextView) rootView, text);
  }
}
