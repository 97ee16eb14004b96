/*
 * Wires a tabbed screen with a delete bar to its superclass ActivityMyResourceBinding. The static
 * table assigns ten view ids to slots 1–10 of the array that ViewDataBinding.mapBindings fills,
 * with slot 0 holding the root. The three-argument constructor hands each slot to the superclass
 * with the matching cast. No variables or expressions are bound, so the dirty flag only records
 * that a rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public class ActivityTabbedDeleteBinding extends ActivityMyResourceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no include entries: the toolbar arrives as an ordinary slot and is wrapped in
        // LayoutToolbarBinding by the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrivo.notes.R.id.toolbarRoot, 1);
        sViewsWithIds.put(com.dorrivo.notes.R.id.statusBar, 2);
        sViewsWithIds.put(com.dorrivo.notes.R.id.tabLayout, 3);
        sViewsWithIds.put(com.dorrivo.notes.R.id.viewPager, 4);
        sViewsWithIds.put(com.dorrivo.notes.R.id.deleteGroup, 5);
        sViewsWithIds.put(com.dorrivo.notes.R.id.deleteSelAllIcon, 6);
        sViewsWithIds.put(com.dorrivo.notes.R.id.deleteBottomLine, 7);
        sViewsWithIds.put(com.dorrivo.notes.R.id.deleteSelAll, 8);
        sViewsWithIds.put(com.dorrivo.notes.R.id.delete, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.deleteIcon, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, which has all 64 bits set, so hasPendingBindings reports true even before
     * invalidateAll runs in the constructor.
     */
    public long mDirtyFlags = -1;

    public ActivityTabbedDeleteBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 11 is the slot count, one more than the highest slot number in sViewsWithIds; keep the
        // two in step when adding an id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityTabbedDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, slot 9 comes first. Slot 1 is wrapped as a LayoutToolbarBinding only when that
        // view was found, otherwise null is passed. A local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (View) bindings[7]
            , (Group) bindings[5]
            , (ImageView) bindings[10]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (View) bindings[2]
            , (CustomSlidingTabLayout) bindings[3]
            , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
            , (ViewPager) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later lookups by view return this same
        // instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, the pass only clears the flags, which makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
