/*
 * Binds the views of the fragment_clock_data layout to typed fields: a SmartRefreshLayout, a
 * RecyclerView and a nested NoDataBinding. It creates the binding by inflation or by attaching to
 * an existing tree. The class is abstract, so inflateInternal and bind return subclasses, and the
 * shorter factory methods pass DataBindingUtil's default component on to the longer ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrivo.notes.R;

public abstract class FragmentClockDataBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rcv is stored in recyclerView; _localFieldCount sizes ViewDataBinding's observers for bound
   * variables.
   */
  public FragmentClockDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataBinding noDataRoot, RecyclerView rcv, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataRoot = noDataRoot;
    this.recyclerView = rcv;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentClockDataBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClockDataBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockDataBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateViewWithParentAndComponent(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClockDataBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_clock_data; root supplies layout params and receives the tree only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clock_data, root, attachToRoot, component);
  }

  public static FragmentClockDataBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClockDataBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from fragment_clock_data, since bind picks the binding
    // class by layout id.
    return (FragmentClockDataBinding)bind(component, view, R.layout.fragment_clock_data);
  }
}
