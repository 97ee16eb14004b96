/*
 * Typed references to the six text views of the item_vip_order_list layout, whose root is a
 * ConstraintLayout. inflate builds the row unattached, adds it to the parent if asked, and passes
 * the root to bind. bind looks up each text view by id and either builds the binding or throws an
 * exception naming the first missing id. The ids use underscore names such as tv_money, while the
 * fields drop the prefix.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class VipOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final TextView periodOfValidity;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Parameters arrive with a tv prefix and go by position into fields without it; for example,
   * tvMoney becomes money.
   */
  public VipOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderNum, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPeriodOfValidity, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.money = tvMoney;
    this.orderNum = tvOrderNum;
    this.payMethod = tvPayMethod;
    this.periodOfValidity = tvPeriodOfValidity;
    this.status = tvStatus;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for the
    // parent's type, without adding the row to it.
    View root = inflater.inflate(R.layout.item_vip_order_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOrderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent id in this sequence is the one reported.
      id = R.id.tv_money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.tv_period_of_validity;
      TextView periodOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (periodOfValidity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new VipOrderItemBinding((ConstraintLayout) rootView, money, orderNum, payMethod,
          periodOfValidity, status, title);
    }
    // For example, a row lacking tv_status passes the first four checks and breaks with id equal
    // to R.id.tv_status, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
