/*
 * Provides a concrete data binding class for a layout whose ids map to a toolbar include, a tab
 * layout, a view pager and a create view. The first constructor locates views through
 * ViewDataBinding.mapBindings, using the id-to-slot table built in the static block. The second
 * constructor casts each slot into the superclass constructor. No variables or observed fields are
 * declared, so mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class ToolbarTabPagerBinding3 extends ActivityClockListBinding  {

    /**
     * Null means mapBindings is given no included-layout table. The toolbar include in slot 1 is
     * instead bound by hand in the second constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array: toolbarRoot to 1, tabLayout to 2,
        // viewPager to 3 and createNew to 4. Slot 0 is left out of this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.createNew, 4);
    }
    // -1 marks every binding as pending
    public long mDirtyFlags = -1L;

    public ToolbarTabPagerBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold indexes 0 through 4. The highest slot in sViewsWithIds is 4, so a new id
        // here would need the count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ToolbarTabPagerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange observing nothing. If slot 1 was not
        // found, the toolbar binding passed up is null rather than an exception being thrown.
        super(bindingComponent, root, 0
            , (net.evmedor.androidbaseconfig.widget.DraggableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout) bindings[2]
            , (bindings[1] != null) ? app.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the tag that mapBindings read from this view once the mapping is done. setRootTag
        // then stores this binding on the root view so the library can find it again from that
        // view.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, because it requests a rebind that may call
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending flag; hasPendingBindings
            // returns false afterwards until invalidateAll runs again.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 written by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the same lock that executeBindings and hasPendingBindings use.
            // requestRebind is then called outside that lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
        ) {
        // Returning false tells the library that no rebind is needed for any observed-field
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value, since the class has no variables.
        boolean variableSet = true;
        return variableSet;
    }

}
