/*
 * Holds typed references to the views of one item_clock_list row: day and date labels, an icon,
 * percent text and a progress bar, a status label, a rich-text title and an upload indicator.
 * inflate creates the row and passes it to bind, while bind alone serves a row view that already
 * exists. bind looks up eight children by id in a fixed order and throws naming the first one that
 * is absent. The root ConstraintLayout appears twice, as rootView and as root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public final class ItemClockListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clockDay;

  @NonNull
  public final TextView foreverOrStartDateTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView status;

  @NonNull
  public final RichTextView title;

  @NonNull
  public final ImageView waitUpload;

  /**
   * Accepts views that are already resolved and performs no checks; bind is the path that ensures
   * every argument is non-null.
   */
  public ItemClockListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clockDay,
      @NonNull TextView foreverOrStartDateTime, @NonNull ImageView icon,
      @NonNull TextView percent, @NonNull ProgressBar progress, @NonNull ConstraintLayout root,
      @NonNull TextView status, @NonNull RichTextView title, @NonNull ImageView waitUpload) {
    this.rootView = rootView;
    this.clockDay = clockDay;
    this.foreverOrStartDateTime = foreverOrStartDateTime;
    this.icon = icon;
    this.percent = percent;
    this.progress = progress;
    this.root = root;
    this.status = status;
    this.title = title;
    this.waitUpload = waitUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though it is not attached here. With attachToParent
    // true, parent.addView is called, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_clock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failure leaves the labelled block with id naming that view,
    // and the message after the block reports the first missing child. For example, if progress is
    // present but status is not, status is named.
    missingId: {
      id = R.id.clockDay;
      TextView clockDay = ViewBindings.findChildViewById(rootView, id);
      if (clockDay == null) {
        break missingId;
      }

      id = R.id.foreverOrStartDateTime;
      TextView foreverOrStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (foreverOrStartDateTime == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView cast to ConstraintLayout; a root of any other
      // type makes this cast throw ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waitUpload;
      ImageView waitUpload = ViewBindings.findChildViewById(rootView, id);
      if (waitUpload == null) {
        break missingId;
      }

      return new ItemClockListBinding((ConstraintLayout) rootView, clockDay, foreverOrStartDateTime,
          icon, percent, progress, root, status, title, waitUpload);
    }
    // getResourceName converts the id left by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
