/*
 * Ties the accounting-history activity layout to a data-binding object whose final fields are the
 * root ConstraintLayout, the tab strip, the included toolbar's binding and the ViewPager. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_accounting_history, and both bind overloads end in ViewDataBinding.bind with
 * the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come back from those
 * library calls, never from new.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public abstract class AccountingHistoryBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final CustomSlidingTabLayout tabLayout;

  /**
   * toolbarRoot is a nested binding object for an included layout, not a View, so the toolbar's
   * views are reached through that binding's own fields.
   */
  @androidx.annotation.NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  public AccountingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CustomSlidingTabLayout tabLayout, LayoutToolbarBinding toolbarRoot,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbarRoot = toolbarRoot;
    this.viewPager = viewPager;
  }

  @androidx.annotation.NonNull
  public static AccountingHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Falls back to the default component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AccountingHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounting_history, null, false, component);
  }

  @androidx.annotation.NonNull
  public static AccountingHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AccountingHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounting_history, root, attachToRoot, component);
  }

  public static AccountingHistoryBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountingHistoryBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on the view having been inflated from activity_accounting_history, because
    // the library resolves the binding by that layout id.
    return (AccountingHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_accounting_history);
  }
}
