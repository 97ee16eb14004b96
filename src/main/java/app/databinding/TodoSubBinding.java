/*
 * Declares the data-binding type for the to-do sub-fragment layout. It holds an ordering text and
 * icon, a divider line, a sliding tab layout and a ViewPager inside a ConstraintLayout. The
 * inflate overloads converge on the four-argument inflate, which calls
 * ViewDataBinding.inflateInternal with fragment_todo_sub. The bind overloads converge on
 * ViewDataBinding.bind with the same layout. The library supplies the concrete subclass that
 * callers receive as this abstract type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public abstract class TodoSubBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ImageView orderIconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public TodoSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView order, ImageView orderIcon, ConstraintLayout root,
      CustomSlidingTabLayout tabLayout, ViewPager viewPager) {
    // The component, root and local field count go to ViewDataBinding, which tracks observed
    // fields. The fields below only store view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = line;
    this.orderText = order;
    this.orderIconView = orderIcon;
    this.rootLayout = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TodoSubBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent may return null when no default component was set, and the Object-typed
    // overload accepts that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TodoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching mean the returned root has no parent until a caller adds it.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static TodoSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes callers without a custom component to the four-argument inflate, using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TodoSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding DataBindingUtil maps to fragment_todo_sub, which is a concrete subclass
    // of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_todo_sub, root, attachToRoot, component);
  }

  public static TodoSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TodoSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_todo_sub. For another layout, the
    // library returns a different binding or none.
    return (TodoSubBinding)ViewDataBinding.bind(component, view, R.layout.fragment_todo_sub);
  }
}
