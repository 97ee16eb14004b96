/*
 * Collects the views of a calendar screen with week, month and year tabs and hands them to the
 * ActivityClockStatisticsBinding base class. The two-argument constructor walks the root view once
 * with mapBindings to fill a six-slot array, and the three-argument constructor casts each slot
 * and passes it up. No variables or observable fields are bound, so a rebind only clears a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CalendarTabsBinding extends ActivityClockStatisticsBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        // Index 0 has no entry here; the constructor reads slot 0 as the root ConstraintLayout, so
        // the six-slot array holds the root plus these five ids.
        viewIdMap.put(com.dorrivo.notes.R.id.toolbarRoot, 1);
        viewIdMap.put(com.dorrivo.notes.R.id.tabWeek, 2);
        viewIdMap.put(com.dorrivo.notes.R.id.tabMonth, 3);
        viewIdMap.put(com.dorrivo.notes.R.id.tabYear, 4);
        viewIdMap.put(com.dorrivo.notes.R.id.viewPager, 5);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public CalendarTabsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    public CalendarTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: month (3) comes before
        // week (2) and year (4). The 0 says no observable fields are tracked, which matches
        // onFieldChange always returning false. The toolbar slot is null-checked because it is
        // wrapped with LayoutToolbarBinding.bind only when a view was found.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (bindings[1] != null) ? LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root after mapping, so the view no longer holds the marker it was
        // found by.
        this.constraintLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }
    /**
     * Starting at -1 (all bits set) makes hasPendingBindings report true even before invalidateAll
     * sets the flag to 1.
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
        // Returns true for every variable id, even though nothing is stored.
        return true;
    }
}
