/*
 * Data binding for the picture selector screen, extending ActivityPicSelectBinding. Its
 * constructor maps the root's view tree into a ten-slot array, placing each id through
 * viewsWithIds. It then hands the slots to the superclass, wrapping the toolbar and no-data views
 * in their own bindings. The dirty-flag methods share mDirtyFlags under the object's lock:
 * invalidateAll sets a bit and requests a rebind, executeBindings clears the flags, and
 * hasPendingBindings reports whether any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.HeightLimitRecyclerView;

public class PicSelectorBinding extends ActivityPicSelectBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarRoot, 1);
        viewsWithIds.put(R.id.noDataRoot, 2);
        viewsWithIds.put(R.id.pic_selector_rcv, 3);
        viewsWithIds.put(R.id.popup_window_bg, 4);
        viewsWithIds.put(R.id.pic_bucket_rcv, 5);
        viewsWithIds.put(R.id.pic_select_progress, 6);
        viewsWithIds.put(R.id.bottomRoot, 7);
        viewsWithIds.put(R.id.pic_bucket_selector, 8);
        viewsWithIds.put(R.id.preview, 9);
    }

    // Each set bit marks a pending rebind; all bits set until the first bind runs.
    public long mDirtyFlags = 0xffffffffffffffffL;

    @androidx.annotation.NonNull
    public final ConstraintLayout mboundView0;

    public PicSelectorBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 10-entry array, index 0 for the root plus indices 1 to 9 from
        // viewsWithIds. Because includedLayouts is null, no included layout is mapped through that
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings write under,
        // so a concurrent update is seen whole.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the single bit 0x1; requestRebind is then called
            // outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags without touching any view, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }

    public PicSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are wrapped with LayoutToolbarBinding.bind and NoDataBinding.bind, or
        // passed as null if the tree lacked them. The other slots are cast straight to their view
        // types, so a view of the wrong type throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , bindings[2] != null ? NoDataBinding.bind((View) bindings[2]) : null
            , (HeightLimitRecyclerView) bindings[5]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[9]
            , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout, and setRootTag then stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so this constructor leaves mDirtyFlags at 0x1 and a
        // rebind already requested.
        invalidateAll();
    }
}
