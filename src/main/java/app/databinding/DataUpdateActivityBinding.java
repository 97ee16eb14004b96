/*
 * Declares the views of the data-update screen for data binding: an icon, a message, a retry
 * control, the included toolbar and a failure icon. The class is abstract. Its static inflate and
 * bind methods pass the activity_data_update layout id to ViewDataBinding, which creates the
 * concrete binding. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public abstract class DataUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView retry;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ImageView updateFailIcon;

  /**
   * Called from the concrete subclass once the views are mapped. The toolbar is an included
   * layout, so it is stored as its own LayoutToolbarBinding rather than as a plain view.
   */
  public DataUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView message, TextView retry, LayoutToolbarBinding toolbarRoot,
      ImageView updateFailIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
    this.retry = retry;
    this.toolbar = toolbarRoot;
    this.updateFailIcon = updateFailIcon;
  }

  @NonNull
  public static DataUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root to a hierarchy itself, for
    // example through setContentView.
    return ViewDataBinding.<DataUpdateActivityBinding>inflateInternal(inflater, R.layout.activity_data_update, null, false, component);
  }

  @NonNull
  public static DataUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataUpdateActivityBinding>inflateInternal(inflater, R.layout.activity_data_update, root, attachToRoot, component);
  }

  public static DataUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to views already inflated from activity_data_update, cast to this
    // type.
    return (DataUpdateActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_data_update);
  }
}
