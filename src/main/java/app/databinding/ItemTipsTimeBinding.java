/*
 * View-binding class for a small item with a cancel ImageView and a tipTime TextView under a
 * ConstraintLayout root, inflated from item_tips_time. inflate creates the view tree, and bind
 * checks that both children exist before it builds the binding. If a child is missing, bind throws
 * a NullPointerException that names the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class ItemTipsTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView tipTime;

  public ItemTipsTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView tipTime) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tipTime = tipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_tips_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If cancel is missing, the message names cancel even when tipTime is missing too, because
      // the checks stop at the first failure.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tipTime;
      TextView tipTime = ViewBindings.findChildViewById(rootView, R.id.tipTime);
      if (tipTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTipsTimeBinding((ConstraintLayout) rootView, cancel, tipTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
