package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;

/**
 * View-binding holder for the category title row; only the title view is required inside the root.
 */
public final class CategoryTitleItemBinding implements e4.b_2 {
  @h.o0_2
  public final ConstraintLayout rootView;

  @h.o0_2
  public final TextView title;

  public CategoryTitleItemBinding(@h.o0_2 ConstraintLayout rootView, @h.o0_2 TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @h.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @h.o0_2
  public static CategoryTitleItemBinding inflate(@h.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.o0_2
  public static CategoryTitleItemBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent still supplies layout
    // params; the view is added below only on request.
    View root = inflater.inflate(com.dorrivo.notes.R.layout.item_accounting_category_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @h.o0_2
  public static CategoryTitleItemBinding bind(@h.o0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The label block lets every lookup share one failure path that reports the id that was
    // missing.
    missingId: {
      // The id comes from androidx.media.R, so it must match the id used by the inflated layout.
      id = R.id.title;
      TextView title = e4.c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root of item_accounting_category_title is a ConstraintLayout.
      return new CategoryTitleItemBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
