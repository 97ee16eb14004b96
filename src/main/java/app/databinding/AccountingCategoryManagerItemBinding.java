/*
 * Wraps one inflated category-manager list row and keeps direct references to its icon, its more
 * image and its name text, so callers do not repeat view lookups. Both inflate overloads end in
 * bind. bind finds each child by id under the root and builds the holder, or throws with the name
 * of the first id it could not find. getRoot returns the row's ConstraintLayout for attaching or
 * for returning from an adapter.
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

public final class AccountingCategoryManagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  public AccountingCategoryManagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView more, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountingCategoryManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountingCategoryManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets layout params that suit it. Attaching is left to
    // the next step, so bind always runs on the row itself.
    View root = inflater.inflate(com.dorrivo.notes.R.layout.item_accounting_category_manager,
        parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountingCategoryManagerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The layout's root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new AccountingCategoryManagerItemBinding((ConstraintLayout) rootView, icon, more,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
