/*
 * Gives typed access to the empty-state layout: an icon, a message text and a refresh text inside
 * a ConstraintLayout. The inflate overloads inflate the layout and pass the view to bind. bind
 * resolves each child by id and returns the binding, or throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorrivo.notes.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final ConstraintLayout layoutRoot;

  public NoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull TextView refresh,
      @NonNull ConstraintLayout root) {
    this.root = rootView;
    this.iconView = icon;
    this.messageText = message;
    this.refreshText = refresh;
    this.layoutRoot = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that adding it to parent is an explicit, separate step.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(com.dorrivo.notes.R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Children are searched in the order icon, message, refresh, and id is updated before each
    // search. If message is absent, the break leaves id at the message resource and the error
    // names it.
    missingId: {
      id = R.id.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.refresh;
      TextView refreshText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The root is reused as layoutRoot, so root and layoutRoot hold the same view. No lookup is
      // made for it.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new NoDataBinding((ConstraintLayout) rootView, iconView, messageText, refreshText,
          layoutRoot);
    }
    // The numeric id is converted to its package:type/entry resource name to make the message
    // readable. Resources.NotFoundException is thrown if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
