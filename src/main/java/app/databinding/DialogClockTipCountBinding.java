/*
 * Binds the dialog_clock_tip_count layout to typed fields with plain view binding, so there are no
 * variables and no observation. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and then hands the view to bind. bind resolves each required child by
 * id in a fixed order. It either returns a complete binding or throws, naming the first id it
 * could not find.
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

public final class DialogClockTipCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView count;

  @NonNull
  public final View countLine;

  @NonNull
  public final ImageView discount;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  public DialogClockTipCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView cancel, @NonNull View centerLine,
      @NonNull ConstraintLayout containView, @NonNull TextView count, @NonNull View countLine,
      @NonNull ImageView discount, @NonNull ImageView increase, @NonNull TextView sure,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView title,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.centerLine = centerLine;
    this.containView = containView;
    this.count = count;
    this.countLine = countLine;
    this.discount = discount;
    this.increase = increase;
    this.sure = sure;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockTipCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockTipCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, while the parent is still used
    // to build layout params, and the addView below does the attaching. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clock_tip_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockTipCountBinding bind(@NonNull View rootView) {
    // This holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return and
    // falling through to the throw below.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // containView is not looked up by id; it is the root itself cast to ConstraintLayout, so
      // containView and rootView refer to the same object. A root of any other type fails here
      // with ClassCastException.
      ConstraintLayout containView = (ConstraintLayout) rootView;

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countLine;
      View countLine = ViewBindings.findChildViewById(rootView, id);
      if (countLine == null) {
        break missingId;
      }

      id = R.id.discount;
      ImageView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new DialogClockTipCountBinding((ConstraintLayout) rootView, bottomLine, cancel,
          centerLine, containView, count, countLine, discount, increase, sure, tip1, tip2, title,
          unit);
    }
    // Example: if count is absent, id still holds R.id.count at the break, and getResourceName
    // returns its full package:id/count style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
