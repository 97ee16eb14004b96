/*
 * A concrete AccountingHistoryBinding that uses ViewDataBinding.mapBindings to wire a root
 * ConstraintLayout, an included toolbar, a CustomSlidingTabLayout and a ViewPager into the parent
 * binding. It binds no variables or observables, so its rebind cycle only tracks a dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivo.notes.R;

public class ToolbarTabPagerBinding2 extends AccountingHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This maps each view id to its slot in the array filled by mapBindings, where slot 0 is
        // the root, so these ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    /**
     * It starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ToolbarTabPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root plus the three mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolbarTabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included toolbar's root view, which is wrapped in its own
        // LayoutToolbarBinding, and an empty slot yields a null toolbar binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout) bindings[2]
            , (bindings[1] != null) ? app.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The tag on the root view is cleared before setRootTag stores this binding on it, so
        // later bind lookups on that view find this object.
        this.root.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and requests the first rebind.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so executing only clears the pending flag.
                dirtyFlags = 0x0L;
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
            // Setting the flag before requestRebind ensures that hasPendingBindings reports true
            // until the scheduled executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
