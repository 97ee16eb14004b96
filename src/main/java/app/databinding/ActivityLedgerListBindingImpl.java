package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class ActivityLedgerListBindingImpl extends ActivityCategoryStatisticsBinding  {

    @h.q0_2
    public static final ViewDataBinding.i_2 sIncludes;
    @h.q0_2
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indices read in the constructor: 1 is the
        // toolbar and 2 the RecyclerView. Slot 0 is the root, which makes 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }
    /**
     * Starts with every bit set, so Q returns true until k clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityLedgerListBindingImpl(@h.q0_2 v1.i_2 bindingComponent, @h.o0_2 View root) {
        this(bindingComponent, root, ViewDataBinding.V(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityLedgerListBindingImpl(v1.i_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[1] != null) ? app.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        this.root.setTag(null);
        w0(root);
        S();
    }

    @Override
    public void S() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        k0();
    }

    @Override
    public boolean Q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean X(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id and stores nothing.
     */
    @Override
    public boolean P0(int variableId, @h.q0_2 Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void k() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
