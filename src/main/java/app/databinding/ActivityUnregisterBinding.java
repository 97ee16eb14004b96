/*
 * Abstract data-binding holder for the activity_unregister layout, whose only bound view is the
 * included toolbar, exposed as a LayoutToolbarBinding. Its inflate and bind factories pass
 * R.layout.activity_unregister to ViewDataBinding, and overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public abstract class ActivityUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  public ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned hierarchy is detached and no parent layout
    // params are applied at inflation.
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, null, false, component);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload lets the caller supply a parent for layout params and choose whether the view
    // is attached immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, root, attachToRoot, component);
  }

  public static ActivityUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_unregister.
    return (ActivityUnregisterBinding)bind(component, view, R.layout.activity_unregister);
  }
}
