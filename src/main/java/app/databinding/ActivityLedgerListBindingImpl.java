/*
 * Wires the activity_ledger_list view tree into a binding that has no variables or expressions, so
 * binding work only clears a dirty flag. The first constructor collects three views from the tree:
 * the root at slot 0, and the ids listed in sViewsWithIds at slots 1 and 2. The second constructor
 * passes them to the superclass, binds the toolbar sub-layout when present and schedules one
 * rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class ActivityLedgerListBindingImpl extends ActivityCategoryStatisticsBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read from bindings in the constructor:
        // toolbarRoot at 1, rcv at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityLedgerListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityLedgerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[1] != null) ? app.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind so that executeBindings runs once for the
        // fresh views.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
