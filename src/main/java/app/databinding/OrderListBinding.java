/*
 * Data binding built on FragmentResourceBinding for a layout with eight id'd views, among them an
 * included noDataRoot layout, a refreshLayout and a RecyclerView. The short constructor has
 * mapBindings fill nine slots, with slot 0 holding the ConstraintLayout root. The long constructor
 * casts the slots into the superclass's parameter order. There are no variables, so the dirty flag
 * only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class OrderListBinding extends FragmentResourceBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.noDataRoot, 1);
    sViewsWithIds.put(R.id.totalCount, 2);
    sViewsWithIds.put(R.id.orderIcon, 3);
    sViewsWithIds.put(R.id.order, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.rcv, 7);
    sViewsWithIds.put(R.id.addNew, 8);
  }

  public OrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public OrderListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass signature rather than slot order: addNew from slot 8 comes
    // first, and the root from slot 0 is second to last.
    super(bindingComponent, root, 0
        , (net.evmedor.androidbaseconfig.widget.DraggableImageView) bindings[8]
        , (android.view.View) bindings[5]
        , bindings[1] != null ? NoDataBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.root.setTag(null);
    setRootTag(root);
    // Lowers mDirtyFlags from the all-ones initializer value to 1 and asks the framework to
    // schedule executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
