/*
 * Declares the data-binding type for the template list screen. It holds a how-to text, a
 * RecyclerView inside a refresh layout, and nested bindings for an empty-state layout and a
 * toolbar. Every inflate overload reaches the four-argument inflate, which calls
 * ViewDataBinding.inflateInternal with activity_template. Every bind overload reaches
 * ViewDataBinding.bind with that layout. The library therefore returns a concrete subclass, which
 * callers use through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

public abstract class TemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView howToCreateText;

  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  public TemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView howToCreate, NoDataBinding noDataRoot, RecyclerView rcv,
      CustomSmartRefreshLayout refreshLayout, LayoutToolbarBinding toolbarRoot) {
    // ViewDataBinding receives the component, root and local field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.howToCreateText = howToCreate;
    // noDataRoot and toolbarRoot are nested bindings, so their children are reached through their
    // own fields, not through views here.
    this.noDataRoot = noDataRoot;
    this.recyclerView = rcv;
    this.refreshLayout = refreshLayout;
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets callers without a custom component share the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_template through DataBindingUtil and returns the binding
    // mapped to that layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_template, root, attachToRoot, component);
  }

  public static TemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_template.
    return (TemplateBinding)ViewDataBinding.bind(component, view, R.layout.activity_template);
  }
}
