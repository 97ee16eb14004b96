/*
 * Concrete binding for ActivityWebviewForHtmlBinding that maps five ids into a six-slot array,
 * with the root at slot 0. The included toolbar is wrapped in a LayoutToolbarBinding before it is
 * handed to the superclass with the other views. A single dirty flag is set to 1 by invalidateAll,
 * reported by hasPendingBindings, and reset to 0 by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class WebViewBinding extends ActivityWebviewForHtmlBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarRoot, 1);
    sViewsWithIds.put(R.id.webView_content, 2);
    sViewsWithIds.put(R.id.webView_pb_myProgressBar, 3);
    sViewsWithIds.put(R.id.webview_for_html_web, 4);
    sViewsWithIds.put(R.id.lev_error, 5);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.RelativeLayout root;

  public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root at 0 and the five mapped ids at 1 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public WebViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The view from slot 5 is the first argument because arguments follow the superclass parameter
    // order, not slot order.
    super(bindingComponent, root, 0
        , (com.dorrivo.notes.widget.LoadErrorView) bindings[5]
        , (bindings[1] != null) ? app.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.webkit.WebView) bindings[4]
        );
    this.root = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on that view so it can be found
    // from it.
    this.root.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty and requests a rebind as the last step of construction.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag; no view is updated during a binding pass.
        mDirtyFlags = 0;
    }
  }
}
