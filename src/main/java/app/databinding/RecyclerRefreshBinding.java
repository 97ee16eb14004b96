/*
 * Binds the layout that holds a refresh layout with a RecyclerView inside, an included no-data
 * view and a ConstraintLayout root. The layout has no variables or observed fields. The binding
 * therefore only keeps its dirty flag in step: invalidateAll sets it, and executeBindings clears
 * it without touching any view. Views are looked up once, in the constructor, through the
 * id-to-slot map built in the static block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerRefreshBinding extends ClockListDataFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    //视图id与绑定下标的对应关系
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left free for the root, which mapBindings fills from the root's tag. The three
        // ids here fill slots 1 to 3.
        sViewsWithIds.put(R.id.noDataRoot, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rcv, 3);
    }

    // 脏标志，记录需要重新执行的绑定
    public long mDirtyFlags = -1L;

    public RecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched, which is why onFieldChange has nothing to
        // handle. The no-data include is bound only if slot 1 was found, and is null otherwise.
        super(bindingComponent, root, 0, bindings[1] != null ? NoDataBinding.bind((View) bindings[1]) : null
                , (RecyclerView) bindings[3]
                , (CustomSmartRefreshLayout) bindings[2]
                , (ConstraintLayout) bindings[0]);
        // The root's tag is set to null once mapBindings has used it to locate the root.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        //有未执行的绑定时返回true
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        //标记全部失效，强迫重新绑定所有表达式
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observables are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only means clearing the flag
            // under the same lock used elsewhere.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing the value, so any variable a caller
        // sets is reported as accepted.
        return true;
    }
}
