package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WebPageBinding extends ActivityWebviewBinding {

    @h.q0_2
    public static final ViewDataBinding.i_2 includes = null;
    @h.q0_2
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.toolbarRoot, 1);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.progressBar, 2);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.webview, 3);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.lev_error, 4);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.closeBtn, 5);
    }

    public WebPageBinding(@h.q0_2 v1.i_2 bindingComponent, @h.o0_2 View root) {
        // Allocates 6 slots: index 0 for the root plus the five ids mapped above, so the count
        // must grow with the map.
        this(bindingComponent, root, ViewDataBinding.V(bindingComponent, root, 6, includes, viewIdMap));
    }
    public WebPageBinding(v1.i_2 bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, not the index order; each cast
        // picks the slot its view id was mapped to.
        super(bindingComponent, root, 0
            , (net.evmedor.androidbaseconfig.widget.DraggableImageView) bindings[5]
            , (com.dorrivo.notes.widget.LoadErrorView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[1] != null) ? LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the root's tag so the root is not mistaken for a tagged bound view.
        this.clRoot.setTag(null);
        w0(root);
        S();
    }
    /**
     * Starts at -1 so every bit reads dirty until the first k() or S() resets it.
     */
    public long dirtyFlags = -1L;
    @Override
    public void k() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean Q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the single dirty bit and requests a rebind; the flag is written under the same lock
     * that k() and Q() use.
     */
    @Override
    public void S() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        k0();
    }

    @Override
    public boolean X(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean P0(int variableId, @h.q0_2 Object variable)  {
        // Accepts every variable id, since this layout declares no variables to store.
        return true;
    }
}
