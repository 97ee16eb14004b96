/*
 * Connects an already inflated ledger layout to typed view references and runs a data-binding
 * cycle with no variables and no observed fields. The two-argument constructor has
 * ViewDataBinding.mapBindings collect the root and 18 mapped views into one array. The array
 * constructor casts each slot and passes it to the LedgerManagerBinding constructor, binding the
 * included toolbar when it is present. The only mutable state is dirtyFlags: invalidateAll sets it
 * to 1 and asks for a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountBookBinding extends LedgerManagerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(com.dorrivo.notes.R.id.toolbarRoot, 1);
        viewIdMap.put(com.dorrivo.notes.R.id.bg, 2);
        viewIdMap.put(com.dorrivo.notes.R.id.balanceTitle, 3);
        viewIdMap.put(com.dorrivo.notes.R.id.balanceUnit, 4);
        viewIdMap.put(com.dorrivo.notes.R.id.balance, 5);
        viewIdMap.put(com.dorrivo.notes.R.id.hideOrShowInfo, 6);
        viewIdMap.put(com.dorrivo.notes.R.id.incomeTitle, 7);
        viewIdMap.put(com.dorrivo.notes.R.id.income, 8);
        viewIdMap.put(com.dorrivo.notes.R.id.payTitle, 9);
        viewIdMap.put(com.dorrivo.notes.R.id.pay, 10);
        viewIdMap.put(com.dorrivo.notes.R.id.ledgerNameTitle, 11);
        viewIdMap.put(com.dorrivo.notes.R.id.ledgerNameArrow, 12);
        viewIdMap.put(com.dorrivo.notes.R.id.ledgerName, 13);
        viewIdMap.put(com.dorrivo.notes.R.id.budgetTitle, 14);
        viewIdMap.put(com.dorrivo.notes.R.id.categoryTitle, 15);
        viewIdMap.put(com.dorrivo.notes.R.id.remarkTitle, 16);
        viewIdMap.put(com.dorrivo.notes.R.id.inputRemark, 17);
        viewIdMap.put(com.dorrivo.notes.R.id.save, 18);
    }

    public AccountBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root at index 0 plus the 18 ids in viewIdMap, so the highest index
        // used, 18, fits.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    public AccountBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of id order and each is cast to its view's type. The toolbar slot is
        // an included layout, so it is wrapped with LayoutToolbarBinding.bind, and an empty slot
        // gives a null toolbar binding instead of an exception. The 0 is the number of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (net.evmedor.androidbaseconfig.widget.edittext.CanScrollEditText) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , bindings[1] != null ? LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        // Clears the tag that mapBindings read, then setRootTag attaches this binding to the root
        // view.
        this.root.setTag(null);
        setRootTag(root);
        // Starts the first bind cycle by replacing the all-ones starting value of dirtyFlags with
        // 1.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id returns true.
        boolean variableSet = true;
        
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a rebind only marks the binding clean.
            dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed, so no change can call for a
        // rebind.
        return false;
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
