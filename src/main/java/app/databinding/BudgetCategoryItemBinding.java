/*
 * Keeps direct references to the child views of the item_budget_category layout, so callers can
 * use them without repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by ID in a fixed order and throws on the first one it
 * cannot find. getRoot then returns the same ConstraintLayout that bind was given.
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

public final class BudgetCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView eachMoney;

  @NonNull
  public final TextView hadUsedAndLast;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  public BudgetCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eachMoney, @NonNull TextView hadUsedAndLast, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.eachMoney = eachMoney;
    this.hadUsedAndLast = hadUsedAndLast;
    this.icon = icon;
    this.name = name;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's XML
    // layout attributes take effect only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_budget_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking the result, so breaking out of this labeled
    // block leaves id naming the first missing view for the error below.
    missingId: {
      id = R.id.eachMoney;
      TextView eachMoney = ViewBindings.findChildViewById(rootView, id);
      if (eachMoney == null) {
        break missingId;
      }

      id = R.id.hadUsedAndLast;
      TextView hadUsedAndLast = ViewBindings.findChildViewById(rootView, id);
      if (hadUsedAndLast == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BudgetCategoryItemBinding((ConstraintLayout) rootView, eachMoney, hadUsedAndLast,
          icon, name, progress);
    }
    // getResourceName turns the numeric ID into its resource name, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
