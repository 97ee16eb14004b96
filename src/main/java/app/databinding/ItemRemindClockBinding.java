/*
 * Holds typed references to the views of the item_remind_clock layout, whose ConstraintLayout root
 * contains icons, text labels, a CircleProgressView and a RecyclerView. The inflate overloads
 * create the view tree and hand it to bind. bind finds every child by ID in a fixed order and
 * throws on the first one it cannot find. The root is exposed twice, as rootView through getRoot
 * and as the root field, and both point at the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.CircleProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRemindClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView log;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView timeRcv;

  @NonNull
  public final TextView title;

  /**
   * Stores the references as given without checking them, while bind is the path that verifies
   * each view exists before calling this.
   */
  public ItemRemindClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completeIcon, @NonNull TextView count, @NonNull ImageView icon,
      @NonNull TextView log, @NonNull CircleProgressView progress, @NonNull ConstraintLayout root,
      @NonNull RecyclerView timeRcv, @NonNull TextView title) {
    this.rootView = rootView;
    this.completeIcon = completeIcon;
    this.count = count;
    this.icon = icon;
    this.log = log;
    this.progress = progress;
    this.root = root;
    this.timeRcv = timeRcv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and the manual
    // addView then attaches the tree, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_remind_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindClockBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run as completeIcon, count, icon, log, progress, timeRcv, title, and the first null
    // breaks out with id still set. If both log and title were missing, the error names log.
    missingId: {
      id = R.id.completeIcon;
      ImageView completeIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // root needs no lookup because it is the root view itself, cast to ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.timeRcv;
      RecyclerView timeRcv = ViewBindings.findChildViewById(rootView, id);
      if (timeRcv == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRemindClockBinding((ConstraintLayout) rootView, completeIcon, count, icon, log,
          progress, root, timeRcv, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
