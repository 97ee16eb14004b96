/*
 * Abstract data-binding base for the fragment_todo_dustbin layout. It stores two text views, a
 * plain view, an included no-data layout binding, a RecyclerView, a custom refresh layout and a
 * ConstraintLayout. It declares no bindable variable and no abstract method, so the binding work
 * is left to its subclass. The factories default the component to DataBindingUtil's and route
 * through ViewDataBinding's bind or inflateInternal with this layout id, casting the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

import androidx.databinding.DataBindingUtil;

public abstract class TrashBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final View line;

  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView totalDelCount;

  /**
   * Parameters rcv and root are stored as recyclerView and rootLayout; the other arguments keep
   * their names.
   */
  public TrashBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear, View line, NoDataBinding noDataRoot, RecyclerView rcv,
      CustomSmartRefreshLayout refreshLayout, ConstraintLayout root, TextView totalDelCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.line = line;
    this.noDataRoot = noDataRoot;
    this.recyclerView = rcv;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
    this.totalDelCount = totalDelCount;
  }

  public static TrashBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrashBindingBase bind(@NonNull View view,
      @Nullable Object component) {
    return (TrashBindingBase)bind(component, view, R.layout.fragment_todo_dustbin);
  }

  @NonNull
  public static TrashBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrashBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrashBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so whether the inflated view is added to root is decided
    // inside inflateInternal.
    return (TrashBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_todo_dustbin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TrashBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation is detached with no parent, so callers must add the returned root to a container
    // themselves.
    return (TrashBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_todo_dustbin, null, false, component);
  }
}
