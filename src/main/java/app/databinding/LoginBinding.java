/*
 * Binds the first-step login layout to the typed view fields of FragmentThirdLoginFirstBinding,
 * with no data variables. The two-argument constructor has ViewDataBinding.mapBindings fill a
 * five-slot array, with the root in slot 0 and four views at the positions sViewsWithIds gives
 * them. The three-argument constructor casts each slot into the superclass. A dirty flag under the
 * instance lock tracks whether a rebind is pending.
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

import com.dorrivo.notes.R;

public class LoginBinding extends FragmentThirdLoginFirstBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.logo maps to 1, so bindings[1] is cast to ImageView and passed as the
        // third view argument.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.bindOldAccount, 2);
        sViewsWithIds.put(R.id.or, 3);
        sViewsWithIds.put(R.id.createNewAccount, 4);
    }

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots is one root slot plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no included layouts, so every slot is cast directly, in the superclass
        // parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the tag on the root ConstraintLayout from bindings[0], then setRootTag records
        // this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the field's initial -1.
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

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
            // Clearing under the lock ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
