/*
 * Binds a layout whose only mapped child is toolbarRoot. It wraps that view in a
 * LayoutToolbarBinding and passes it to ToolbarLayoutBindingBase. It has no variables, so
 * mDirtyFlags alone tracks pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class ToolbarLayoutBinding extends ToolbarLayoutBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 1);
    }

    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;
    public ToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and the toolbarRoot view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidate All
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all there is to do; after it, hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
