/*
 * Declares the data-binding type for the ledger-management screen. It exposes its balance, income,
 * pay and budget texts, remark input, ledger-name row, save button and a nested toolbar binding as
 * final fields. The class is abstract, and every factory method funnels through ViewDataBinding.
 * Each inflate overload reaches the four-argument inflate, which calls inflateInternal. Each bind
 * overload reaches the two-argument bind, which calls the inherited bind. Both use the
 * activity_ledger_manager layout, so the library decides which concrete subclass is returned.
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
import androidx.databinding.ViewDataBinding;

import net.evmedor.androidbaseconfig.widget.edittext.CanScrollEditText;

public abstract class LedgerManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceUnit;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView budgetTitle;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView hideOrShowInfo;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeTitle;

  @NonNull
  public final CanScrollEditText inputRemark;

  @NonNull
  public final TextView ledgerName;

  @NonNull
  public final ImageView ledgerNameArrow;

  @NonNull
  public final TextView ledgerNameTitle;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView save;

  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  public LedgerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView balanceTitle, TextView balanceUnit, ImageView bg,
      TextView budgetTitle, TextView categoryTitle, ImageView hideOrShowInfo, TextView income,
      TextView incomeTitle, CanScrollEditText inputRemark, TextView ledgerName,
      ImageView ledgerNameArrow, TextView ledgerNameTitle, TextView pay, TextView payTitle,
      TextView remarkTitle, ConstraintLayout root, TextView save,
      LayoutToolbarBinding toolbarRoot) {
    // The binding component, root view and local field count go to ViewDataBinding, which uses
    // them to track observed fields and run bindings. The view references are only stored
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.balanceUnit = balanceUnit;
    this.bg = bg;
    this.budgetTitle = budgetTitle;
    this.categoryTitle = categoryTitle;
    this.hideOrShowInfo = hideOrShowInfo;
    this.income = income;
    this.incomeTitle = incomeTitle;
    this.inputRemark = inputRemark;
    this.ledgerName = ledgerName;
    this.ledgerNameArrow = ledgerNameArrow;
    this.ledgerNameTitle = ledgerNameTitle;
    this.pay = pay;
    this.payTitle = payTitle;
    this.remarkTitle = remarkTitle;
    this.root = root;
    this.save = save;
    // toolbarRoot is a binding object rather than a view, so its own fields reach the toolbar's
    // children.
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static LedgerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was set through
    // DataBindingUtil.setDefaultComponent. If none was set, it returns null, which these overloads
    // accept.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LedgerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no parent until a caller
    // adds it.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static LedgerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without a custom component reach the same
    // four-argument path.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LedgerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding the
    // library maps to this layout id. The result is a concrete subclass of this abstract type.
    return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_ledger_manager, root, attachToRoot, component);
  }

  public static LedgerManagerBinding bind(@NonNull View view) {
    // Uses the default component, exactly as the inflate overloads do.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LedgerManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for an already inflated view by layout id. The cast
    // assumes that view was inflated from activity_ledger_manager.
    return (LedgerManagerBinding)bind(component, view, com.dorrivo.notes.R.layout.activity_ledger_manager);
  }
}
