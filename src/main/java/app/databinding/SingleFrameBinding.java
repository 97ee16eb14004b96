/*
 * Data binding for a layout whose only bound view is its FrameLayout root, with no variables or
 * expressions; it just tracks one dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class SingleFrameBinding extends ActivitySearchBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;


    static {
        // No views are mapped by ID; the one slot mapBindings fills is index 0, the root
        // FrameLayout.
        sViewsWithIds = null;
    }


    public SingleFrameBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // 0 observable local fields; the FrameLayout in slot 0 is handed to the superclass.
        super(bindings, root, 0
                , (android.widget.FrameLayout) mappedBindings[0]);

        // Set after super returns; invalidateAll below then assigns 1 and schedules the first
        // pass.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    public SingleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID and stores nothing.
        return true;
    }


}
