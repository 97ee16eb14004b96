/*
 * Gives typed access to the views of the activity_clock_template layout: a sliding tab strip, an
 * included toolbar and a ViewPager. The static factories either inflate that layout or attach to a
 * view already inflated from it. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public abstract class ActivityClockTemplateBinding extends ViewDataBinding {
  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  /**
   * A nested binding for an included layout rather than a plain view, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The class is abstract, so a concrete subclass calls this with the views it located. The three
   * views are stored exactly as passed, and _localFieldCount is only forwarded to ViewDataBinding.
   */
  public ActivityClockTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSlidingTabLayout tabLayout, LayoutToolbarBinding toolbarRoot, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarRoot = toolbarRoot;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityClockTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent() and creates the view without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClockTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters.
    // With true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityClockTemplateBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_clock_template, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityClockTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityClockTemplateBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_clock_template, null, false, bindingComponent);
  }

  public static ActivityClockTemplateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockTemplateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityClockTemplateBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.activity_clock_template);
  }
}
