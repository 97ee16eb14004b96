/*
 * Typed references to the views of the popup_home_todo layout, rooted at a RelativeLayout. inflate
 * builds the tree unattached, attaches it by hand if asked, and passes the root to bind. bind
 * finds each required child by id in a fixed order and either returns a binding or throws an
 * exception naming the first missing id. The child under noDataRoot is wrapped in its own
 * NoDataBinding before the remaining lookups run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class HomeTodoPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView createNew;

  /**
   * Nested binding made by NoDataBinding.bind from the view found under R.id.noDataRoot.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public HomeTodoPopupBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull ImageView close, @NonNull ConstraintLayout containView,
      @NonNull TextView createNew, @NonNull NoDataBinding noDataRoot,
      @NonNull RecyclerView rcv, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.containView = containView;
    this.createNew = createNew;
    this.noDataRoot = noDataRoot;
    this.rcv = rcv;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTodoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTodoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the popup root; with true the inflater would
    // return parent, and bind would look for children in the wrong tree.
    View root = inflater.inflate(R.layout.popup_home_todo, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTodoPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Unlike the dialog binding, containView here is a separate child found by id, not the root
      // itself.
      id = R.id.containView;
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.createNew;
      TextView createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.noDataRoot;
      View noDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (noDataRoot == null) {
        break missingId;
      }
      // Any exception thrown inside NoDataBinding.bind propagates from here, before rcv and the
      // later ids are checked.
      NoDataBinding bindingNoDataRoot = NoDataBinding.bind(noDataRoot);

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child is found, so a wrong root type shows
      // as ClassCastException rather than a missing-id error.
      return new HomeTodoPopupBinding((RelativeLayout) rootView, background, close, containView,
          createNew, bindingNoDataRoot, rcv, subTitle, title);
    }
    // If only subTitle is missing, the break skips the constructor and id still holds
    // R.id.subTitle, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
