/*
 * Concrete binding for a popup layout that extends PopupTodoRemindListBinding. A static table
 * gives each view id a slot index. The first constructor runs mapBindings over 35 slots, and the
 * second casts each slot to the type the superclass constructor expects; slot 0 is the root
 * ConstraintLayout, and slot 1 is the included no-data view, bound through NoDataBinding. There
 * are no variables or observed fields, so the dirty-flag methods only track whether one rebind
 * pass is pending, and executeBindings just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ClockTodoBinding extends PopupTodoRemindListBinding {

    /**
     * No include is registered in this table; the view at slot 1 is found by id and bound with
     * NoDataBinding.bind in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices start at 1 because slot 0 is left for the root view; the highest index, 34, plus
        // slot 0 gives the 35 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrivo.notes.R.id.noDataRoot, 1);
        sViewsWithIds.put(com.dorrivo.notes.R.id.close, 2);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clock, 3);
        sViewsWithIds.put(com.dorrivo.notes.R.id.title, 4);
        sViewsWithIds.put(com.dorrivo.notes.R.id.contentBg, 5);
        sViewsWithIds.put(com.dorrivo.notes.R.id.todoTitleBg, 6);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clockTitleBg, 7);
        sViewsWithIds.put(com.dorrivo.notes.R.id.todoTitle, 8);
        sViewsWithIds.put(com.dorrivo.notes.R.id.todoCount, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clockTitle, 10);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clockCount, 11);
        sViewsWithIds.put(com.dorrivo.notes.R.id.groupTodoTop, 12);
        sViewsWithIds.put(com.dorrivo.notes.R.id.groupTodo, 13);
        sViewsWithIds.put(com.dorrivo.notes.R.id.checkbox, 14);
        sViewsWithIds.put(com.dorrivo.notes.R.id.selectCount, 15);
        sViewsWithIds.put(com.dorrivo.notes.R.id.topLine, 16);
        sViewsWithIds.put(com.dorrivo.notes.R.id.rcv, 17);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time5Min, 18);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time5MinTitle, 19);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time15Min, 20);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time15MinTitle, 21);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time30Min, 22);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time30MinTitle, 23);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time1H, 24);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time1HTitle, 25);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time2H, 26);
        sViewsWithIds.put(com.dorrivo.notes.R.id.time2HTitle, 27);
        sViewsWithIds.put(com.dorrivo.notes.R.id.notRemind, 28);
        sViewsWithIds.put(com.dorrivo.notes.R.id.later, 29);
        sViewsWithIds.put(com.dorrivo.notes.R.id.complete, 30);
        sViewsWithIds.put(com.dorrivo.notes.R.id.groupClock, 31);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clockDate, 32);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clockLine, 33);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clockRcv, 34);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ClockTodoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 35 is the slot count, indices 0 through 34; adding a table entry with a higher index
        // means raising this number with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public ClockTodoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order exactly, since only slot position
        // ties a view to its field; e.g. slot 14 (checkbox) goes first and slot 0 (the root
        // ConstraintLayout) lands eleventh. Slot 1 is bound only when non-null, so the no-data
        // field receives null if that view is absent.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[32]
                , (android.view.View) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[31]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (android.widget.TextView) bindings[29]
                , (((bindings[1] != null) ? NoDataBinding.bind((View) bindings[1]) : null))
                , (android.widget.TextView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[16]
        );
        // Clears the tag that mapBindings read to locate the view, and setRootTag then attaches
        // this binding to root so it can be retrieved from the view later.
        this.containView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under this object's lock, matching the read in
        // hasPendingBindings and the reset in executeBindings.
        synchronized (this) {
                // Only bit 0x1 is used, since no variable or observed field needs a bit of its
                // own.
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
        // Returns true for every id and stores nothing, as there is no variable field here to
        // receive the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only clears the flags; hasPendingBindings then
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
