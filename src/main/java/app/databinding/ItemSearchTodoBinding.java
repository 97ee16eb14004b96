/*
 * View binding for item_search_todo: inflate builds the tree from that layout, and bind resolves
 * five required children (three TextViews, an ImageView and a RichTextView) and wraps them with
 * the root ConstraintLayout. bind checks them in a fixed order and stops at the first missing one.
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

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public final class ItemSearchTodoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView directory;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView time;

  @NonNull
  public final RichTextView title;

  public ItemSearchTodoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView directory,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView time,
      @NonNull RichTextView title) {
    this.root = rootView;
    this.directory = directory;
    this.icon = icon;
    this.label = label;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_search_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTodoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of the
    // labelled block it still holds the failing id. For example, if directory and icon are found
    // but label is not, the exception names R.id.label, and time and title are never searched.
    int id;
    missingId: {
      id = R.id.directory;
      TextView directory = ViewBindings.findChildViewById(rootView, id);
      if (directory == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a ConstraintLayout.
      return new ItemSearchTodoBinding((ConstraintLayout) rootView, directory, icon, label, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
