/*
 * Binds the about screen layout to the typed view fields declared in ActivityAboutBinding, with no
 * variables and no observable fields. The static table maps each view id to a slot in the bindings
 * array. The first constructor fills that array from the inflated views, and the second casts each
 * slot into the superclass's parameter order. The only state is the dirty flag word: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, always while holding this
 * binding's own lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AboutBinding extends ActivityAboutBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null here; the toolbar is found
     * through the id table at slot 1 and bound in the constructor instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    // ids of the views without variables, mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slot 0 is not listed because it holds the layout root; slots 1 through 18 follow, so the
        // array needs 19 entries.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.dorrivo.notes.R.id.toolbarRoot, 1);
        viewsWithIds.put(com.dorrivo.notes.R.id.logo, 2);
        viewsWithIds.put(com.dorrivo.notes.R.id.name, 3);
        viewsWithIds.put(com.dorrivo.notes.R.id.version, 4);
        viewsWithIds.put(com.dorrivo.notes.R.id.website, 5);
        viewsWithIds.put(com.dorrivo.notes.R.id.websiteContent, 6);
        viewsWithIds.put(com.dorrivo.notes.R.id.officeAccount, 7);
        viewsWithIds.put(com.dorrivo.notes.R.id.officeAccountContent, 8);
        viewsWithIds.put(com.dorrivo.notes.R.id.checkVersion, 9);
        viewsWithIds.put(com.dorrivo.notes.R.id.checkVersionNew, 10);
        viewsWithIds.put(com.dorrivo.notes.R.id.checkVersionContent, 11);
        viewsWithIds.put(com.dorrivo.notes.R.id.userProtocol, 12);
        viewsWithIds.put(com.dorrivo.notes.R.id.userProtocolContent, 13);
        viewsWithIds.put(com.dorrivo.notes.R.id.privacyProtocol, 14);
        viewsWithIds.put(com.dorrivo.notes.R.id.privacyProtocolContent, 15);
        viewsWithIds.put(com.dorrivo.notes.R.id.icpNumTitle, 16);
        viewsWithIds.put(com.dorrivo.notes.R.id.icpNum, 17);
        viewsWithIds.put(com.dorrivo.notes.R.id.company, 18);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to bit 0.
     */
    public long mDirtyFlags = -1L;
    public AboutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the highest slot index, 18, plus one; adding a view to the id table means
        // raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. Slots are passed in the superclass's parameter order, not in index order, so
        // each cast must match the view type at that slot. Slot 1 becomes a LayoutToolbarBinding
        // only when that view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that the layout root carried into mapBindings, then setRootTag stores
        // this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still owed; the read is locked so it sees flags
        // written by invalidateAll on another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because with zero local fields no observable change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing to bind, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
