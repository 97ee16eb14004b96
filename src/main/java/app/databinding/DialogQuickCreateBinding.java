/*
 * View binding for the quick-create dialog layout. It finds the cancel and complete texts, the
 * directory text, the flag image and the input field by ID, and throws if any of them is absent.
 * Both inflate forms end in bind, which either returns a fully populated instance or throws, so no
 * field of a constructed instance obtained through bind is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class DialogQuickCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView directory;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final EditText input;

  public DialogQuickCreateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView complete, @NonNull ConstraintLayout containView,
      @NonNull TextView directory, @NonNull ImageView flag, @NonNull EditText input) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.complete = complete;
    this.containView = containView;
    this.directory = directory;
    this.flag = flag;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the new root, and attaches afterwards. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_quick_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking the result, so breaking out of this block
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = (TextView) ViewBindings.findChildViewById(rootView, R.id.complete);
      if (complete == null) {
        break missingId;
      }

      // containView is the root itself, so no lookup is needed and it cannot be missing.
      ConstraintLayout containView = (ConstraintLayout) rootView;

      id = R.id.directory;
      TextView directory = (TextView) ViewBindings.findChildViewById(rootView, R.id.directory);
      if (directory == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flag);
      if (flag == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, R.id.input);
      if (input == null) {
        break missingId;
      }

      return new DialogQuickCreateBinding((ConstraintLayout) rootView, cancel, complete,
          containView, directory, flag, input);
    }
    // Reached only through a break. For example, if the flag view is absent, id still holds
    // R.id.flag and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
