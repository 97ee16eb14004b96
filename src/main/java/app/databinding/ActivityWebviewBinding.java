/*
 * Gives typed access to the views of the activity_webview layout for data binding, including an
 * embedded WebView and a nested toolbar binding. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those calls build the library's
 * concrete subclass and hand the found views to the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.LoadErrorView;

import net.evmedor.androidbaseconfig.widget.DraggableImageView;

/**
 * Abstract: callers obtain instances only through the static factories below, never by direct
 * construction.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

  @NonNull
  public final DraggableImageView closeBtn;

  @NonNull
  public final LoadErrorView loadError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final WebView webView;

  /**
   * Several parameter names differ from the fields they fill: levError goes to loadError and
   * webview goes to webView. Matching is by position alone, so swapping two arguments of the same
   * type would compile silently.
   */
  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraggableImageView closeBtn, LoadErrorView levError, ProgressBar progressBar,
      ConstraintLayout root, LayoutToolbarBinding toolbarRoot, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.loadError = levError;
    this.progressBar = progressBar;
    this.root = root;
    // toolbarRoot is a binding of an included layout rather than a view; its own views hang off
    // this object.
    this.toolbarRoot = toolbarRoot;
    this.webView = webview;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is fixed to null and attach to false, so the view is detached and has no container
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is also added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's layout maps to a different binding type.
    return (ActivityWebviewBinding) ViewDataBinding.bind(component, view, R.layout.activity_webview);
  }
}
