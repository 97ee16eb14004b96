/*
 * Concrete data binding for a layout with a toolbar include, a tab strip, an add control and a
 * view pager, built on ActivityAccountingCategoryBinding. The first constructor maps the views
 * into a five-slot array through sViewsWithIds, and the second casts each slot into the superclass
 * fields. A dirty flag drives rebinding. setVariable and onFieldChange store nothing, so executing
 * bindings only clears that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivo.notes.R;

public class ViewPagerTabsBinding extends ActivityAccountingCategoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so ids take slots 1
        // to 4.
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.addNew, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // Nonzero while bindings are pending.
    public long mDirtyFlags = -1L;

    public ViewPagerTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ViewPagerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's parameter order: 3 is the add TextView, 0 the root, 2
        // the tab layout, 1 the toolbar include bound into a LayoutToolbarBinding (or null when
        // absent), and 4 the pager. No observed fields are declared.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout) bindings[2]
                , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
                , (androidx.viewpager.widget.ViewPager) bindings[4]
                );
        this.root.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A flag of 1 marks a rebind as pending; requestRebind then schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without keeping the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false. No view is updated here.
            mDirtyFlags = 0;
        }
    }
}
