/*
 * Data binding for a layout holding an included no-data layout and a RecyclerView, with no
 * variables or expressions. Its dirty flag only tracks whether the initial, empty bind has run:
 * invalidateAll sets it and executeBindings clears it.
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

import com.dorrivo.notes.R;


public class NoDataListBinding extends FragmentClockTemplateDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noDataRoot, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;


    public NoDataListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root ConstraintLayout, 1 the included layout, 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // 解析函数，将具体的布局文件传给父类ViewDataBinding
    public NoDataListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields; the included layout is bound only when slot 1 is present,
        // otherwise null is passed.
        super(bindingComponent, root, 0
                , (NoDataBinding) (bindings[1] != null ? NoDataBinding.bind((View) bindings[1]) : null)
                , (RecyclerView) bindings[2]);


        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any ID and keeps nothing.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flag makes hasPendingBindings report false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

}
