/*
 * Gives typed access to the views of the fragment_accounting_history layout for data binding. The
 * layout pairs figure TextViews with their title TextViews, has date arrows around a date label,
 * and includes a RecyclerView and a CircleProgressView. Instances are built only through the
 * static inflate and bind overloads. These end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which create the library's concrete subclass and pass each located view
 * into the constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.CircleProgressView;

/**
 * Abstract, with every field final and annotated non-null, so a binding object exposes the same
 * view instances for its whole life.
 */
public abstract class FragmentAccountingHistoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView avgPay;

  @NonNull
  public final TextView avgPayTitle;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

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
  public final RecyclerView recyclerView;

  /**
   * This ConstraintLayout is a separate field from the root view returned by the inherited
   * getRoot(). The constructor receives both independently.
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
   * Takes twenty view arguments after the three passed to ViewDataBinding. They are matched by
   * position, and rcv fills recyclerView, so keep the declared order when editing.
   */
  public FragmentAccountingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView avgPay, TextView avgPayTitle, TextView balance,
      TextView balanceTitle, View bottomSpace, TextView currentDate, ImageView dateArrowLeft,
      ImageView dateArrowRight, TextView income, TextView incomeTitle, TextView ledger,
      ImageView ledgerIcon, TextView pay, TextView payTitle, View progressOver,
      RecyclerView rcv, ConstraintLayout root, TextView totalComplete,
      TextView totalPercent, CircleProgressView totalProgress) {
    // Must run before the field assignments, as Java requires of a superclass constructor call. It
    // registers the root view and the observed-field count with ViewDataBinding.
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
    this.recyclerView = rcv;
    this.root = root;
    this.totalComplete = totalComplete;
    this.totalPercent = totalPercent;
    this.totalProgress = totalProgress;
  }

  @NonNull
  public static FragmentAccountingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached view with no container layout
    // params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accounting_history, null, false, component);
  }

  @NonNull
  public static FragmentAccountingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is also added to root; root also supplies its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accounting_history, root, attachToRoot, component);
  }

  public static FragmentAccountingHistoryBinding bind(@NonNull View view) {
    // Uses the default component; the view must already come from fragment_accounting_history.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check the view's layout tag. The cast fails with
    // ClassCastException if the binding found is of another type.
    return (FragmentAccountingHistoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_accounting_history);
  }
}
