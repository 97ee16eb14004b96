/*
 * Finds the views of the popup_bottom_single_check layout and keeps them as final fields, using
 * plain view binding without data binding. inflate creates the layout and passes its root to bind.
 * bind looks up six required children by id and either builds the binding or throws with the name
 * of the first missing id. The root is held as a RelativeLayout and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class PopupBottomSingleCheckBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView title;

  public PopupBottomSingleCheckBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull TextView cancel, @NonNull ConstraintLayout containView, @NonNull View line,
      @NonNull RecyclerView rcv, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.containView = containView;
    this.line = line;
    this.rcv = rcv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomSingleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the popup's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomSingleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind receives the layout's own
    // root. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_bottom_single_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomSingleCheckBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor. Lookups go in the
    // order background, cancel, containView, line, rcv, title, so only the first missing view is
    // named.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.containView;
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new PopupBottomSingleCheckBinding((RelativeLayout) rootView, background, cancel,
          containView, line, rcv, title);
    }
    // getResourceName turns the id from the last lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
