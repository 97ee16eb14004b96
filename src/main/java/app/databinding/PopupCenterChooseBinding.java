/*
 * Holds the views of a centered choice popup: a background view, a ConstraintLayout content area
 * and a list, all under a RelativeLayout root. Inflation hands the new root to bind. bind finds
 * the three children in order and either builds the holder or throws with the name of the first id
 * it did not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class PopupCenterChooseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView list;

  /**
   * The containView argument fills contentView and rcv fills list, so field names differ from the
   * ids.
   */
  public PopupCenterChooseBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout containView, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.background = background;
    this.contentView = containView;
    this.list = rcv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCenterChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the popup root itself, with layout params taken
    // from the parent when one is given.
    View root = inflater.inflate(R.layout.popup_center_choose, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCenterChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.containView;
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, not ConstraintLayout. A layout with any other
      // root type fails with ClassCastException.
      return new PopupCenterChooseBinding((RelativeLayout) rootView, background, containView, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
