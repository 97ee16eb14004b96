/*
 * Binds the popup_toast layout, a RelativeLayout root with a background View, a ConstraintLayout
 * container and a TextView. Inflation leads to bind, which looks up the three children in order
 * and either returns the binding or throws with the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView customToast;

  public PopupToastBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout containView, @NonNull TextView customToast) {
    this.rootView = rootView;
    this.background = background;
    this.containView = containView;
    this.customToast = customToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params, and addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupToastBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set again before each lookup, so a break leaves it on the missing view. If background
    // is found but containView is not, the message names containView.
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

      id = R.id.customToast;
      TextView customToast = ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with a different root type throws
      // ClassCastException.
      return new PopupToastBinding((RelativeLayout) rootView, background, containView, customToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
