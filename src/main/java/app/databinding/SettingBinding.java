/*
 * Abstract data-binding class for the activity_setting layout, holding an image view, two text
 * views and the included toolbar's binding. Its inflate and bind overloads resolve a missing
 * component to DataBindingUtil.getDefaultComponent() and then defer to ViewDataBinding with the
 * activity_setting layout id.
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

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView enableNotifyIcon;

  @NonNull
  public final TextView enableNotifyTip;

  @NonNull
  public final TextView enableNotifyTitle;

  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  /**
   * Parameter names differ from the fields they fill, and the match is by position: isEnableNotify
   * goes to enableNotifyIcon, and isEnableNotifyTip and isEnableNotifyTitle go to the tip and
   * title fields.
   */
  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView isEnableNotify, TextView isEnableNotifyTip, TextView isEnableNotifyTitle,
      LayoutToolbarBinding toolbarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableNotifyIcon = isEnableNotify;
    this.enableNotifyTip = isEnableNotifyTip;
    this.enableNotifyTitle = isEnableNotifyTitle;
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflateInternal adds the inflated layout to root.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for the view was made from activity_setting.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
