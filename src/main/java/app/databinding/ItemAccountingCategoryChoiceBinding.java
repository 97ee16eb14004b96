/*
 * Holds the views of the item_accounting_category_choice layout through view binding, without any
 * data binding component. inflate creates the tree and hands its root to bind. bind looks up each
 * required child by id and throws if one is absent; otherwise it builds the instance. getRoot then
 * returns the outer ConstraintLayout.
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
import com.dorrivo.notes.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountingCategoryChoiceBinding implements ViewBinding {
  /**
   * rootView and root end up as the same ConstraintLayout, since bind passes the cast rootView for
   * both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView selectFlag;

  public ItemAccountingCategoryChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull ConstraintLayout root,
      @NonNull ImageView selectFlag) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.root = root;
    this.selectFlag = selectFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountingCategoryChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountingCategoryChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding happens on the next line, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(com.dorrivo.notes.R.layout.item_accounting_category_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountingCategoryChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself, so the root is obtained by
      // casting; a layout whose root is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = com.dorrivo.notes.R.id.selectFlag;
      ImageView selectFlag = ViewBindings.findChildViewById(rootView, id);
      if (selectFlag == null) {
        break missingId;
      }

      return new ItemAccountingCategoryChoiceBinding((ConstraintLayout) rootView, icon, name, root,
          selectFlag);
    }
    // For example, with icon found but name absent, id still holds R.id.name, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
