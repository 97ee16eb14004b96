/*
 * Holds the home menu layout's views but binds no values into them. The first constructor lets the
 * data-binding library walk the inflated tree into a 34-slot array, using sViewsWithIds to put
 * each view with a listed id at a fixed index. The second constructor casts those slots into the
 * base class's fields and binds the included background layout on its own. Because setVariable,
 * onFieldChange and executeBindings write to no view, a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeMenuBinding extends HomeMenuBindingBase   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.dorrivo.notes.R.id.headImg, 2);
        sViewsWithIds.put(com.dorrivo.notes.R.id.name, 3);
        sViewsWithIds.put(com.dorrivo.notes.R.id.tip, 4);
        sViewsWithIds.put(com.dorrivo.notes.R.id.tipArrow, 5);
        sViewsWithIds.put(com.dorrivo.notes.R.id.groupVip, 6);
        sViewsWithIds.put(com.dorrivo.notes.R.id.vipBg, 7);
        sViewsWithIds.put(com.dorrivo.notes.R.id.vipIcon, 8);
        sViewsWithIds.put(com.dorrivo.notes.R.id.vipTitle, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.vipTime, 10);
        sViewsWithIds.put(com.dorrivo.notes.R.id.vipOpen, 11);
        sViewsWithIds.put(com.dorrivo.notes.R.id.firstFuncLine, 12);
        sViewsWithIds.put(com.dorrivo.notes.R.id.secondFuncLine, 13);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clockIcon, 14);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clock, 15);
        sViewsWithIds.put(com.dorrivo.notes.R.id.todoIcon, 16);
        sViewsWithIds.put(com.dorrivo.notes.R.id.todo, 17);
        sViewsWithIds.put(com.dorrivo.notes.R.id.noteIcon, 18);
        sViewsWithIds.put(com.dorrivo.notes.R.id.note, 19);
        sViewsWithIds.put(com.dorrivo.notes.R.id.accountingIcon, 20);
        sViewsWithIds.put(com.dorrivo.notes.R.id.accounting, 21);
        sViewsWithIds.put(com.dorrivo.notes.R.id.calendarIcon, 22);
        sViewsWithIds.put(com.dorrivo.notes.R.id.calendar, 23);
        sViewsWithIds.put(com.dorrivo.notes.R.id.resourceIcon, 24);
        sViewsWithIds.put(com.dorrivo.notes.R.id.resource, 25);
        sViewsWithIds.put(com.dorrivo.notes.R.id.templateIcon, 26);
        sViewsWithIds.put(com.dorrivo.notes.R.id.template, 27);
        sViewsWithIds.put(com.dorrivo.notes.R.id.groupRecommend, 28);
        sViewsWithIds.put(com.dorrivo.notes.R.id.recommendTitle, 29);
        sViewsWithIds.put(com.dorrivo.notes.R.id.recommendMore, 30);
        sViewsWithIds.put(com.dorrivo.notes.R.id.rcvRecommend, 31);
        sViewsWithIds.put(com.dorrivo.notes.R.id.rcv, 32);
        sViewsWithIds.put(com.dorrivo.notes.R.id.logout, 33);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count, indices 0 through 33, which covers the highest index (33) in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, INCLUDES, sViewsWithIds));
    }
    public HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, since nothing here is observed. The casts
        // follow the base class's parameter order, not slot order, so each cast must match the
        // view type found at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // When slot 1 holds no view, includedBinding stays null instead of binding a null view, so
        // callers must check it.
        this.includedBinding = bindings[1] != null ? LayoutBgBinding.bind((android.view.View) bindings[1]) : null;
        // Clears the tag left on the root from mapping before setRootTag stores this binding on
        // the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first, empty, rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets only bit 0x1, the single flag this class uses. It takes the same lock as
        // executeBindings before asking the library to schedule a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true if this binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or invalidateAll until executeBindings resets the flags to
        // zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change from outside marks this binding dirty.
        return false;
    }
    @Nullable
    public final LayoutBgBinding includedBinding;
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
}
