/*
 * Data binding built on FragmentAccountingCategoryBinding for a layout with a RelativeLayout root,
 * an included noDataRoot layout and a RecyclerView. mapBindings fills three slots: the root at 0
 * plus the two ids in sViewsWithIds. The include is wrapped in its own NoDataBinding. No variables
 * exist, so mDirtyFlags only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class NoDataListBinding2 extends FragmentAccountingCategoryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.noDataRoot, 1);
    sViewsWithIds.put(R.id.rcv, 2);
  }

  /**
   * Declared here and filled from slot 0, cast to RelativeLayout, after the superclass constructor
   * has run.
   */
  @NonNull
  public final RelativeLayout root;

  public NoDataListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public NoDataListBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // If no view carried the noDataRoot id, slot 1 is null and a null included binding is passed
    // up instead of calling NoDataBinding.bind.
    super(bindingComponent, root, 0
        , bindings[1] != null ? NoDataBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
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
