/*
 * Binds a pull-to-refresh list layout to FragmentClockDataBinding's included no-data layout,
 * RecyclerView and SmartRefreshLayout, with no data variables. The two-argument constructor has
 * ViewDataBinding.mapBindings fill a four-slot array: the root in slot 0 and three views at the
 * positions sViewsWithIds assigns. The three-argument constructor casts them into the superclass.
 * It also keeps the root ConstraintLayout in its own rootView field, and a dirty flag under the
 * instance lock tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrivo.notes.R;

public class RefreshListBinding extends FragmentClockDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the reads below; for example, R.id.refreshLayout maps to 2, so
        // bindings[2] is cast to SmartRefreshLayout.
        sViewsWithIds.put(R.id.noDataRoot, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rcv, 3);
    }

    /**
     * The superclass constructor takes no root view, so the root ConstraintLayout from slot 0 is
     * held here.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots is one root slot plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The no-data layout in slot 1 gets a NoDataBinding only when its view was found;
        // otherwise null is passed.
        super(bindingComponent, root, 0
                , bindings[1] != null ? NoDataBinding.bind((View) bindings[1]) : null
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it; rootView must be
        // assigned first, or this line would dereference null.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the initial -1, and schedules a rebind.
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
