/*
 * Finds the views of the item_todo row layout and keeps them as final fields, using plain view
 * binding without data binding. inflate creates the layout and hands its root to bind. bind looks
 * up each required child by id and either builds the binding or throws with the name of the first
 * missing id. The root ConstraintLayout is stored twice, as rootView for getRoot and as root.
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

public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView directory;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView setTop;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waitUpload;

  public ItemTodoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView directory,
      @NonNull ImageView flag, @NonNull ImageView more, @NonNull ConstraintLayout root,
      @NonNull TextView setTop, @NonNull ImageView state, @NonNull TextView time,
      @NonNull TextView title, @NonNull ImageView waitUpload) {
    this.rootView = rootView;
    this.directory = directory;
    this.flag = flag;
    this.more = more;
    this.root = root;
    this.setTop = setTop;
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
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block before the constructor runs. Lookups go in
    // the order directory, flag, more, setTop, state, time, title, waitUpload, so only the first
    // missing view is reported.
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

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // root is not looked up: it is rootView itself cast to ConstraintLayout, and that cast
      // throws ClassCastException if the layout's root has another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.setTop;
      TextView setTop = ViewBindings.findChildViewById(rootView, id);
      if (setTop == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups returned non-null views.
      return new ItemTodoBinding((ConstraintLayout) rootView, directory, flag, more, root, setTop,
          state, time, title, waitUpload);
    }
    // getResourceName turns the numeric id left by the last lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
