/*
 * Gives typed access to the single FrameLayout of the activity_search layout, exposed as
 * rootLayout, together with the inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil's default component, and every path ends in ViewDataBinding.inflateInternal or
 * bind with the activity_search layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attach, so placing the root in a hierarchy is left to
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the inflater, so when it is true the given root receives the
    // inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
