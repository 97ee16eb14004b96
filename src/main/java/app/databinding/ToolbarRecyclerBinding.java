/*
 * Data-binding implementation of ActivityLedgerListBinding for a layout whose ConstraintLayout
 * root holds an included toolbar, an add text view and a RecyclerView. The static table maps those
 * ids to slots of the array that mapBindings fills, and the constructor passes the slots up in the
 * order the superclass expects. No variables are bound, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import androidx.databinding.DataBindingComponent;

public class ToolbarRecyclerBinding extends ActivityLedgerListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers index the bindings array: 0 is the root, 1 the toolbar include, 2 addNew
    // and 3 rcv. The count of 4 passed to mapBindings covers all of them.
    sViewsWithIds.put(R.id.toolbarRoot, 1);
    sViewsWithIds.put(R.id.addNew, 2);
    sViewsWithIds.put(R.id.rcv, 3);
  }

  public long mDirtyFlags = -1L;

  public ToolbarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (RecyclerView) bindings[3]
      , (ConstraintLayout) bindings[0]
      , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
      );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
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
  public boolean setVariable(int variableId, @Nullable Object value)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
