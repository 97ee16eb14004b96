/*
 * Exposes the twenty views of the fragment_accounting_statistics layout as final fields: many text
 * views, image views, two plain Views, a RecyclerView, a ConstraintLayout and a
 * CircleProgressView. Static factories either inflate that layout or bind to an existing view of
 * it. They form two chains. The one- and three-argument inflate methods add DataBindingUtil's
 * default component and delegate to deprecated overloads that call
 * ViewDataBinding.inflateInternal. bind(View) delegates to bind(View, Object), which calls
 * ViewDataBinding.bind. Each chain casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.widget.CircleProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentAccountingStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView avgPay;

  @NonNull
  public final TextView avgPayTitle;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

  /**
   * Typed as a plain View, so only View methods such as visibility and layout parameters are
   * available without a cast.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final ImageView dateArrowLeft;

  @NonNull
  public final ImageView dateArrowRight;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeTitle;

  @NonNull
  public final TextView ledger;

  @NonNull
  public final ImageView ledgerIcon;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final View progressOver;

  @NonNull
  public final RecyclerView rcv;

  /**
   * The inflate parameter also named root is the parent ViewGroup passed to inflation and is
   * unrelated to this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView totalComplete;

  @NonNull
  public final TextView totalPercent;

  @NonNull
  public final CircleProgressView totalProgress;

  /**
   * Twenty views arrive in declaration order and are assigned one-to-one. Because most share the
   * TextView type, a reordered argument list still compiles but puts text into the wrong view.
   */
  public FragmentAccountingStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView avgPay, TextView avgPayTitle, TextView balance,
      TextView balanceTitle, View bottomSpace, TextView currentDate, ImageView dateArrowLeft,
      ImageView dateArrowRight, TextView income, TextView incomeTitle, TextView ledger,
      ImageView ledgerIcon, TextView pay, TextView payTitle, View progressOver, RecyclerView rcv,
      ConstraintLayout root, TextView totalComplete, TextView totalPercent,
      CircleProgressView totalProgress) {
    // Only the component, root view and local field count reach ViewDataBinding. The views are
    // held solely by the fields assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.avgPay = avgPay;
    this.avgPayTitle = avgPayTitle;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.bottomSpace = bottomSpace;
    this.currentDate = currentDate;
    this.dateArrowLeft = dateArrowLeft;
    this.dateArrowRight = dateArrowRight;
    this.income = income;
    this.incomeTitle = incomeTitle;
    this.ledger = ledger;
    this.ledgerIcon = ledgerIcon;
    this.pay = pay;
    this.payTitle = payTitle;
    this.progressOver = progressOver;
    this.rcv = rcv;
    this.root = root;
    this.totalComplete = totalComplete;
    this.totalPercent = totalPercent;
    this.totalProgress = totalProgress;
  }

  @NonNull
  public static FragmentAccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent() and creates the view without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent, and forwards the other arguments.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the fragment_accounting_statistics id mapping to this binding type.
    return (FragmentAccountingStatisticsBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_accounting_statistics, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentAccountingStatisticsBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_accounting_statistics, null, false, bindingComponent);
  }

  public static FragmentAccountingStatisticsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountingStatisticsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from fragment_accounting_statistics, creating it if
    // the view has none yet.
    return (FragmentAccountingStatisticsBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.fragment_accounting_statistics);
  }
}
