/*
 * Data-binding class for a layout whose ConstraintLayout root holds a FrameLayout with the id
 * fragment. The short constructor has ViewDataBinding.mapBindings collect views into a two-slot
 * array, and the array constructor passes slot 1 to the superclass and keeps slot 0 as rootLayout.
 * No variables or observable fields are bound, so dirtyFlags only records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class FragmentContainerBinding extends ClockActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Gives the fragment view slot 1, because slot 0 is taken by the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is already true before the constructor's invalidateAll
     * runs; 1 means a rebind is requested and 0 means bindings have run.
     */
    public long dirtyFlags = -1;

    public FragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 must exceed the largest index in viewsWithIds (1), or mapBindings has
        // no slot for the fragment view.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes,
                        viewsWithIds));

    }

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, then setRootTag ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
