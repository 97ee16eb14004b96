/*
 * Data-binding implementation for a layout holding a RecyclerView and an included no-data view,
 * with no variables to bind. mapBindings fills a three-slot array: slot 0 is the ConstraintLayout
 * root, and slots 1 and 2 come from VIEW_INDEX_MAP. The second constructor hands these to
 * SingleRecyclerBinding. dirtyFlags, read and written under the instance lock, records whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class RecyclerNoDataBinding extends SingleRecyclerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_VIEWS = null;
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * -1 marks everything dirty until the first executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public RecyclerNoDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this((DataBindingComponent)bindingComponent, (View)root, ViewDataBinding.mapBindings(bindingComponent, (View)root, 3, INCLUDED_VIEWS, VIEW_INDEX_MAP));
    }

    public RecyclerNoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The no-data include is wrapped by NoDataBinding.bind only when slot 1 was filled, and
        // null is passed otherwise.
        super(bindingComponent, root, 0, bindings[1] != null ? NoDataBinding.bind((View)bindings[1]) : null, (RecyclerView)bindings[2]);
        // rootLayout is slot 0, and its tag is cleared before setRootTag registers this binding on
        // root.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        RecyclerNoDataBinding.VIEW_INDEX_MAP.put(R.id.noDataRoot, 1);
        RecyclerNoDataBinding.VIEW_INDEX_MAP.put(R.id.rcv, 2);
    }
}
