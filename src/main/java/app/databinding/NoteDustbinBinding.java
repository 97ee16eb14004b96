/*
 * Abstract data binding for the fragment_note_dustbin layout, exposing its views as final fields:
 * a clear text, a divider, an included no-data layout, a RecyclerView, a refresh layout and a
 * total count text. The overloads without a component argument supply DataBindingUtil's default
 * component. All overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout ID, and the instance they return is built through the constructor here.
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

public abstract class NoteDustbinBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final View line;

  /**
   * Holds the binding of an included layout rather than a view; reach its views through that
   * binding's own fields.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView totalDelCount;

  public NoteDustbinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear, View line, NoDataBinding noDataRoot, RecyclerView recyclerView,
      CustomSmartRefreshLayout refreshLayout, ConstraintLayout root, TextView totalDelCount) {
    // The base class receives the component, the root and the count of observable fields it must
    // track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.line = line;
    this.noDataRoot = noDataRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.totalDelCount = totalDelCount;
  }

  @NonNull
  public static NoteDustbinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it behaves like the component overload called with
    // DataBindingUtil's default.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoteDustbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteDustbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the library adds the inflated tree to root; the returned binding
    // still refers to the inflated layout's views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_note_dustbin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoteDustbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_note_dustbin, null, false, component);
  }

  public static NoteDustbinBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteDustbinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from fragment_note_dustbin, since the layout ID tells the
    // library which binding to build.
    return (NoteDustbinBinding)ViewDataBinding.bind(component, view, R.layout.fragment_note_dustbin);
  }
}
