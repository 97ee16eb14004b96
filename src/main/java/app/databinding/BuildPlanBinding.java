/*
 * Concrete data binding for a layout with a search header, status bar, tab strip, view pager and
 * two draggable images, with no bound variables. The constructor maps the view tree into a
 * seven-slot array, with slot 0 as the root and the others placed by viewsWithIds, and passes the
 * typed entries to NoteBinding. It then marks the binding dirty, and because there are no
 * expressions, executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;
import net.evmedor.androidbaseconfig.widget.DraggableImageView;

public class BuildPlanBinding extends NoteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.searchRoot, 1);
        viewsWithIds.put(R.id.statusBar, 2);
        viewsWithIds.put(R.id.tabLayout, 3);
        viewsWithIds.put(R.id.viewPager, 4);
        viewsWithIds.put(R.id.buildPlan, 5);
        viewsWithIds.put(R.id.buildFile, 6);
    }

    /**
     * Pending-change bits; starts with every bit set, the constructor replaces it with 0x1 through
     * invalidateAll, and executeBindings resets it to zero.
     */
    public long mDirtyFlags = -1;

    public BuildPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includes, viewsWithIds));
    }

    public BuildPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the root of the included search layout, wrapped in a SearchRootBinding when
        // present and passed as null otherwise; localFieldCount 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (DraggableImageView) bindings[6]
                , (DraggableImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , bindings[1] != null ? SearchRootBinding.bind((View) bindings[1]) : null
                , (View) bindings[2]
                , (CustomSlidingTabLayout) bindings[3]
                , (ViewPager) bindings[4]
        );
        // Clears the layout tag on the root view; setRootTag then records this binding on root so
        // the view can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings pass rather than running it at once.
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
        // Reports every variable id as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so clearing the flags is enough to make hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
