/*
 * Holds the views of the item_home_day_todo layout through view binding, with no data binding
 * component. inflate creates the tree and passes its root to bind. bind finds each required child
 * by id in a fixed order and throws on the first one missing; otherwise it builds the instance.
 * getRoot returns the outer ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class ItemHomeDayTodoBinding implements ViewBinding {
  /**
   * Same object as root; bind passes the cast rootView for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView directory;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waitUpload;

  public ItemHomeDayTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView directory, @NonNull ImageView flag, @NonNull ConstraintLayout root,
      @NonNull ImageView state, @NonNull TextView time, @NonNull TextView title,
      @NonNull ImageView waitUpload) {
    this.rootView = rootView;
    this.directory = directory;
    this.flag = flag;
    this.root = root;
    this.state = state;
    this.time = time;
    this.title = title;
    this.waitUpload = waitUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDayTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDayTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_day_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order directory, flag, state, time, title, waitUpload, so when
   * several are missing only the earliest is named in the exception.
   */
  @NonNull
  public static ItemHomeDayTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.directory;
      TextView directory = ViewBindings.findChildViewById(rootView, id);
      if (directory == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root comes from a cast, which throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waitUpload;
      ImageView waitUpload = ViewBindings.findChildViewById(rootView, id);
      if (waitUpload == null) {
        break missingId;
      }

      return new ItemHomeDayTodoBinding((ConstraintLayout) rootView, directory, flag, root, state,
          time, title, waitUpload);
    }
    // For example, if directory, flag and state are found but time is not, id holds R.id.time and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
