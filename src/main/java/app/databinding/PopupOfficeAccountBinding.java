/*
 * Holds typed views of the popup_office_account layout: a RelativeLayout root containing a plain
 * view, a ConstraintLayout container, a close image, a QR code image and two text views. Both
 * inflate overloads inflate the layout without attaching, add it to the parent only if asked, and
 * then call bind, which also serves views inflated elsewhere. bind finds each of the six children
 * by id in field order and throws with the resource name of the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class PopupOfficeAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Plain View with no widget type, so only generic View methods apply to it.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView close;

  /**
   * Typed as ConstraintLayout, so the layout element with this id must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView copyName;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView qrCode;

  public PopupOfficeAccountBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull ImageView close, @NonNull ConstraintLayout containView,
      @NonNull TextView copyName, @NonNull TextView message, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.containView = containView;
    this.copyName = copyName;
    this.message = message;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOfficeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view is created with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOfficeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever attachToParent says, so bind always receives the popup's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.popup_office_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOfficeAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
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

      id = R.id.containView;
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.copyName;
      TextView copyName = ViewBindings.findChildViewById(rootView, id);
      if (copyName == null) {
        break missingId;
      }

      // Uses the fully qualified R class, the same one imported above, so this id equals a short
      // R.id.message reference.
      id = com.dorrivo.notes.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; a different type
      // throws ClassCastException here, not the missing-view exception.
      return new PopupOfficeAccountBinding((RelativeLayout) rootView, background, close,
          containView, copyName, message, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
