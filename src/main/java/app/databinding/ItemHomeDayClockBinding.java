/*
 * View-binding class for a list item with a ConstraintLayout root holding three ImageViews, a
 * count and a title TextView, a CircleProgressView and a RecyclerView. The static inflate methods
 * create the view tree from item_home_day_clock and pass it to bind. bind resolves seven child
 * views by id in a fixed order and builds the binding only if every one of them is present. The
 * root layout is held in both rootView and root, and getRoot returns rootView.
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
import com.dorrivo.notes.widget.CircleProgressView;

public final class ItemHomeDayClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleProgressView progress;

  /**
   * This is the same object as rootView, because bind passes the cast root view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView timeRcv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waitUpload;

  public ItemHomeDayClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completeIcon, @NonNull TextView count, @NonNull ImageView icon,
      @NonNull CircleProgressView progress, @NonNull ConstraintLayout root,
      @NonNull RecyclerView timeRcv, @NonNull TextView title, @NonNull ImageView waitUpload) {
    this.rootView = rootView;
    this.completeIcon = completeIcon;
    this.count = count;
    this.icon = icon;
    this.progress = progress;
    this.root = root;
    this.timeRcv = timeRcv;
    this.title = title;
    this.waitUpload = waitUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDayClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDayClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; with attachToParent true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_day_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDayClockBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in constructor order, and id is updated before each lookup so the thrown message
    // names the first child not found. For example, with completeIcon and count present but icon
    // absent, it reports the icon id.
    missingId: {
      id = R.id.completeIcon;
      ImageView completeIcon = ViewBindings.findChildViewById(rootView, R.id.completeIcon);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, com.dorrivo.notes.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // root needs no lookup: the item's root itself fills that field, placed here to match the
      // constructor's parameter order.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.timeRcv;
      RecyclerView timeRcv = ViewBindings.findChildViewById(rootView, R.id.timeRcv);
      if (timeRcv == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, com.dorrivo.notes.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.waitUpload;
      ImageView waitUpload = ViewBindings.findChildViewById(rootView, R.id.waitUpload);
      if (waitUpload == null) {
        break missingId;
      }

      return new ItemHomeDayClockBinding((ConstraintLayout) rootView, completeIcon, count, icon,
          progress, root, timeRcv, title, waitUpload);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; bind
    // throws rather than return a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
