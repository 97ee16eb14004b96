/*
 * Abstract data-binding base for the activity_change_phone layout, holding its input fields,
 * buttons, plain line views, an included toolbar binding and a bindable RegisterViewModel.
 * Subclasses supply setViewModel and the binding logic; this class stores the views and provides
 * static factories. Each bind or inflate overload without a component falls through to the one
 * taking DataBindingUtil's default component, which delegates to ViewDataBinding and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.form.RegisterViewModel;

import com.dorrivo.notes.R;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class PhoneVerifyBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText checkCodeInput;

  @NonNull
  public final EditText loginPasswordInput;

  @NonNull
  public final TextView checkCodeButton;

  @NonNull
  public final ImageView seeIcon;

  @NonNull
  public final TextView originalPhone;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView sureButton;

  /**
   * Binding object for the included toolbar layout; the toolbar's views are reached through it
   * rather than through fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineNewPhone;

  @NonNull
  public final View lineOriginalPhone;

  @NonNull
  public final View linePassword;

  /**
   * Returned as it is by getViewModel. It is null unless something assigns it, and assigning it is
   * left to subclasses through the abstract setViewModel.
   */
  @Bindable
  public RegisterViewModel mViewModel;

  /**
   * Parameter names differ from field names, for example getCheckCode is stored as checkCodeButton
   * and sure as sureButton. Position, not naming, decides which view lands in which field.
   */
  public PhoneVerifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText checkCodeInput, EditText etLoginPassword, TextView getCheckCode, ImageView ivSee,
      TextView originalPhone, EditText phoneInput, TextView sure, LayoutToolbarBinding toolbarRoot,
      View vLineCode, View vLineNewPhone, View vLineOriginalPhone, View vLinePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCodeInput = checkCodeInput;
    this.loginPasswordInput = etLoginPassword;
    this.checkCodeButton = getCheckCode;
    this.seeIcon = ivSee;
    this.originalPhone = originalPhone;
    this.phoneInput = phoneInput;
    this.sureButton = sure;
    this.toolbarRoot = toolbarRoot;
    this.lineCode = vLineCode;
    this.lineNewPhone = vLineNewPhone;
    this.lineOriginalPhone = vLineOriginalPhone;
    this.linePassword = vLinePassword;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  public static PhoneVerifyBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneVerifyBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's static bind with this layout id, and the cast narrows the
    // general result to this class.
    return (PhoneVerifyBindingBase)bind(component, view, R.layout.activity_change_phone);
  }

  @NonNull
  public static PhoneVerifyBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneVerifyBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneVerifyBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot reaches inflateInternal unchanged, unlike the view-binding classes here, which
    // always inflate detached and add the view themselves.
    return (PhoneVerifyBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PhoneVerifyBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return (PhoneVerifyBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }
}
