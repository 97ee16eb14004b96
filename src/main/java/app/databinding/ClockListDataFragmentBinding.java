/*
 * Declares the views of the clock list fragment layout for data binding: the included empty-state
 * layout, the list, the refresh wrapper and the root layout. The class is abstract. Its inflate
 * and bind factories go through ViewDataBinding, which creates the concrete binding registered for
 * fragment_clock_list_data. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

public abstract class ClockListDataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Called by the concrete subclass after it has mapped the layout's views. _localFieldCount tells
   * the base class how many observable fields to track. The empty-state include arrives already
   * bound as a NoDataBinding, and the rcv and root arguments fill list and rootLayout.
   */
  public ClockListDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataBinding noDataRoot, RecyclerView rcv, CustomSmartRefreshLayout refreshLayout,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noDataRoot;
    this.list = rcv;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  @NonNull
  public static ClockListDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClockListDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<ClockListDataFragmentBinding>inflateInternal(inflater, R.layout.fragment_clock_list_data, null, false, component);
  }

  @NonNull
  public static ClockListDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClockListDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClockListDataFragmentBinding>inflateInternal(inflater, R.layout.fragment_clock_list_data, root, attachToRoot, component);
  }

  public static ClockListDataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockListDataFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from this layout. The cast relies on the library returning this
    // layout's binding class.
    return (ClockListDataFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_clock_list_data);
  }
}
