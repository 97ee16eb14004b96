/*
 * Gives typed access to the views of the dialog_input layout, whose root is a ConstraintLayout.
 * Both inflate overloads end in bind. bind looks each child up under the root and builds the
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clearInput;

  /**
   * Same object as rootView; bind takes it from the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final EditText input;

  @NonNull
  public final View inputLine;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  public DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView clearInput, @NonNull ConstraintLayout containView,
      @NonNull EditText input, @NonNull View inputLine, @NonNull TextView sure,
      @NonNull TextView title) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout parameters apply, but never attaches here. The view is
    // added below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clearInput;
      ImageView clearInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      // The root itself serves as containView, so no lookup or missing-id check is made for it.
      ConstraintLayout containView = (ConstraintLayout) rootView;

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLine;
      View inputLine = ViewBindings.findChildViewById(rootView, id);
      if (inputLine == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogInputBinding((ConstraintLayout) rootView, cancel, clearInput, containView,
          input, inputLine, sure, title);
    }
    // Reached only by a break from the block above, with id still holding the failed lookup.
    // getResourceName gives the package-qualified name, so the message shows which id was absent
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
