/*
 * Binds a five-slot layout to the fields of SettingBinding, plus its own rootLayout field, and
 * holds no data variables. mapBindings fills the array from the ID-to-slot table, with the root in
 * slot 0. The array constructor then casts the slots, wraps the included toolbar in
 * LayoutToolbarBinding and marks the binding dirty. invalidateAll, executeBindings and
 * hasPendingBindings share only mDirtyFlags.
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

public class NotifySettingBinding extends SettingBinding {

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
        // Slot 1 is an included toolbar layout, which the array constructor binds separately.
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.isEnableNotifyTitle, 2);
        sViewsWithIds.put(R.id.isEnableNotifyTip, 3);
        sViewsWithIds.put(R.id.isEnableNotify, 4);
    }

    public NotifySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped IDs at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NotifySettingBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 1 becomes a null toolbar binding when that view is absent, instead of causing a
        // failure.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag so that setRootTag can then tag the root with this binding.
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
            // Sets the flag while holding the lock, then requests the rebind after releasing it.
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
