/*
 * Holds typed references to the views of the item_accounting_date layout: a ConstraintLayout root,
 * a date text, income and pay icons and their two money texts. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and either returns a binding holding all five
 * children or throws, naming the first id it could not find.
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

public final class ItemAccountingDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView income;

  @NonNull
  public final TextView incomeMoney;

  @NonNull
  public final ImageView pay;

  @NonNull
  public final TextView payMoney;

  public ItemAccountingDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ImageView income, @NonNull TextView incomeMoney, @NonNull ImageView pay,
      @NonNull TextView payMoney) {
    this.rootView = rootView;
    this.date = date;
    this.income = income;
    this.incomeMoney = incomeMoney;
    this.pay = pay;
    this.payMoney = payMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountingDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no ViewGroup to build the root's layout params
    // from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the item root itself, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_accounting_date, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountingDateBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.income;
      ImageView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.incomeMoney;
      TextView incomeMoney = ViewBindings.findChildViewById(rootView, id);
      if (incomeMoney == null) {
        break missingId;
      }

      id = R.id.pay;
      ImageView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payMoney;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemAccountingDateBinding((ConstraintLayout) rootView, date, income, incomeMoney,
          pay, payMoney);
    }
    // Reached only through a break, with id holding the lookup that failed, for example
    // R.id.income when date was found but income was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
