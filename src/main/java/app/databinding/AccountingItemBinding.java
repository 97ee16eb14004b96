/*
 * Holds typed references to the views of the accounting list item layout, built either by
 * inflating that layout or by binding an existing view tree. Both inflate overloads end in bind,
 * which looks up each required child by id. If any is absent, bind throws a NullPointerException
 * naming the first one missing. The rootView and root fields both point at the same
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public final class AccountingItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RichTextView description;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ledger;

  @NonNull
  public final TextView money;

  @NonNull
  public final RichTextView name;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView time;

  public AccountingItemBinding(@NonNull ConstraintLayout rootView, @NonNull RichTextView description,
      @NonNull Barrier endBarrier, @NonNull ImageView icon, @NonNull TextView ledger,
      @NonNull TextView money, @NonNull RichTextView name, @NonNull ConstraintLayout root,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.description = description;
    this.endBarrier = endBarrier;
    this.icon = icon;
    this.ledger = ledger;
    this.money = money;
    this.name = name;
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params;
    // attaching is then done by addView only when requested.
    View root = inflater.inflate(R.layout.item_accounting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first view that was not found.
    missingId: {
      id = R.id.description;
      RichTextView description = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.icon;
      ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ledger;
      TextView ledger = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ledger == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root field needs no lookup: it is the passed view itself, and a view that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = com.dorrivo.notes.R.id.time;
      TextView time = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new AccountingItemBinding((ConstraintLayout) rootView, description, endBarrier, icon,
          ledger, money, name, root, time);
    }
    // Turns the missing id into its resource name, so the exception names the absent view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
