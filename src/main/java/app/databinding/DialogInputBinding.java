package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import e4.b_2;
import e4.c_2;
import h.o0_2;
import h.q0_2;

/**
 * Holds the views of dialog_input. rootView and containView are the same ConstraintLayout.
 */
public final class DialogInputBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final TextView cancel;

  @o0_2
  public final ImageView clearInput;

  @o0_2
  public final ConstraintLayout containView;

  @o0_2
  public final EditText input;

  @o0_2
  public final View inputLine;

  @o0_2
  public final TextView sure;

  @o0_2
  public final TextView title;

  public DialogInputBinding(@o0_2 ConstraintLayout rootView, @o0_2 TextView cancel,
      @o0_2 ImageView clearInput, @o0_2 ConstraintLayout containView,
      @o0_2 EditText input, @o0_2 View inputLine, @o0_2 TextView sure,
      @o0_2 TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearInput = clearInput;
    this.containView = containView;
    this.input = input;
    this.inputLine = inputLine;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogInputBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogInputBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the layout root. parent is added to only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogInputBinding bind(@o0_2 View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Each id assignment comes before its lookup, so after a break the exception names the missing
    // view through getResourceName.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) c_2.a(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clearInput;
      ImageView clearInput = (ImageView) c_2.a(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      // Not looked up, because the root view is the container. The cast throws if the root is not
      // a ConstraintLayout.
      ConstraintLayout containView = (ConstraintLayout) rootView;

      id = R.id.input;
      EditText input = (EditText) c_2.a(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLine;
      View inputLine = c_2.a(rootView, id);
      if (inputLine == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = (TextView) c_2.a(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // title uses androidx.media's ID constant, not the app's.
      id = androidx.media.R.id.title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogInputBinding((ConstraintLayout) rootView, cancel, clearInput, containView,
          input, inputLine, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
