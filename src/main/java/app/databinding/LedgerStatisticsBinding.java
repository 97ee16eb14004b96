/*
 * Collects the views of a ledger statistics screen (date arrows, progress ring, pay, income,
 * average and balance figures, and a list) and hands them to FragmentAccountingHistoryBinding. The
 * two-argument constructor fills a 20-slot array through mapBindings, and the three-argument
 * constructor casts each slot and passes it up in the superclass's parameter order. No variables
 * or observable fields are bound, so the views' content is set by callers, and a rebind only
 * toggles a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LedgerStatisticsBinding extends FragmentAccountingHistoryBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        // The indices run from 1 to 19; slot 0 is not mapped by id and is passed to the superclass
        // as the root ConstraintLayout.
        viewIdMap.put(com.dorrivo.notes.R.id.dateArrowLeft, 1);
        viewIdMap.put(com.dorrivo.notes.R.id.currentDate, 2);
        viewIdMap.put(com.dorrivo.notes.R.id.dateArrowRight, 3);
        viewIdMap.put(com.dorrivo.notes.R.id.ledgerIcon, 4);
        viewIdMap.put(com.dorrivo.notes.R.id.ledger, 5);
        viewIdMap.put(com.dorrivo.notes.R.id.totalProgress, 6);
        viewIdMap.put(com.dorrivo.notes.R.id.progressOver, 7);
        viewIdMap.put(com.dorrivo.notes.R.id.totalPercent, 8);
        viewIdMap.put(com.dorrivo.notes.R.id.totalComplete, 9);
        viewIdMap.put(com.dorrivo.notes.R.id.payTitle, 10);
        viewIdMap.put(com.dorrivo.notes.R.id.incomeTitle, 11);
        viewIdMap.put(com.dorrivo.notes.R.id.pay, 12);
        viewIdMap.put(com.dorrivo.notes.R.id.income, 13);
        viewIdMap.put(com.dorrivo.notes.R.id.avgPayTitle, 14);
        viewIdMap.put(com.dorrivo.notes.R.id.avgPay, 15);
        viewIdMap.put(com.dorrivo.notes.R.id.balanceTitle, 16);
        viewIdMap.put(com.dorrivo.notes.R.id.balance, 17);
        viewIdMap.put(com.dorrivo.notes.R.id.bottomSpace, 18);
        viewIdMap.put(com.dorrivo.notes.R.id.rcv, 19);
    }

    public LedgerStatisticsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 20 covers slot 0 plus the indices 1 to 19 in viewIdMap. It must exceed the
        // highest index in the map, since each index addresses a slot of this array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }
    public LedgerStatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order. For example, the first
        // argument is slot 15 (avgPay), and slot 0 (the root ConstraintLayout) is the 17th
        // argument. Each cast fails with a ClassCastException if a view in the layout changes
        // type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.dorrivo.notes.widget.CircleProgressView) bindings[6]
            );
        // this.root is the inherited field, not the root parameter that shadows it in this
        // constructor.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true until executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
                // With nothing bound, executing only marks the binding clean.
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
        // Reports every variable as accepted while storing none of them.
        return true;
    }
}
