/*
 * Gives typed access to the clock screen layout's fragment container and offers inflate and bind
 * entry points that all resolve to that one layout. The non-deprecated overloads fill in the
 * default binding component and forward to the deprecated ones, which hand the work to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public abstract class ClockActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  public ClockActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment) {
    // The superclass keeps the root view and local field count; this class only adds the
    // FrameLayout reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ClockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aty_clock, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ClockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.aty_clock, root, attachToRoot, component);
  }

  public static ClockActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the clock screen layout and casts the resulting binding to
    // this type.
    return (ClockActivityBinding)bind(component, view, R.layout.aty_clock);
  }
}
