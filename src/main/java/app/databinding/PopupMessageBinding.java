package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import e4.b_2;
import e4.c_2;
import h.o0_2;
import h.q0_2;

/**
 * Holds the views of popup_message. The final cast requires the root to be a RelativeLayout.
 */
public final class PopupMessageBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final View background;

  @o0_2
  public final TextView cancel;

  @o0_2
  public final ImageView close;

  @o0_2
  public final ConstraintLayout containView;

  @o0_2
  public final TextView message;

  @o0_2
  public final TextView sure;

  @o0_2
  public final TextView title;

  public PopupMessageBinding(@o0_2 RelativeLayout rootView, @o0_2 View background,
      @o0_2 TextView cancel, @o0_2 ImageView close, @o0_2 ConstraintLayout containView,
      @o0_2 TextView message, @o0_2 TextView sure, @o0_2 TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.close = close;
    this.containView = containView;
    this.message = message;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PopupMessageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PopupMessageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind receives the layout root rather than the parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PopupMessageBinding bind(@o0_2 View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Lookups stop at the first missing child, and id still holds that child's ID. getResourceName
    // turns it into text such as "package:id/sure" for the exception.
    missingId: {
      id = R.id.background;
      View background = c_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) c_2.a(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) c_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.containView;
      ConstraintLayout containView = (ConstraintLayout) c_2.a(rootView, id);
      if (containView == null) {
        break missingId;
      }

      // message and title use ID constants from the glide and androidx.media R classes, so the
      // views must carry those ID values.
      id = com.bumptech.glide.R.id.message;
      TextView message = (TextView) c_2.a(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = (TextView) c_2.a(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupMessageBinding((RelativeLayout) rootView, background, cancel, close,
          containView, message, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
