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

import h.o0_2;
import h.q0_2;

/**
 * Binding for the fragment_accounting_statistics layout: totals with titles, date arrows, ledger
 * row, progress circle and a list.
 */
public abstract class FragmentAccountingStatisticsBinding extends ViewDataBinding {
  @o0_2
  public final TextView avgPay;

  @o0_2
  public final TextView avgPayTitle;

  @o0_2
  public final TextView balance;

  @o0_2
  public final TextView balanceTitle;

  @o0_2
  public final View bottomSpace;

  @o0_2
  public final TextView currentDate;

  @o0_2
  public final ImageView dateArrowLeft;

  @o0_2
  public final ImageView dateArrowRight;

  @o0_2
  public final TextView income;

  @o0_2
  public final TextView incomeTitle;

  @o0_2
  public final TextView ledger;

  @o0_2
  public final ImageView ledgerIcon;

  @o0_2
  public final TextView pay;

  @o0_2
  public final TextView payTitle;

  @o0_2
  public final View progressOver;

  @o0_2
  public final RecyclerView rcv;

  /**
   * This field is a view from the layout that is named root; it is separate from the root view
   * passed to the superclass as _root.
   */
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final TextView totalComplete;

  @o0_2
  public final TextView totalPercent;

  @o0_2
  public final CircleProgressView totalProgress;

  public FragmentAccountingStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView avgPay, TextView avgPayTitle, TextView balance,
      TextView balanceTitle, View bottomSpace, TextView currentDate, ImageView dateArrowLeft,
      ImageView dateArrowRight, TextView income, TextView incomeTitle, TextView ledger,
      ImageView ledgerIcon, TextView pay, TextView payTitle, View progressOver, RecyclerView rcv,
      ConstraintLayout root, TextView totalComplete, TextView totalPercent,
      CircleProgressView totalProgress) {
    // The superclass receives the root view and local field count before the view fields are
    // assigned.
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

  @o0_2
  public static FragmentAccountingStatisticsBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component from v1.j_2.i() and creates the view without a parent.
    return inflate(inflater, v1.j_2.i());
  }

  @o0_2
  public static FragmentAccountingStatisticsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, v1.j_2.i());
  }

  @o0_2
  @Deprecated
  public static FragmentAccountingStatisticsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    // The cast holds only because this layout resource is the one this class is bound to.
    return (FragmentAccountingStatisticsBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_accounting_statistics, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static FragmentAccountingStatisticsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (FragmentAccountingStatisticsBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_accounting_statistics, null, false, bindingComponent);
  }

  public static FragmentAccountingStatisticsBinding bind(@o0_2 View view) {
    // Binds a view that has already been inflated from this layout, using the default binding
    // component.
    return bind(view, v1.j_2.i());
  }

  @Deprecated
  public static FragmentAccountingStatisticsBinding bind(@o0_2 View view,
      @q0_2 Object bindingComponent) {
    // The view must come from fragment_accounting_statistics; the layout id is passed so the
    // matching binding is built.
    return (FragmentAccountingStatisticsBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.fragment_accounting_statistics);
  }
}
