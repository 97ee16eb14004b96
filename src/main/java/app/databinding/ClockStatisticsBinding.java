/*
 * Concrete binding for a clock statistics screen that subclasses ActivityClockDetailBinding and
 * fills in its views from one mapped array. The short constructor asks ViewDataBinding.mapBindings
 * to walk the inflated tree into a 28-slot array, using sViewsWithIds to turn resource ids into
 * slots. The long constructor casts each slot and hands it to the superclass, keeping the
 * CoordinatorLayout in slot 1 for itself. No variables or observables are bound, so the dirty
 * flags only record whether a full refresh is pending: invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings clears the flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.CircleProgressView;

public class ClockStatisticsBinding extends ActivityClockDetailBinding  {

    /**
     * Null, so mapBindings wires in no included layouts itself; the toolbar and no-data includes
     * are found by id and bound in the constructor instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry here, so the
     * root ConstraintLayout and the CoordinatorLayout are not placed through this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 2 to 27, one per id, which is why mapBindings is sized 28 below. A new
        // view needs the next free slot and a matching rise in that count.
        sViewsWithIds.put(R.id.toolbarRoot, 2);
        sViewsWithIds.put(R.id.noDataRoot, 3);
        sViewsWithIds.put(R.id.finishClock, 4);
        sViewsWithIds.put(R.id.clock, 5);
        sViewsWithIds.put(R.id.totalProgress, 6);
        sViewsWithIds.put(R.id.totalPercent, 7);
        sViewsWithIds.put(R.id.totalComplete, 8);
        sViewsWithIds.put(R.id.targetCount, 9);
        sViewsWithIds.put(R.id.targetTitle, 10);
        sViewsWithIds.put(R.id.maxContinuityCount, 11);
        sViewsWithIds.put(R.id.maxContinuityTitle, 12);
        sViewsWithIds.put(R.id.hadClockCount, 13);
        sViewsWithIds.put(R.id.hadClockTitle, 14);
        sViewsWithIds.put(R.id.settingLine, 15);
        sViewsWithIds.put(R.id.settingTitle, 16);
        sViewsWithIds.put(R.id.startTimeTitle, 17);
        sViewsWithIds.put(R.id.startTime, 18);
        sViewsWithIds.put(R.id.endTimeTitle, 19);
        sViewsWithIds.put(R.id.endTime, 20);
        sViewsWithIds.put(R.id.repeatTitle, 21);
        sViewsWithIds.put(R.id.repeat, 22);
        sViewsWithIds.put(R.id.tipsTimeTitle, 23);
        sViewsWithIds.put(R.id.tipsTime, 24);
        sViewsWithIds.put(R.id.recordLine, 25);
        sViewsWithIds.put(R.id.recordTitle, 26);
        sViewsWithIds.put(R.id.rcv, 27);
    }
    // views
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    public ClockStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: a view with id R.id.rcv maps to 27, so mapBindings stores it in bindings[27],
        // which the next constructor casts to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass constructor's parameters, not slot order; for
     * instance, slot 5 is passed first and slot 20 second.
     */
    public ClockStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is watched. Slots 3 and 2 hold the roots of
        // the included no-data and toolbar layouts; each is wrapped by its layout's bind method,
        // or passed as null when mapBindings left the slot empty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , bindings[3] != null ? app.databinding.NoDataBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , bindings[2] != null ? app.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (CircleProgressView) bindings[6]
            );
        // Slot 1 is kept here rather than passed up, because coordinatorRoot is declared only in
        // this class.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        // Mapping is finished, so the tags used to locate coordinatorRoot and rootLayout are
        // cleared from those views.
        this.coordinatorRoot.setTag(null);
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup of the root's binding returns
        // this object.
        setRootTag(root);
        // Runs last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with the single refresh bit; right after construction,
     * mDirtyFlags is 0x1 until executeBindings runs. The lock is shared with hasPendingBindings
     * and executeBindings, so none of them sees a half-written long.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, which after construction means a rebind is still
     * queued; it returns false only once executeBindings has cleared the flags.
     */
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

    /**
     * No observable fields are registered, so there is no change to react to and it always returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags: with no variables or expressions there is nothing to write to the
     * views, so a rebind just marks the binding clean.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
