package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.widget.LoadErrorView;

import h.o0_2;
import h.q0_2;

/**
 * Binding for the activity_webview_for_html layout: error view, included toolbar, web view
 * container, progress bar and web view.
 */
public abstract class ActivityWebviewForHtmlBinding extends ViewDataBinding {
  @o0_2
  public final LoadErrorView loadError;

  @o0_2
  public final LayoutToolbarBinding toolbarRoot;

  @o0_2
  public final RelativeLayout webViewContent;

  @o0_2
  public final ProgressBar webViewProgressBar;

  @o0_2
  public final WebView webView;

  public ActivityWebviewForHtmlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadErrorView levError, LayoutToolbarBinding toolbarRoot,
      RelativeLayout webViewContent, ProgressBar webViewPbMyProgressBar, WebView webviewForHtmlWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    // Constructor parameter names differ from the fields they fill; the fields are the names
    // callers use.
    this.loadError = levError;
    this.toolbarRoot = toolbarRoot;
    this.webViewContent = webViewContent;
    this.webViewProgressBar = webViewPbMyProgressBar;
    this.webView = webviewForHtmlWeb;
  }

  @o0_2
  public static ActivityWebviewForHtmlBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component from v1.j_2.i() and creates the view without a parent.
    return inflate(inflater, v1.j_2.i());
  }

  @o0_2
  public static ActivityWebviewForHtmlBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, v1.j_2.i());
  }

  @o0_2
  @Deprecated
  public static ActivityWebviewForHtmlBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    // The cast holds only because this layout resource is the one this class is bound to.
    return (ActivityWebviewForHtmlBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_webview_for_html, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static ActivityWebviewForHtmlBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (ActivityWebviewForHtmlBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_webview_for_html, null, false, bindingComponent);
  }

  public static ActivityWebviewForHtmlBinding bind(@o0_2 View view) {
    // Binds a view that has already been inflated from this layout, using the default binding
    // component.
    return bind(view, v1.j_2.i());
  }

  @Deprecated
  public static ActivityWebviewForHtmlBinding bind(@o0_2 View view,
      @q0_2 Object bindingComponent) {
    // The view must come from activity_webview_for_html; the layout id is passed so the matching
    // binding is built.
    return (ActivityWebviewForHtmlBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.activity_webview_for_html);
  }
}
