/*
 * Binds a seven-slot layout to the fields of HistoryNoteBinding, plus its own rootLayout field,
 * and holds no data variables. mapBindings fills slots 1 to 6 from the ID table and puts the root
 * in slot 0. The array constructor casts the slots, wraps slot 1 as an included toolbar and marks
 * the binding dirty. Only mDirtyFlags links the binding methods: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public class VipInfoBinding extends HistoryNoteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The same view as the root, taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.groupVipInfo, 2);
        sViewsWithIds.put(R.id.infoIcon, 3);
        // This ID goes through the fully qualified R class, the same one imported above; the
        // constructor later casts slot 4 to RichTextView.
        sViewsWithIds.put(com.dorrivo.notes.R.id.info, 4);
        sViewsWithIds.put(R.id.infoLine, 5);
        sViewsWithIds.put(R.id.rcv, 6);
    }

    public VipInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public VipInfoBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so each index must
        // match the table or the cast fails. Slot 1 is checked for null, so a missing toolbar
        // yields a null binding.
        super(bindingComponent, root, 0
                , (Group) bindings[2]
                , (RichTextView) bindings[4]
                , (ImageView) bindings[3]
                , (View) bindings[5]
                , (RecyclerView) bindings[6]
                , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null);
        // Any nonzero value marks a pending bind; invalidateAll below sets it to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then tag the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a bind pass only clears the flag.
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
        // Reports every variableId as set and stores nothing.
        return true;
    }
}
