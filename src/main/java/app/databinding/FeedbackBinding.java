/*
 * Binds the feedback question layout to the typed view fields of ActivityQuestionBinding, with no
 * data variables. The two-argument constructor has ViewDataBinding.mapBindings fill a twelve-slot
 * array, with slot 0 for the root and slots 1 to 11 at the positions sViewsWithIds assigns. The
 * three-argument constructor casts each slot into the superclass constructor's parameter order. A
 * single dirty flag, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.LoadErrorView;

import net.evmedor.androidbaseconfig.widget.HeightLimitRecyclerView;
import net.evmedor.androidbaseconfig.widget.edittext.CanScrollEditText;

public class FeedbackBinding extends ActivityQuestionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes read below; for example, R.id.inputAdvice maps to 9,
        // so bindings[9] is cast to CanScrollEditText and passed as the seventh view argument.
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.commit, 2);
        sViewsWithIds.put(R.id.chooseQuestion, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.rcv, 5);
        sViewsWithIds.put(R.id.lev_error, 6);
        sViewsWithIds.put(R.id.advice, 7);
        sViewsWithIds.put(R.id.cl_edit_text, 8);
        sViewsWithIds.put(R.id.inputAdvice, 9);
        sViewsWithIds.put(R.id.adviceLength, 10);
        sViewsWithIds.put(R.id.et_contact, 11);
    }

    public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots is one root slot plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Only slot 1 is an
        // included layout: it is wrapped in LayoutToolbarBinding when present and passed as null
        // otherwise.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[2]
                , (EditText) bindings[11]
                , (net.evmedor.androidbaseconfig.widget.edittext.CanScrollEditText) bindings[9]
                , (LoadErrorView) bindings[6]
                , (LinearLayout) bindings[4]
                , (HeightLimitRecyclerView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
        );
        // root is the superclass ConstraintLayout from bindings[0]; its tag is cleared after
        // mapping, and setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before
     * construction finishes.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind through the base class; executeBindings has nothing to apply beyond
        // clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from invalidateAll and executeBindings
        // on other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId.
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
            mDirtyFlags = 0;
        }
    }
}
