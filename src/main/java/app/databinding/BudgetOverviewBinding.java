/*
 * Connects an inflated layout to the superclass's typed view fields: the public constructor
 * gathers 42 identified views plus the root into a 43-slot array through mapBindings, using the id
 * table below. The array constructor then casts each slot to its widget type and passes it to the
 * superclass. One dirty-flag word drives rebinding. Construction and invalidateAll make it
 * non-zero and request a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view. Every flag access holds this binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.CircleProgressView;
import com.dorrivo.notes.widget.NoCircleView;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

import net.evmedor.androidbaseconfig.widget.DraggableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BudgetOverviewBinding extends FrgAccountingBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // View ids mapped to their slot in the bindings array
    static  {
        sIncludes = null;
        // Each value is the array index where mapBindings stores the matching view. For example,
        // the view with id ledger lands in slot 6, which the array constructor casts to TextView.
        // Slot 0 has no entry because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchRoot, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.accountManagement, 3);
        sViewsWithIds.put(R.id.historyBill, 4);
        sViewsWithIds.put(R.id.statistics, 5);
        sViewsWithIds.put(R.id.ledger, 6);
        sViewsWithIds.put(R.id.tabActMonth, 7);
        sViewsWithIds.put(R.id.tabWorkMonth, 8);
        sViewsWithIds.put(R.id.topBg, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.month, 10);
        sViewsWithIds.put(R.id.customFirstDay, 11);
        sViewsWithIds.put(R.id.hideOrShowInfo, 12);
        sViewsWithIds.put(R.id.coordinatorLayout, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.collapsedToolbar, 15);
        sViewsWithIds.put(R.id.scrollableSpace, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.progressOver, 18);
        sViewsWithIds.put(R.id.percent, 19);
        sViewsWithIds.put(R.id.lastBudgetProgressTitle, 20);
        sViewsWithIds.put(R.id.pay, 21);
        sViewsWithIds.put(R.id.payMoneyUnit, 22);
        sViewsWithIds.put(R.id.payMoney, 23);
        sViewsWithIds.put(R.id.setBudget, 24);
        sViewsWithIds.put(R.id.incomeMoney, 25);
        sViewsWithIds.put(R.id.balanceMoney, 26);
        sViewsWithIds.put(R.id.lastBudgetMoney, 27);
        sViewsWithIds.put(R.id.collapsedPinToolbar, 28);
        sViewsWithIds.put(R.id.payCollapsed, 29);
        sViewsWithIds.put(R.id.payMoneyCollapsed, 30);
        sViewsWithIds.put(R.id.incomeCollapsed, 31);
        sViewsWithIds.put(R.id.incomeMoneyCollapsed, 32);
        sViewsWithIds.put(R.id.noCircleView, 33);
        sViewsWithIds.put(R.id.tabFirstDate, 34);
        sViewsWithIds.put(R.id.tabSecondDate, 35);
        sViewsWithIds.put(R.id.tabThirdDate, 36);
        sViewsWithIds.put(R.id.tabForthDate, 37);
        sViewsWithIds.put(R.id.order, 38);
        sViewsWithIds.put(R.id.orderIcon, 39);
        sViewsWithIds.put(R.id.refreshLayout, 40);
        sViewsWithIds.put(R.id.rcv, 41);
        sViewsWithIds.put(R.id.buildAccounting, 42);
    }

    public BudgetOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 43 must exceed the largest slot index in sViewsWithIds, which is 42, because the array
        // constructor reads bindings[42].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 43, sIncludes, sViewsWithIds));
    }

     @Override
     public boolean setVariable(int i, @Nullable Object object)
     {
     	// Returns true for any id and value and stores nothing, so setting a variable never marks
     	// the binding dirty.
     	return true;
     }

    public BudgetOverviewBinding(DataBindingComponent bindingcomponent, View view, Object bindings[]) {
        // The arguments follow the superclass parameter order, not slot order, and 0 is the
        // superclass's count of observed fields. Slot 1 is wrapped by SearchRootBinding.bind, or
        // becomes null when that view was not found.
        super(bindingcomponent, view, 0, (TextView)bindings[3], (AppBarLayout)bindings[14], (TextView)bindings[26], (DraggableImageView)bindings[42], (Toolbar)bindings[28], (CollapsingToolbarLayout)bindings[15], (CoordinatorLayout)bindings[13], (TextView)bindings[11], (ImageView)bindings[12], (TextView)bindings[4], (TextView)bindings[31], (TextView)bindings[25], (TextView)bindings[32], (TextView)bindings[27], (TextView)bindings[20], (TextView)bindings[6], (TextView)bindings[10], (NoCircleView)bindings[33], (TextView)bindings[38], (ImageView)bindings[39], (TextView)bindings[21], (TextView)bindings[29], (TextView)bindings[23], (TextView)bindings[30], (TextView)bindings[22], (TextView)bindings[19], (CircleProgressView)bindings[17], (View)bindings[18], (RecyclerView)bindings[41], (CustomSmartRefreshLayout)bindings[40], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[16], bindings[1] != null ? SearchRootBinding.bind((View)bindings[1]) : null, (TextView)bindings[24], (TextView)bindings[5], (View)bindings[2], (TextView)bindings[7], (TextView)bindings[34], (TextView)bindings[37], (TextView)bindings[35], (TextView)bindings[36], (TextView)bindings[8], (ImageView)bindings[9]);
        // Starts with all bits set; invalidateAll then narrows the value to 1, and either value
        // makes hasPendingBindings true.
        mDirtyFlags = -1L;
        root.setTag(null);
        // Attaches this binding to the inflated view so the view can be mapped back to it.
        setRootTag(view);
        // Called last so every view field is already assigned when the rebind is requested.
        invalidateAll();
    }

     @Override
     public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
     }

     @Override
     public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, and the lock keeps this write from interleaving with
            // executeBindings clearing the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
     }

     @Override
     public boolean onFieldChange(int i, Object obj, int j) {
        // No observable fields are registered, so a change notification never marks anything
        // dirty.
        return false;
     }

     @Override
     public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole update; no view value is set here.
            mDirtyFlags = 0L;
        }
        return;
     }

}
