/*
 * Holds typed references to the views of the activity_accounting_budget layout: the root
 * container, the tab strip, the bound toolbar include and the view pager. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and the overloads without a
 * component fill in DataBindingUtil's default. bind wraps a view that has already been inflated
 * through ViewDataBinding.bind. The class is abstract, so the objects these methods return are
 * instances of a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public abstract class AccountingBudgetActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Passes the component, root view and count of observed local fields up to ViewDataBinding, then
   * stores the views the subclass resolved.
   */
  public AccountingBudgetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CustomSlidingTabLayout tabLayout, LayoutToolbarBinding toolbarRoot,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbarRoot = toolbarRoot;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AccountingBudgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountingBudgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountingBudgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root without attachToRoot only supplies layout params and
    // does not adopt the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounting_budget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountingBudgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounting_budget, null, false, component);
  }

  public static AccountingBudgetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountingBudgetActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of activity_accounting_budget, since the lookup is keyed
    // by that layout id.
    return (AccountingBudgetActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_accounting_budget);
  }
}
