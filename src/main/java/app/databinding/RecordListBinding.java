/*
 * Maps the views of its layout into a seven-slot array and passes them to the
 * FragmentNoteSubBinding constructor. It has no variables, so its only state is mDirtyFlags, set
 * by invalidateAll and cleared by executeBindings.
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

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

public class RecordListBinding extends FragmentNoteSubBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalCount, 1);
        sViewsWithIds.put(R.id.sortIcon, 2);
        sViewsWithIds.put(R.id.sort, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rcv, 6);
    }

    public long mDirtyFlags = -1;
    public RecordListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order; bindings[0], the root
        // ConstraintLayout, is passed fourth.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (RecyclerView) bindings[6]
                , (CustomSmartRefreshLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );

        // this.root is the inherited field filled from bindings[0]; the bare name root is the
        // constructor's View parameter, passed next to setRootTag.
        this.root.setTag(null);
        setRootTag(root);
        // Invalidate All
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means either the starting -1 or the 1 from invalidateAll; executeBindings
            // has not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored, so no rebind follows.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
