/*
 * Holds the RecyclerView and the app's CustomSmartRefreshLayout from the fragment_todo_data
 * layout, for the data-binding library. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_todo_data. Each bind overload reaches the
 * base bind with that id, using DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class FragmentTodoDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  public FragmentTodoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv, CustomSmartRefreshLayout refreshLayout) {
    // Component, root view and observed local field count go to the base class before the two view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTodoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that fills in the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root without parent layout parameters.
    return ViewDataBinding.<FragmentTodoDataBinding>inflateInternal(inflater, R.layout.fragment_todo_data, null, false, component);
  }

  @NonNull
  public static FragmentTodoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTodoDataBinding>inflateInternal(inflater, R.layout.fragment_todo_data, root, attachToRoot, component);
  }

  public static FragmentTodoDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentTodoDataBinding)bind(component, view, R.layout.fragment_todo_data);
  }
}
