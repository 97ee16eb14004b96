/*
 * Collects the views of a web page screen (included toolbar, progress bar, WebView, error view and
 * close button) and hands them to ActivityWebviewBinding. mapBindings fills six slots, with the
 * root ConstraintLayout at index 0. The three-argument constructor passes the slots up in the
 * superclass's order. No variables are bound, so a rebind only clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WebPageBinding extends ActivityWebviewBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        // Indices 1 to 5; slot 0 is passed up as the root ConstraintLayout.
        viewIdMap.put(com.dorrivo.notes.R.id.toolbarRoot, 1);
        viewIdMap.put(com.dorrivo.notes.R.id.progressBar, 2);
        viewIdMap.put(com.dorrivo.notes.R.id.webview, 3);
        viewIdMap.put(com.dorrivo.notes.R.id.lev_error, 4);
        viewIdMap.put(com.dorrivo.notes.R.id.closeBtn, 5);
    }

    public WebPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not slot order: closeBtn (5), lev_error (4),
        // progressBar (2), the root (0), the toolbar (1), and the webview (3). The toolbar is
        // wrapped by LayoutToolbarBinding only when its view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (net.evmedor.androidbaseconfig.widget.DraggableImageView) bindings[5]
            , (com.dorrivo.notes.widget.LoadErrorView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[1] != null) ? LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.webkit.WebView) bindings[3]
            );
        // this.root is the inherited field; the constructor parameter of the same name shadows it,
        // hence the explicit this.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once the binding is
        // in use.
        invalidateAll();
    }
    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
                // With nothing bound, executing only resets the flag to 0.
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }
}
