package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

/**
 * Data-binding base for the accounting history screen; the toolbar is held as a nested
 * LayoutToolbarBinding rather than as a raw view.
 */
public abstract class AccountingHistoryBinding extends ViewDataBinding {
  @h.o0_2
  public final ConstraintLayout root;

  @h.o0_2
  public final CustomSlidingTabLayout tabLayout;

  @h.o0_2
  public final LayoutToolbarBinding toolbarRoot;

  @h.o0_2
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

  @h.o0_2
  public static AccountingHistoryBinding inflate(@h.o0_2 LayoutInflater inflater) {
    // Falls back to the default component returned by v1.j_2.i().
    return inflate(inflater, v1.j_2.i());
  }

  @Deprecated
  @h.o0_2
  public static AccountingHistoryBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.R(inflater, R.layout.activity_accounting_history, null, false, component);
  }

  @h.o0_2
  public static AccountingHistoryBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, v1.j_2.i());
  }

  @Deprecated
  @h.o0_2
  public static AccountingHistoryBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup root, boolean attachToRoot, @h.q0_2 Object component) {
    return ViewDataBinding.R(inflater, R.layout.activity_accounting_history, root, attachToRoot, component);
  }

  public static AccountingHistoryBinding bind(@h.o0_2 View view) {
    return bind(view, v1.j_2.i());
  }

  @Deprecated
  public static AccountingHistoryBinding bind(@h.o0_2 View view, @h.q0_2 Object component) {
    // The view must come from activity_accounting_history, or the cast to this type fails.
    return (AccountingHistoryBinding)ViewDataBinding.h(component, view, R.layout.activity_accounting_history);
  }
}
