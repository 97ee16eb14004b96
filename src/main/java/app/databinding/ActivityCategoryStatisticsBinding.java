/*
 * Holds typed references to the RecyclerView, the root ConstraintLayout and the included toolbar
 * binding of the activity_category_statistics layout, for the data-binding library. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * the base bind with the same id. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

public abstract class ActivityCategoryStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A binding of the included toolbar layout rather than a view, so the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  public ActivityCategoryStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcv, ConstraintLayout root,
      LayoutToolbarBinding toolbarRoot) {
    // The base constructor gets the binding component, the root view and the count of observed
    // local fields before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.root = root;
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static ActivityCategoryStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the inflated root detached, and it gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityCategoryStatisticsBinding>inflateInternal(inflater, R.layout.activity_category_statistics, null, false, component);
  }

  @NonNull
  public static ActivityCategoryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters; with true,
    // the root is also added to it.
    return ViewDataBinding.<ActivityCategoryStatisticsBinding>inflateInternal(inflater, R.layout.activity_category_statistics, root, attachToRoot, component);
  }

  public static ActivityCategoryStatisticsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, hence the cast to this class.
    return (ActivityCategoryStatisticsBinding)bind(component, view, R.layout.activity_category_statistics);
  }
}
