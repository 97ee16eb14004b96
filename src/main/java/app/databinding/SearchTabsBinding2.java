/*
 * Collects a search screen with a status-bar spacer, back button, text input, clear button,
 * sliding tab strip and pager, and hands them to SearchFragmentBinding. mapBindings fills seven
 * slots, with the root ConstraintLayout at index 0 kept in this class. The three-argument
 * constructor casts each slot and passes it up. No variables are bound, so a rebind only clears a
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SearchTabsBinding2 extends SearchFragmentBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        // The indices 1 to 6 sit beside slot 0, which the constructor reads as the root
        // ConstraintLayout.
        viewIdMap.put(com.dorrivo.notes.R.id.statusBar, 1);
        viewIdMap.put(com.dorrivo.notes.R.id.back, 2);
        viewIdMap.put(com.dorrivo.notes.R.id.searchInput, 3);
        viewIdMap.put(com.dorrivo.notes.R.id.clearInput, 4);
        viewIdMap.put(com.dorrivo.notes.R.id.tabLayout, 5);
        viewIdMap.put(com.dorrivo.notes.R.id.viewPager, 6);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public SearchTabsBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public SearchTabsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: back (2), clearInput (4),
        // searchInput (3), statusBar (1), then the tab layout (5) and pager (6). A cast fails if a
        // layout view changes type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }
    /**
     * Starting at -1 makes hasPendingBindings true before the first executeBindings.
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
        // No observable fields are registered (the super call passes 0), so no change ever needs a
        // rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }
}
