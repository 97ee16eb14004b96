package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

/**
 * View-binding holder for a label row holding a cancel icon and a label text.
 */
public final class LabelItemBinding implements e4.b_2 {
  @h.o0_2
  public final ConstraintLayout rootView;

  @h.o0_2
  public final ImageView cancel;

  @h.o0_2
  public final TextView label;

  public LabelItemBinding(@h.o0_2 ConstraintLayout rootView, @h.o0_2 ImageView cancel,
      @h.o0_2 TextView label) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.label = label;
  }

  @Override
  @h.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @h.o0_2
  public static LabelItemBinding inflate(@h.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.o0_2
  public static LabelItemBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached first so that parent layout params apply; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.o0_2
  public static LabelItemBinding bind(@h.o0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order; the first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = e4.c_2.a(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the error message pointing at the view that was
      // missing.
      id = R.id.label;
      TextView label = e4.c_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Casting the root assumes item_label's top element is a ConstraintLayout.
      return new LabelItemBinding((ConstraintLayout) rootView, cancel, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
