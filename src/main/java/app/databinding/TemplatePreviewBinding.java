/*
 * Abstract data binding for the activity_template_preview layout. It exposes as final fields a web
 * view, an included toolbar binding, summary text, delete and use texts, divider lines and a
 * ConstraintLayout. The overloads without a component argument fill in DataBindingUtil's default
 * component. Inflation goes through ViewDataBinding.inflateInternal and binding through
 * ViewDataBinding.bind, both keyed by this layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.SelfX5WebView;

public abstract class TemplatePreviewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView delete;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView summary;

  /**
   * Binding of the included toolbar layout; its views are fields of that binding, not of this
   * class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final TextView use;

  @NonNull
  public final SelfX5WebView webView;

  public TemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, TextView delete, View line, ConstraintLayout root, TextView summary,
      LayoutToolbarBinding toolbarRoot, TextView use, SelfX5WebView webView) {
    // The base class gets the component, the root and the number of observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.delete = delete;
    this.line = line;
    this.root = root;
    this.summary = summary;
    this.toolbarRoot = toolbarRoot;
    this.use = use;
    this.webView = webView;
  }

  @NonNull
  public static TemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Setting attachToRoot true with a non-null root makes the library add the inflated tree to
    // that root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_template_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_template_preview, null, false, component);
  }

  public static TemplatePreviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_template_preview, since the library picks the
    // binding by this layout ID.
    return (TemplatePreviewBinding)ViewDataBinding.bind(component, view, R.layout.activity_template_preview);
  }
}
