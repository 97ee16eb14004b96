/*
 * Abstract data-binding holder for the fragment_accounting_budget layout. It keeps final
 * references to a CircleProgressView, a RecyclerView, an included no-data layout held as
 * NoDataBinding, a ConstraintLayout and many text, image and divider views. A concrete subclass
 * supplies all of these through one long positional constructor. The static factories inflate or
 * bind the layout by R.layout.fragment_accounting_budget, and the overloads without a component
 * substitute DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.CircleProgressView;

public abstract class FragmentAccountingBudgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final ImageView dateArrowLeft;

  @NonNull
  public final ImageView dateArrowRight;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView hadUsed;

  @NonNull
  public final TextView hadUsedMoney;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView lastAvg;

  @NonNull
  public final TextView lastAvgMoney;

  @NonNull
  public final TextView lastBudget;

  @NonNull
  public final TextView lastBudgetMoney;

  @NonNull
  public final TextView lastBudgetProgressTitle;

  @NonNull
  public final TextView lastDay;

  @NonNull
  public final TextView lastDayCount;

  @NonNull
  public final TextView ledger;

  @NonNull
  public final TextView ledgerTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyUnit;

  /**
   * noDataRoot is the binding of an included layout, so its views are reached through its own
   * fields rather than as one View.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final TextView percent;

  /**
   * progress is the custom CircleProgressView; it is the only custom widget type held here.
   */
  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final View progressOver;

  @NonNull
  public final RecyclerView rcv;

  /**
   * root is passed in like the other views and is separate from the top-level view that getRoot()
   * returns; the two refer to the same view only if the subclass passes the same one.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View titleLine;

  /**
   * Most parameters share the TextView type, so a subclass that swaps two arguments still compiles
   * but wires the wrong views; the call must match this order exactly.
   */
  public FragmentAccountingBudgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, TextView currentDate, ImageView dateArrowLeft,
      ImageView dateArrowRight, TextView edit, ImageView editIcon, TextView hadUsed,
      TextView hadUsedMoney, TextView label, TextView lastAvg, TextView lastAvgMoney,
      TextView lastBudget, TextView lastBudgetMoney, TextView lastBudgetProgressTitle,
      TextView lastDay, TextView lastDayCount, TextView ledger, TextView ledgerTitle, View line,
      TextView money, TextView moneyUnit, NoDataBinding noDataRoot, TextView percent,
      CircleProgressView progress, View progressOver, RecyclerView rcv, ConstraintLayout root,
      View titleLine) {
    // _localFieldCount goes to ViewDataBinding unchanged; the fields below are stored without null
    // checks, so the NonNull markers rely on the subclass passing real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.currentDate = currentDate;
    this.dateArrowLeft = dateArrowLeft;
    this.dateArrowRight = dateArrowRight;
    this.edit = edit;
    this.editIcon = editIcon;
    this.hadUsed = hadUsed;
    this.hadUsedMoney = hadUsedMoney;
    this.label = label;
    this.lastAvg = lastAvg;
    this.lastAvgMoney = lastAvgMoney;
    this.lastBudget = lastBudget;
    this.lastBudgetMoney = lastBudgetMoney;
    this.lastBudgetProgressTitle = lastBudgetProgressTitle;
    this.lastDay = lastDay;
    this.lastDayCount = lastDayCount;
    this.ledger = ledger;
    this.ledgerTitle = ledgerTitle;
    this.line = line;
    this.money = money;
    this.moneyUnit = moneyUnit;
    this.noDataRoot = noDataRoot;
    this.percent = percent;
    this.progress = progress;
    this.progressOver = progressOver;
    this.rcv = rcv;
    this.root = root;
    this.titleLine = titleLine;
  }

  @NonNull
  public static FragmentAccountingBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountingBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the hierarchy comes back detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentAccountingBudgetBinding>inflateInternal(inflater, R.layout.fragment_accounting_budget, null, false, component);
  }

  @NonNull
  public static FragmentAccountingBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a container here gives the inflated root correct layout params, while attachToRoot
    // false leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountingBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountingBudgetBinding>inflateInternal(inflater, R.layout.fragment_accounting_budget, root, attachToRoot, component);
  }

  public static FragmentAccountingBudgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountingBudgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic ViewDataBinding.bind result is cast, so the view passed in must have been
    // inflated from fragment_accounting_budget.
    return (FragmentAccountingBudgetBinding)bind(component, view, R.layout.fragment_accounting_budget);
  }
}
