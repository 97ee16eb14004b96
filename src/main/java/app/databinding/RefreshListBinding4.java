/*
 * Collects a pull-to-refresh list layout for VipOrderListFragmentBinding. Slot 0 is the
 * CustomSmartRefreshLayout, slot 1 is an inner RelativeLayout kept in this class, slot 2 is an
 * included no-data layout wrapped by NoDataBinding, and slot 3 is the RecyclerView. Nothing is
 * bound to variables, so a rebind only clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RefreshListBinding4 extends VipOrderListFragmentBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        // Slots 0 and 1 have no entry here, yet the constructor dereferences slot 1 directly, so
        // mapBindings must fill it for construction to succeed.
        viewIdMap.put(com.dorrivo.notes.R.id.noDataRoot, 2);
        viewIdMap.put(com.dorrivo.notes.R.id.rcv, 3);
    }
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout relativeLayout;

    public RefreshListBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the indices 0 to 3 read by the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public RefreshListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included no-data layout is wrapped only if its view was found; otherwise the
        // superclass receives null.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? NoDataBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout) bindings[0]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        // refreshLayout is a superclass field. It is dereferenced here, so the super constructor
        // must have set it by this point.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starting at -1 (all bits set) makes a rebind pending from the start.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id without storing it.
        return true;
    }
}
