/*
 * Holds the views of the activity_webview_for_html layout as final fields: a WebView, a
 * ProgressBar, the RelativeLayout around the web content, a LoadErrorView and an included toolbar
 * binding. It also provides the static inflate and bind factories. Each factory passes this
 * layout's id to ViewDataBinding and casts the returned binding to this type, using the default
 * component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.widget.LoadErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityWebviewForHtmlBinding extends ViewDataBinding {
  @NonNull
  public final LoadErrorView loadError;

  /**
   * A nested binding for the included toolbar layout, so its inner views are reached through this
   * object and not as direct fields here.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final RelativeLayout webViewContent;

  @NonNull
  public final ProgressBar webViewProgressBar;

  @NonNull
  public final WebView webView;

  /**
   * Parameter names differ from the fields. levError fills loadError, webViewPbMyProgressBar fills
   * webViewProgressBar and webviewForHtmlWeb fills webView. The mapping is purely positional.
   */
  public ActivityWebviewForHtmlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadErrorView levError, LayoutToolbarBinding toolbarRoot,
      RelativeLayout webViewContent, ProgressBar webViewPbMyProgressBar, WebView webviewForHtmlWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadError = levError;
    this.toolbarRoot = toolbarRoot;
    this.webViewContent = webViewContent;
    this.webViewProgressBar = webViewPbMyProgressBar;
    this.webView = webviewForHtmlWeb;
  }

  @NonNull
  public static ActivityWebviewForHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent() and creates the view without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewForHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards root and attachToRoot unchanged to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewForHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityWebviewForHtmlBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_webview_for_html, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewForHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false. The returned
    // view is therefore unattached, and the layout_ attributes on its top element are not resolved
    // against any parent.
    return (ActivityWebviewForHtmlBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_webview_for_html, null, false, bindingComponent);
  }

  public static ActivityWebviewForHtmlBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewForHtmlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityWebviewForHtmlBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.activity_webview_for_html);
  }
}
