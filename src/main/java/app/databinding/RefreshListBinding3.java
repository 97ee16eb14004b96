/*
 * Connects an already inflated list layout to typed view references and runs a data-binding cycle
 * with no variables and no observed fields. The two-argument constructor has
 * ViewDataBinding.mapBindings collect the root and five mapped views into an array. The array
 * constructor passes the views to the TemplateBinding constructor, binding the toolbar and no-data
 * includes when they are present, and keeps the root itself here as mboundView0. The dirtyFlags
 * field works as it does in the other bindings: it is set to 1 on invalidateAll and cleared on
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import com.dorrivo.notes.R;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RefreshListBinding3 extends TemplateBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbarRoot, 1);
        viewIdMap.put(R.id.noDataRoot, 2);
        viewIdMap.put(R.id.howToCreate, 3);
        viewIdMap.put(R.id.refreshLayout, 4);
        viewIdMap.put(R.id.rcv, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RefreshListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root at index 0 plus the five ids in viewIdMap.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    public RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are included layouts, bound through LayoutToolbarBinding and
        // NoDataBinding; an empty slot gives null for that include instead of an exception.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , bindings[2] != null ? NoDataBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout) bindings[4]
            , bindings[1] != null ? LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        // The root is not among the arguments passed up, so it is kept here; clearing its tag
        // removes the marker that mapBindings read.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending bind, which only clears dirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id returns true.
        boolean variableSet = true;
        
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields are observed.
        return false;
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
