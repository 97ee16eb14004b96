/*
 * Holds typed references to the views of the dialog_time_picker layout: the cancel and sure
 * labels, the title, two divider views and the date-time picker. Callers get an instance from
 * inflate, which inflates the layout and passes it to bind, or by calling bind on a root that
 * already exists. bind finds each child by id in a fixed order, then either builds the binding or
 * throws naming the first id it could not find. The root ConstraintLayout is stored twice, as root
 * and as containView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.pickerview.date_time.DateTimePickerView;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final View funcLine;

  @NonNull
  public final View line;

  @NonNull
  public final DateTimePickerView picker;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  public DialogTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ConstraintLayout containView, @NonNull View funcLine, @NonNull View line,
      @NonNull DateTimePickerView picker, @NonNull TextView sure, @NonNull TextView title) {
    this.root = rootView;
    this.cancel = cancel;
    this.containView = containView;
    this.funcLine = funcLine;
    this.line = line;
    this.picker = picker;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params and attaching is done below. With
    // attachToParent true, addView is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup fails and the block is left, id still names
    // that view. For example, if cancel is found but funcLine is absent, the message reports
    // funcLine.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // No lookup is made here: containView is the root itself, cast to ConstraintLayout, so it
      // cannot be missing once the cast succeeds.
      ConstraintLayout containView = (ConstraintLayout) rootView;

      id = R.id.funcLine;
      View funcLine = ViewBindings.findChildViewById(rootView, id);
      if (funcLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.picker;
      DateTimePickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTimePickerBinding((ConstraintLayout) rootView, cancel, containView, funcLine,
          line, picker, sure, title);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
