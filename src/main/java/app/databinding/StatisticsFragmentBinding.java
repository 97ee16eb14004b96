/*
 * Gives typed access to the statistics fragment layout: a list, a custom refresh layout and a
 * nested binding for the included statistics summary. The inflate and bind overloads without a
 * component use the default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

public abstract class StatisticsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  /**
   * This is the binding of an included layout, so the summary's views are reached through it
   * rather than as fields of this class.
   */
  @NonNull
  public final LayoutStatisticsInfoBinding statisticsInfoRoot;

  /**
   * The list comes in as the rcv parameter and is stored as recyclerView; after the three
   * superclass values, arguments must follow the field order.
   */
  public StatisticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv, CustomSmartRefreshLayout refreshLayout,
      LayoutStatisticsInfoBinding statisticsInfoRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = rcv;
    this.refreshLayout = refreshLayout;
    this.statisticsInfoRoot = statisticsInfoRoot;
  }

  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statistics, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statistics, root, attachToRoot, component);
  }

  public static StatisticsFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the statistics layout and casts the resulting binding to
    // this type.
    return (StatisticsFragmentBinding)bind(component, view, R.layout.fragment_statistics);
  }
}
