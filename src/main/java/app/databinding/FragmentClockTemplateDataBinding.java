/*
 * Data-binding holder for the fragment_clock_template_data layout, exposing its RecyclerView and
 * the binding of an included no-data layout. The factory overloads follow the same pattern as the
 * other ViewDataBinding holders: those without a component use DataBindingUtil's default one, and
 * all of them inflate or bind with the fragment_clock_template_data layout id.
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

import com.dorrivo.notes.R;

public abstract class FragmentClockTemplateDataBinding extends ViewDataBinding {
  /**
   * This is the binding of the included no-data layout, so its views are reached through this
   * object rather than by id lookups.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentClockTemplateDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoDataBinding noDataRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataRoot = noDataRoot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentClockTemplateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClockTemplateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through to the inflater, so with true the given root receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockTemplateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clock_template_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClockTemplateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root has no parent layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clock_template_data, null, false, component);
  }

  public static FragmentClockTemplateDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClockTemplateDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_clock_template_data.
    return (FragmentClockTemplateDataBinding)bind(component, view, R.layout.fragment_clock_template_data);
  }
}
