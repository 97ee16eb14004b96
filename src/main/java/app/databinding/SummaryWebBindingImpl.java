/*
 * Concrete binding for a preview screen with a toolbar, summary text, delete and use texts, two
 * divider views and a web view. It has no variables or expressions. The constructor hands the
 * mapped views to the parent class and binds the included toolbar layout separately.
 * executeBindings has nothing to do but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class SummaryWebBindingImpl extends TemplatePreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 7 are these IDs, which is why mapBindings is asked for
        // eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 1);
        sViewsWithIds.put(R.id.summary, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.use, 5);
        sViewsWithIds.put(R.id.bottomLine, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }
    public long mDirtyFlags = -1L;

    public SummaryWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SummaryWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (com.dorrivo.notes.widget.SelfX5WebView) bindings[7]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flag to 0x1 and schedules the pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags is the whole pass, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

}
