/*
 * Concrete data binding for a layout with a root ConstraintLayout, an included toolbar and views
 * with ids icon, updateFailIcon, message and retry. The constructor maps the tree into a six-slot
 * array, hands slots 1 to 5 to DataUpdateActivityBinding and keeps slot 0 as rootLayout.
 * dirtyFlags tracks pending work, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class UpdateFailToolbarBinding extends DataUpdateActivityBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed; the
        // constructor reads it as the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarRoot, 1);
        viewsWithIds.put(com.dorrivo.notes.R.id.icon, 2);
        viewsWithIds.put(R.id.updateFailIcon, 3);
        viewsWithIds.put(com.dorrivo.notes.R.id.message, 4);
        viewsWithIds.put(R.id.retry, 5);
    }
    /**
     * Starts with all bits set; invalidateAll narrows it to 1, executeBindings resets it to 0, and
     * hasPendingBindings reports true for any nonzero value.
     */
    public long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldID) {
        return false;
    }

    public UpdateFailToolbarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewsWithIds));
    }
    public UpdateFailToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewsWithIds: 2 is icon, 4 message, 5 retry, 3 updateFailIcon and 1
        // toolbarRoot. Slot 1 is wrapped in LayoutToolbarBinding when present, otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
            , (ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
