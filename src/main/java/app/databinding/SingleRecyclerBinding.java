/*
 * Abstract data binding for the layout_single_rcv layout, holding an included no-data layout
 * binding and a RecyclerView. The overloads without a component argument add DataBindingUtil's
 * default component. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout ID, which returns an instance filled through the constructor.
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

public abstract class SingleRecyclerBinding extends ViewDataBinding {
  /**
   * The binding of an included layout, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView rcv;

  public SingleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataBinding noDataRoot, RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataRoot = noDataRoot;
    this.rcv = rcv;
  }

  @NonNull
  public static SingleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root is not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the library adds the inflated tree to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_single_rcv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_single_rcv, null, false, component);
  }

  public static SingleRecyclerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from layout_single_rcv.
    return (SingleRecyclerBinding)ViewDataBinding.bind(component, view, R.layout.layout_single_rcv);
  }
}
