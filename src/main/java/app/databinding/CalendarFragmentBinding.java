/*
 * Binds a layout of 47 indexed views to the fields of FragmentHomeBinding, and holds no data
 * variables. The constructor that takes only the root has ViewDataBinding.mapBindings walk the
 * view tree and fill a 47-slot array using sViewsWithIds. It then delegates to the array
 * constructor, which casts each slot to the typed superclass argument it feeds, wraps the two
 * included layouts in their own bindings, and marks the binding dirty. The binding methods share
 * only mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.calendar.work.MonthTableView;
import com.dorrivo.notes.widget.calendar.work.WeekTableView;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

import net.evmedor.androidbaseconfig.widget.shadow_layout.ShadowConstraintLayout;

public class CalendarFragmentBinding extends FragmentHomeBinding {

    /**
     * With null here, mapBindings treats the included layouts in slots 1 and 2 as plain views, and
     * the array constructor wraps them itself.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so the
     * mapped slots run from 1 to 46.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a bind pass is pending; every method that reads or writes it holds this
     * object's monitor.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match a cast in the array constructor: for example,
        // R.id.refreshLayout goes to slot 36, and bindings[36] is cast to
        // CustomSmartRefreshLayout.
        sViewsWithIds.put(R.id.searchRoot, 1);
        sViewsWithIds.put(R.id.quickCreate, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.todoRoot, 4);
        sViewsWithIds.put(R.id.todoIcon, 5);
        sViewsWithIds.put(R.id.todoTitle, 6);
        sViewsWithIds.put(R.id.noteRoot, 7);
        sViewsWithIds.put(R.id.noteIcon, 8);
        sViewsWithIds.put(R.id.noteTitle, 9);
        sViewsWithIds.put(R.id.accountingRoot, 10);
        sViewsWithIds.put(R.id.accountingIcon, 11);
        sViewsWithIds.put(R.id.accountingTitle, 12);
        sViewsWithIds.put(R.id.audioRoot, 13);
        sViewsWithIds.put(R.id.audioIcon, 14);
        sViewsWithIds.put(R.id.audioTitle, 15);
        sViewsWithIds.put(R.id.photoRoot, 16);
        sViewsWithIds.put(R.id.photoIcon, 17);
        sViewsWithIds.put(R.id.photoTitle, 18);
        sViewsWithIds.put(R.id.oneDay, 19);
        sViewsWithIds.put(R.id.oneWeek, 20);
        sViewsWithIds.put(R.id.oneMonth, 21);
        sViewsWithIds.put(R.id.choiceLine, 22);
        sViewsWithIds.put(R.id.curDate, 23);
        sViewsWithIds.put(R.id.curDateArrow, 24);
        sViewsWithIds.put(R.id.tabTodo, 25);
        sViewsWithIds.put(R.id.tabClock, 26);
        sViewsWithIds.put(R.id.tabAccounting, 27);
        sViewsWithIds.put(R.id.groupAccounting, 28);
        sViewsWithIds.put(R.id.dateLine, 29);
        sViewsWithIds.put(R.id.accountingBg, 30);
        sViewsWithIds.put(R.id.accountingLine, 31);
        sViewsWithIds.put(R.id.accountingPay, 32);
        sViewsWithIds.put(R.id.accountingSpace, 33);
        sViewsWithIds.put(R.id.accountingReceive, 34);
        sViewsWithIds.put(R.id.accountingTotal, 35);
        sViewsWithIds.put(R.id.refreshLayout, 36);
        sViewsWithIds.put(R.id.rcv, 37);
        sViewsWithIds.put(R.id.weekView, 38);
        sViewsWithIds.put(R.id.monthView, 39);
        sViewsWithIds.put(R.id.endShadow, 40);
        sViewsWithIds.put(R.id.permissionGroup, 41);
        sViewsWithIds.put(R.id.permissionShadow, 42);
        sViewsWithIds.put(R.id.permissionOpenVip, 43);
        sViewsWithIds.put(R.id.permissionOpenVipTip, 44);
        sViewsWithIds.put(R.id.quickCreateGroup, 45);
        sViewsWithIds.put(R.id.quickCreateBg, 46);
    }

    /**
     * The array is sized 47, one more than the highest mapped slot (46), so that index 0 can hold
     * the root.
     */
    public CalendarFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    public CalendarFragmentBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so a wrong index
        // gives a ClassCastException or binds a field to the wrong view. The 0 is the count of
        // observed local fields, and there are none. Slots 1 and 2 are wrapped by
        // SearchRootBinding.bind and DialogQuickCreateBinding.bind, or passed as null when
        // mapBindings found no such view.
        super(bindingComponent, root, 0
                , (View) bindings[30]
                , (ImageView) bindings[11]
                , (View) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[34]
                , (ShadowConstraintLayout) bindings[10]
                , (View) bindings[33]
                , (TextView) bindings[12]
                , (TextView) bindings[35]
                , (ImageView) bindings[14]
                , (ShadowConstraintLayout) bindings[13]
                , (TextView) bindings[15]
                , (View) bindings[22]
                , (TextView) bindings[23]
                , (ImageView) bindings[24]
                , (View) bindings[29]
                , (View) bindings[40]
                , (Group) bindings[28]
                , (MonthTableView) bindings[39]
                , (ImageView) bindings[8]
                , (ShadowConstraintLayout) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (Group) bindings[41]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (ImageView) bindings[42]
                , (ImageView) bindings[17]
                , (ShadowConstraintLayout) bindings[16]
                , (TextView) bindings[18]
                , bindings[2] != null ? DialogQuickCreateBinding.bind((View) bindings[2]) : null
                , (View) bindings[46]
                , (Group) bindings[45]
                , (RecyclerView) bindings[37]
                , (CustomSmartRefreshLayout) bindings[36]
                , (ConstraintLayout) bindings[0]
                , bindings[1] != null ? SearchRootBinding.bind((View) bindings[1]) : null
                , (View) bindings[3]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (ImageView) bindings[5]
                , (ShadowConstraintLayout) bindings[4]
                , (TextView) bindings[6]
                , (WeekTableView) bindings[38]);
        // invalidateAll replaces this value with 1 right away; either value makes
        // hasPendingBindings return true.
        this.mDirtyFlags = -1L;
        // Clears the root's tag so that setRootTag can then tag the root with this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions to apply, so a bind pass only clears the
            // pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag while holding the lock, then requests the rebind after releasing it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variableId as set and stores nothing; executeBindings never reads a
        // variable.
        return true;
    }
}
