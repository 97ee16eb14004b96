/*
 * Declares the data-binding view holder for the fragment_unregister_notice layout. It exposes an
 * agree checkbox, a next-step label, a protocol label, a read-and-agree label, and text views for
 * a description and a tip. Instances come only from the static inflate and bind methods, which
 * pass the layout id and a binding component to ViewDataBinding. The overloads without a component
 * supply DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public abstract class FragmentUnregisterNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView readAndAgree;

  @NonNull
  public final TextView unregisterDescription;

  @NonNull
  public final TextView unregisterTip;

  /**
   * Stores the views it receives without checking them; the first three arguments go to the
   * ViewDataBinding constructor.
   */
  public FragmentUnregisterNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBoxAgree, TextView nextStep, TextView protocol,
      TextView readAndAgree, TextView unregisterDescription, TextView unregisterTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAgree = checkBoxAgree;
    this.nextStep = nextStep;
    this.protocol = protocol;
    this.readAndAgree = readAndAgree;
    this.unregisterDescription = unregisterDescription;
    this.unregisterTip = unregisterTip;
  }

  @NonNull
  public static FragmentUnregisterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnregisterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as is; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unregister_notice, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Behaves like the four-argument form called with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unregister_notice, null, false, _bindingComponent);
  }

  public static FragmentUnregisterNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnregisterNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a root view of fragment_unregister_notice that already exists, using component in
    // place of the default component.
    return (FragmentUnregisterNoticeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_unregister_notice);
  }
}
