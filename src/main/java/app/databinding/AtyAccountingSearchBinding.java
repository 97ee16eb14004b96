/*
 * Binds the views of the aty_search_accounting layout to typed fields, including two nested
 * bindings. It creates the binding by inflating that layout or by attaching to an existing tree
 * through the data binding library. Instances are subclasses that inflateInternal or bind return,
 * because the class is abstract. The inflate methods end in inflateViewWithParentAndComponent and
 * the bind methods in bindViewWithComponent, with the short forms passing DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

public abstract class AtyAccountingSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView accounting;

  /**
   * noDataRoot and toolbarRoot hold nested bindings, not views, so their views are reached through
   * those bindings' own fields.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final ToolbarSearchBinding toolbarRoot;

  @NonNull
  public final View topLine;

  /**
   * The parameter rcv is stored in recyclerView; _localFieldCount sizes ViewDataBinding's
   * observers for bound variables.
   */
  public AtyAccountingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accounting, NoDataBinding noDataRoot, RecyclerView rcv,
      ConstraintLayout root, TextView searchCount, ToolbarSearchBinding toolbarRoot, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accounting = accounting;
    this.noDataRoot = noDataRoot;
    this.recyclerView = rcv;
    this.root = root;
    this.searchCount = searchCount;
    this.toolbarRoot = toolbarRoot;
    this.topLine = topLine;
  }

  @NonNull
  public static AtyAccountingSearchBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AtyAccountingSearchBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyAccountingSearchBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflateViewWithParentAndComponent(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AtyAccountingSearchBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Uses the aty_search_accounting layout; inflateInternal builds and returns the subclass for
    // it, adding the tree to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.aty_search_accounting, root, attachToRoot, component);
  }

  public static AtyAccountingSearchBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyAccountingSearchBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from aty_search_accounting, since bind picks the
    // class by layout id.
    return (AtyAccountingSearchBinding)bind(component, view, R.layout.aty_search_accounting);
  }
}
