/*
 * Concrete binding for the trash list screen. It has a clear text, a total-deleted count, a
 * divider, an included empty-state layout and a refreshable RecyclerView. It declares no
 * variables, so apart from passing the mapped views to the parent class its only logic is setting
 * and clearing a one-bit dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class TrashBindingImpl extends NoteDustbinBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // IDs map to slots 1 to 6 and the root fills slot 0, so mapBindings allocates seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noDataRoot, 1);
        sViewsWithIds.put(R.id.totalDelCount, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rcv, 6);
    }
    /**
     * Every bit is set until invalidateAll in the constructor narrows the flag to 0x1.
     */
    public long mDirtyFlags = -1L;

    public TrashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TrashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , bindings[1] != null ? NoDataBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here. Resetting the flag only ends the pending state that
            // invalidateAll began.
            mDirtyFlags = 0;
        }
    }

}
