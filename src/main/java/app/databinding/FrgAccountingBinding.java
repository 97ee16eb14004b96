/*
 * Gives typed access to the forty-three views of the frg_accounting layout. These include a
 * CoordinatorLayout with an AppBarLayout, CollapsingToolbarLayout and Toolbar, a refresh layout
 * around a RecyclerView, progress views, a draggable image view, an included search binding and
 * many text views. Several text views come in pairs whose names differ by a Collapsed suffix. The
 * static inflate overloads supply DataBindingUtil's default component when none is given, then
 * call ViewDataBinding.inflateInternal with this layout's id. The bind overloads do the same
 * through ViewDataBinding.bind, and both cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivo.notes.widget.CircleProgressView;
import com.dorrivo.notes.widget.NoCircleView;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evmedor.androidbaseconfig.widget.DraggableImageView;

public abstract class FrgAccountingBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountManagement;

  /**
   * Filled from the constructor parameter appBarLayout, since the field name and parameter name
   * differ.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balanceMoney;

  /**
   * A DraggableImageView rather than a plain ImageView, so its own API is available without a
   * cast.
   */
  @NonNull
  public final DraggableImageView buildAccounting;

  @NonNull
  public final Toolbar collapsedPinToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsedToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView customFirstDay;

  @NonNull
  public final ImageView hideOrShowInfo;

  @NonNull
  public final TextView historyBill;

  @NonNull
  public final TextView incomeCollapsed;

  @NonNull
  public final TextView incomeMoney;

  @NonNull
  public final TextView incomeMoneyCollapsed;

  @NonNull
  public final TextView lastBudgetMoney;

  @NonNull
  public final TextView lastBudgetProgressTitle;

  @NonNull
  public final TextView ledger;

  @NonNull
  public final TextView month;

  /**
   * Typed as NoCircleView, so its own API is available here without a cast.
   */
  @NonNull
  public final NoCircleView noCircleView;

  @NonNull
  public final TextView order;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payCollapsed;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payMoneyCollapsed;

  @NonNull
  public final TextView payMoneyUnit;

  @NonNull
  public final TextView percent;

  /**
   * Typed as CircleProgressView, so code can use its progress API directly.
   */
  @NonNull
  public final CircleProgressView progress;

  /**
   * A plain View, so only generic View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View progressOver;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout scrollableSpace;

  /**
   * A nested binding for an included layout. Its inner views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final SearchRootBinding searchRoot;

  @NonNull
  public final TextView setBudget;

  @NonNull
  public final TextView statistics;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tabActMonth;

  @NonNull
  public final TextView tabFirstDate;

  /**
   * The field name is spelled tabForthDate. Any code referring to it must use that exact spelling.
   */
  @NonNull
  public final TextView tabForthDate;

  @NonNull
  public final TextView tabSecondDate;

  @NonNull
  public final TextView tabThirdDate;

  @NonNull
  public final TextView tabWorkMonth;

  @NonNull
  public final ImageView topBg;

  /**
   * Forty-three views arrive in declaration order, and the assignment is purely positional. Most
   * are TextViews, so a reordered argument list still compiles but attaches text to the wrong
   * view. Note also that appBarLayout is stored in the field appBar.
   */
  public FrgAccountingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountManagement, AppBarLayout appBarLayout, TextView balanceMoney,
      DraggableImageView buildAccounting, Toolbar collapsedPinToolbar,
      CollapsingToolbarLayout collapsedToolbar, CoordinatorLayout coordinatorLayout,
      TextView customFirstDay, ImageView hideOrShowInfo, TextView historyBill,
      TextView incomeCollapsed, TextView incomeMoney, TextView incomeMoneyCollapsed,
      TextView lastBudgetMoney, TextView lastBudgetProgressTitle, TextView ledger, TextView month,
      NoCircleView noCircleView, TextView order, ImageView orderIcon, TextView pay,
      TextView payCollapsed, TextView payMoney, TextView payMoneyCollapsed, TextView payMoneyUnit,
      TextView percent, CircleProgressView progress, View progressOver, RecyclerView rcv,
      CustomSmartRefreshLayout refreshLayout, ConstraintLayout root,
      ConstraintLayout scrollableSpace, SearchRootBinding searchRoot, TextView setBudget,
      TextView statistics, View statusBar, TextView tabActMonth, TextView tabFirstDate,
      TextView tabForthDate, TextView tabSecondDate, TextView tabThirdDate, TextView tabWorkMonth,
      ImageView topBg) {
    // Only the component, root view and local field count go to ViewDataBinding. Every view
    // reference lives in the fields assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountManagement = accountManagement;
    this.appBar = appBarLayout;
    this.balanceMoney = balanceMoney;
    this.buildAccounting = buildAccounting;
    this.collapsedPinToolbar = collapsedPinToolbar;
    this.collapsedToolbar = collapsedToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.customFirstDay = customFirstDay;
    this.hideOrShowInfo = hideOrShowInfo;
    this.historyBill = historyBill;
    this.incomeCollapsed = incomeCollapsed;
    this.incomeMoney = incomeMoney;
    this.incomeMoneyCollapsed = incomeMoneyCollapsed;
    this.lastBudgetMoney = lastBudgetMoney;
    this.lastBudgetProgressTitle = lastBudgetProgressTitle;
    this.ledger = ledger;
    this.month = month;
    this.noCircleView = noCircleView;
    this.order = order;
    this.orderIcon = orderIcon;
    this.pay = pay;
    this.payCollapsed = payCollapsed;
    this.payMoney = payMoney;
    this.payMoneyCollapsed = payMoneyCollapsed;
    this.payMoneyUnit = payMoneyUnit;
    this.percent = percent;
    this.progress = progress;
    this.progressOver = progressOver;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.scrollableSpace = scrollableSpace;
    this.searchRoot = searchRoot;
    this.setBudget = setBudget;
    this.statistics = statistics;
    this.statusBar = statusBar;
    this.tabActMonth = tabActMonth;
    this.tabFirstDate = tabFirstDate;
    this.tabForthDate = tabForthDate;
    this.tabSecondDate = tabSecondDate;
    this.tabThirdDate = tabThirdDate;
    this.tabWorkMonth = tabWorkMonth;
    this.topBg = topBg;
  }

  @NonNull
  public static FrgAccountingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent() and creates the view without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgAccountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless set via
    // DataBindingUtil.setDefaultComponent, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgAccountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the frg_accounting layout id maps to this binding class.
    return (FrgAccountingBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.frg_accounting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FrgAccountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned view is unattached.
    return (FrgAccountingBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.frg_accounting, null, false, bindingComponent);
  }

  public static FrgAccountingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgAccountingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding already associated with a view inflated from frg_accounting, or creates
    // one for it.
    return (FrgAccountingBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.frg_accounting);
  }
}
