/*
 * Binds an accounting search layout to the typed view fields of AtyAccountingSearchBinding, with
 * no data variables to set. The two-argument constructor has ViewDataBinding.mapBindings walk the
 * root view and fill a seven-slot array: slot 0 holds the root, and slots 1 to 6 hold views at the
 * positions sViewsWithIds gives them. The three-argument constructor casts each slot into its
 * superclass parameter. A single dirty flag, guarded by the instance lock, is set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

public class AccountingListBinding extends AtyAccountingSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the three-argument constructor; for
        // example, R.id.accounting maps to 3, so bindings[3] becomes the TextView passed as the
        // first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.noDataRoot, 2);
        sViewsWithIds.put(R.id.accounting, 3);
        sViewsWithIds.put(R.id.searchCount, 4);
        sViewsWithIds.put(R.id.topLine, 5);
        sViewsWithIds.put(R.id.rcv, 6);
    }

    public AccountingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is one root slot plus the six ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AccountingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included no-data and toolbar layouts get their own bindings only when mapBindings
        // found their views; otherwise the superclass receives null. The 0 is the count of
        // observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , bindings[2] != null ? NoDataBinding.bind((View) bindings[2]) : null
                , (RecyclerView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , bindings[1] != null ? ToolbarSearchBinding.bind((View) bindings[1]) : null
                , (View) bindings[5]
        );
        // root is the superclass ConstraintLayout field, the same view as bindings[0]; its tag is
        // cleared after mapping, and setRootTag then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind; with nothing bound, executeBindings only
        // clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
