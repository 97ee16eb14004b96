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

import h.o0_2;
import h.q0_2;

import net.evmedor.androidbaseconfig.widget.DraggableImageView;

/**
 * Binding for the frg_accounting layout: collapsing app bar with expanded and collapsed money
 * totals, budget progress, date tabs, a refreshable list and an included search binding.
 */
public abstract class FrgAccountingBinding extends ViewDataBinding {
  @o0_2
  public final TextView accountManagement;

  @o0_2
  public final AppBarLayout appBar;

  @o0_2
  public final TextView balanceMoney;

  @o0_2
  public final DraggableImageView buildAccounting;

  @o0_2
  public final Toolbar collapsedPinToolbar;

  @o0_2
  public final CollapsingToolbarLayout collapsedToolbar;

  @o0_2
  public final CoordinatorLayout coordinatorLayout;

  @o0_2
  public final TextView customFirstDay;

  @o0_2
  public final ImageView hideOrShowInfo;

  @o0_2
  public final TextView historyBill;

  @o0_2
  public final TextView incomeCollapsed;

  @o0_2
  public final TextView incomeMoney;

  @o0_2
  public final TextView incomeMoneyCollapsed;

  @o0_2
  public final TextView lastBudgetMoney;

  @o0_2
  public final TextView lastBudgetProgressTitle;

  @o0_2
  public final TextView ledger;

  @o0_2
  public final TextView month;

  @o0_2
  public final NoCircleView noCircleView;

  @o0_2
  public final TextView order;

  @o0_2
  public final ImageView orderIcon;

  @o0_2
  public final TextView pay;

  @o0_2
  public final TextView payCollapsed;

  @o0_2
  public final TextView payMoney;

  @o0_2
  public final TextView payMoneyCollapsed;

  @o0_2
  public final TextView payMoneyUnit;

  @o0_2
  public final TextView percent;

  @o0_2
  public final CircleProgressView progress;

  @o0_2
  public final View progressOver;

  @o0_2
  public final RecyclerView rcv;

  @o0_2
  public final CustomSmartRefreshLayout refreshLayout;

  /**
   * This field is a view from the layout that is named root; it is separate from the root view
   * passed to the superclass as _root.
   */
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final ConstraintLayout scrollableSpace;

  /**
   * This field is the binding of an included layout rather than a single view, so its own views
   * are reached through it.
   */
  @o0_2
  public final SearchRootBinding searchRoot;

  @o0_2
  public final TextView setBudget;

  @o0_2
  public final TextView statistics;

  @o0_2
  public final View statusBar;

  @o0_2
  public final TextView tabActMonth;

  @o0_2
  public final TextView tabFirstDate;

  @o0_2
  public final TextView tabForthDate;

  @o0_2
  public final TextView tabSecondDate;

  @o0_2
  public final TextView tabThirdDate;

  @o0_2
  public final TextView tabWorkMonth;

  @o0_2
  public final ImageView topBg;

  /**
   * The argument order must match the field order the binding framework passes; the appBarLayout
   * parameter fills the appBar field.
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
    // The superclass receives the root view and local field count before the view fields are
    // assigned.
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

  @o0_2
  public static FrgAccountingBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component from v1.j_2.i() and creates the view without a parent.
    return inflate(inflater, v1.j_2.i());
  }

  @o0_2
  public static FrgAccountingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, v1.j_2.i());
  }

  @o0_2
  @Deprecated
  public static FrgAccountingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    // The cast holds only because this layout resource is the one this class is bound to.
    return (FrgAccountingBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.frg_accounting, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static FrgAccountingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (FrgAccountingBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.frg_accounting, null, false, bindingComponent);
  }

  public static FrgAccountingBinding bind(@o0_2 View view) {
    // Binds a view that has already been inflated from this layout, using the default binding
    // component.
    return bind(view, v1.j_2.i());
  }

  @Deprecated
  public static FrgAccountingBinding bind(@o0_2 View view, @q0_2 Object bindingComponent) {
    // The view must come from frg_accounting; the layout id is passed so the matching binding is
    // built.
    return (FrgAccountingBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.frg_accounting);
  }
}
