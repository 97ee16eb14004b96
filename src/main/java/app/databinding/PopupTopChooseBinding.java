/*
 * Binds the popup_top_choose layout: a ConstraintLayout root holding a background View and a
 * RecyclerView. inflate creates the tree and bind checks that both children exist, otherwise
 * throwing with the missing id's name. The root is stored twice, as rootView and as root, and both
 * refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class PopupTopChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final RecyclerView containView;

  /**
   * Same object as rootView; it comes from the root itself rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  public PopupTopChooseBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull RecyclerView containView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.background = background;
    this.containView = containView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the attach can be done explicitly below while parent
    // still supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_top_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopChooseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If background is absent, the block exits at once with id equal to R.id.background, and
    // containView is never searched.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.containView;
      RecyclerView containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      // Cast rather than looked up, so only background and containView can trigger the
      // missing-view error. A non-ConstraintLayout root throws ClassCastException here instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new PopupTopChooseBinding((ConstraintLayout) rootView, background, containView, root);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
