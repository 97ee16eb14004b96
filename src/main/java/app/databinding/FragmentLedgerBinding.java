/*
 * Wires a budget-style fragment layout to its superclass FragmentAccountingBudgetBinding. The
 * static table assigns 27 view ids to slots 1–27 of the mapBindings array, slot 0 being the root
 * ConstraintLayout. The three-argument constructor casts each slot and passes it on, wrapping the
 * noDataRoot slot in NoDataBinding when present. No variables are bound, so the dirty flag only
 * tracks whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.widget.CircleProgressView;

public class FragmentLedgerBinding extends FragmentAccountingBudgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no include entries: the noDataRoot view comes in as slot 1 and is wrapped by
        // hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrivo.notes.R.id.noDataRoot, 1);
        sViewsWithIds.put(com.dorrivo.notes.R.id.bg, 2);
        sViewsWithIds.put(com.dorrivo.notes.R.id.ledgerTitle, 3);
        sViewsWithIds.put(com.dorrivo.notes.R.id.ledger, 4);
        sViewsWithIds.put(com.dorrivo.notes.R.id.editIcon, 5);
        sViewsWithIds.put(com.dorrivo.notes.R.id.edit, 6);
        sViewsWithIds.put(com.dorrivo.notes.R.id.money, 7);
        sViewsWithIds.put(com.dorrivo.notes.R.id.moneyUnit, 8);
        sViewsWithIds.put(com.dorrivo.notes.R.id.line, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.currentDate, 10);
        sViewsWithIds.put(com.dorrivo.notes.R.id.dateArrowLeft, 11);
        sViewsWithIds.put(com.dorrivo.notes.R.id.dateArrowRight, 12);
        sViewsWithIds.put(com.dorrivo.notes.R.id.label, 13);
        sViewsWithIds.put(com.dorrivo.notes.R.id.progress, 14);
        sViewsWithIds.put(com.dorrivo.notes.R.id.progressOver, 15);
        sViewsWithIds.put(com.dorrivo.notes.R.id.percent, 16);
        sViewsWithIds.put(com.dorrivo.notes.R.id.lastBudgetProgressTitle, 17);
        sViewsWithIds.put(com.dorrivo.notes.R.id.hadUsed, 18);
        sViewsWithIds.put(com.dorrivo.notes.R.id.lastBudget, 19);
        sViewsWithIds.put(com.dorrivo.notes.R.id.hadUsedMoney, 20);
        sViewsWithIds.put(com.dorrivo.notes.R.id.lastBudgetMoney, 21);
        sViewsWithIds.put(com.dorrivo.notes.R.id.lastAvg, 22);
        sViewsWithIds.put(com.dorrivo.notes.R.id.lastDay, 23);
        sViewsWithIds.put(com.dorrivo.notes.R.id.lastAvgMoney, 24);
        sViewsWithIds.put(com.dorrivo.notes.R.id.lastDayCount, 25);
        sViewsWithIds.put(com.dorrivo.notes.R.id.titleLine, 26);
        sViewsWithIds.put(com.dorrivo.notes.R.id.rcv, 27);
    }

    /**
     * Starts at -1 with all bits set, so a pending pass is reported from the moment the object
     * exists.
     */
    public long mDirtyFlags = -1;

    public FragmentLedgerBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 28 slots: the root at 0 plus ids 1–27. This count must stay one above the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentLedgerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which runs alphabetically by view name
        // (bg, currentDate, dateArrowLeft, …), not by slot. For example, slot 2 (bg) goes first,
        // slot 27 (rcv) is near the end, and the root from slot 0 is second to last. Renumbering a
        // slot means changing the matching bindings[] index here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , bindings[1] != null ? NoDataBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[16]
            , (CircleProgressView) bindings[14]
            , (View) bindings[15]
            , (RecyclerView) bindings[27]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[26]
            );
        // this.root is the inherited field set from bindings[0], not the constructor parameter
        // also named root, so this clears the tag of the layout's root ConstraintLayout.
        this.root.setTag(null);
        // Stores this binding on the root view so lookups by view find this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag this binding uses.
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
            // Nothing is bound, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
