/*
 * Holds the views of the custom-day accounting dialog: title, description, tip, a list, cancel,
 * confirm and close controls, and two divider lines. Inflating goes through the inflater into
 * bind. bind looks up nine children under the root in a fixed order and either returns the filled
 * holder or throws with the resource name of the first missing one. Callers then reach each
 * control through the final fields and use getRoot() as the dialog content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class CustomDayDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  /**
   * Parameters follow the layout ids, but some fields have other names: cancel goes to
   * cancelButton, rcv to list and sure to confirmButton.
   */
  public CustomDayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView cancel, @NonNull ImageView closeIcon, @NonNull TextView description,
      @NonNull RecyclerView rcv, @NonNull TextView sure, @NonNull TextView tip,
      @NonNull TextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancelButton = cancel;
    this.closeIcon = closeIcon;
    this.description = description;
    this.list = rcv;
    this.confirmButton = sure;
    this.tip = tip;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params follow the parent while bind
    // still works on the dialog root itself.
    View root = inflater.inflate(R.layout.dialog_accounting_custom_day, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDayDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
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

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The list field is found through the rcv id.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The confirm control is found through the sure id.
      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new CustomDayDialogBinding((ConstraintLayout) rootView, bottomLine, cancel, closeIcon,
          description, rcv, sure, tip, title, topLine);
    }
    // getResourceName turns the failing int id into its package-qualified name, so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
