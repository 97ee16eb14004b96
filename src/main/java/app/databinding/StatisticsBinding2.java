/*
 * Concrete binding that extends ClockDetailBinding for a layout mapped into 27 slots. A static
 * table gives each view id a slot index, and the first constructor runs mapBindings over it. The
 * second constructor casts the slots into the order the superclass constructor expects, binds the
 * included toolbar and no-data layouts with their own bind methods, and keeps slot 1 as its own
 * rootLayout field. With no variables or observed fields, the dirty-flag methods only track
 * whether a single rebind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.widget.CircleProgressView;

public class StatisticsBinding2 extends ClockDetailBinding {

    /**
     * No include is registered here; the toolbar at slot 2 and the no-data view at slot 3 are
     * found by id and bound in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 2 because slot 0, the top-level view, and slot 1, rootLayout, have no
        // id entry in this table, so mapBindings fills them from their binding tags.
        sViewsWithIds.put(com.dorrivo.notes.R.id.toolbarRoot, 2);
        sViewsWithIds.put(com.dorrivo.notes.R.id.noDataRoot, 3);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clock, 4);
        sViewsWithIds.put(com.dorrivo.notes.R.id.totalProgress, 5);
        sViewsWithIds.put(com.dorrivo.notes.R.id.totalPercent, 6);
        sViewsWithIds.put(com.dorrivo.notes.R.id.totalComplete, 7);
        sViewsWithIds.put(com.dorrivo.notes.R.id.targetCount, 8);
        sViewsWithIds.put(com.dorrivo.notes.R.id.targetTitle, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.maxContinuityCount, 10);
        sViewsWithIds.put(com.dorrivo.notes.R.id.maxContinuityTitle, 11);
        sViewsWithIds.put(com.dorrivo.notes.R.id.hadClockCount, 12);
        sViewsWithIds.put(com.dorrivo.notes.R.id.hadClockTitle, 13);
        sViewsWithIds.put(com.dorrivo.notes.R.id.settingLine, 14);
        sViewsWithIds.put(com.dorrivo.notes.R.id.settingTitle, 15);
        sViewsWithIds.put(com.dorrivo.notes.R.id.startTimeTitle, 16);
        sViewsWithIds.put(com.dorrivo.notes.R.id.startTime, 17);
        sViewsWithIds.put(com.dorrivo.notes.R.id.endTimeTitle, 18);
        sViewsWithIds.put(com.dorrivo.notes.R.id.endTime, 19);
        sViewsWithIds.put(com.dorrivo.notes.R.id.repeatTitle, 20);
        sViewsWithIds.put(com.dorrivo.notes.R.id.repeat, 21);
        sViewsWithIds.put(com.dorrivo.notes.R.id.tipsTimeTitle, 22);
        sViewsWithIds.put(com.dorrivo.notes.R.id.tipsTime, 23);
        sViewsWithIds.put(com.dorrivo.notes.R.id.recordLine, 24);
        sViewsWithIds.put(com.dorrivo.notes.R.id.recordTitle, 25);
        sViewsWithIds.put(com.dorrivo.notes.R.id.rcv, 26);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * rootLayout holds slot 1; it is the only field this class adds, and it is separate from the
     * inherited root field.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StatisticsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 27 covers slot indices 0 through 26; a table entry with a higher index needs this count
        // raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public StatisticsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters exactly, since only position ties a
        // view to its field; e.g. slot 4 (clock) comes first and slot 5 (totalProgress, the
        // CircleProgressView) comes last. The toolbar and no-data includes are bound only when
        // their slots are non-null; otherwise null is passed.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (((bindings[3] != null) ? NoDataBinding.bind((View) bindings[3]) : null))
                , (RecyclerView) bindings[26]
                , (View) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (((bindings[2] != null) ? LayoutToolbarBinding.bind((View) bindings[2]) : null))
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (CircleProgressView) bindings[5]
        );
        // This is assigned after super because a final field of this class can only be set once
        // the superclass constructor has returned.
        this.rootLayout = (ConstraintLayout) bindings[1];
        // Clears the tags that mapBindings used on both views; setRootTag then links this binding
        // to root so it can be retrieved from the view later.
        this.rootLayout.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and stores nothing, since this class has no variable field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observable is registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No data is bound, so a pass simply clears the flags, and hasPendingBindings turns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
