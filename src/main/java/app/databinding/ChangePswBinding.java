/*
 * Declares typed references to the views of the activity_change_psw layout, along with a
 * view-model slot, and provides static helpers that inflate or bind that layout through the
 * data-binding library. The constructor only stores the views it is handed, and it holds the
 * included toolbar as its own LayoutToolbarBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_change_psw, and every bind overload ends
 * in ViewDataBinding.bind with the same layout id. When no component is passed, the helpers use
 * the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.form.ChangePasswordViewModel;
import com.dorrivo.notes.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChangePswBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivSeeAgain;

  @NonNull
  public final ImageView ivSeeNew;

  @NonNull
  public final ImageView ivSeeOld;

  @NonNull
  public final TextView sure;

  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final View vLinePasswordAgain;

  @NonNull
  public final View vLinePasswordNew;

  @NonNull
  public final View vLinePasswordOld;

  @Bindable
  public ChangePasswordViewModel mViewModel;

  public ChangePswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAgainPassword, EditText etNewPassword, EditText etOldPassword,
      ImageView ivSeeAgain, ImageView ivSeeNew, ImageView ivSeeOld, TextView sure,
      LayoutToolbarBinding toolbarRoot, View vLinePasswordAgain, View vLinePasswordNew,
      View vLinePasswordOld) {
    // The local field count goes straight to ViewDataBinding, which sizes its per-field observer
    // storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAgainPassword = etAgainPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivSeeAgain = ivSeeAgain;
    this.ivSeeNew = ivSeeNew;
    this.ivSeeOld = ivSeeOld;
    this.sure = sure;
    this.toolbarRoot = toolbarRoot;
    this.vLinePasswordAgain = vLinePasswordAgain;
    this.vLinePasswordNew = vLinePasswordNew;
    this.vLinePasswordOld = vLinePasswordOld;
  }

  /**
   * Concrete subclasses decide how the model is stored and bound.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    // Returns the field as it stands, so the result is null before any model is assigned.
    return mViewModel;
  }

  @NonNull
  public static ChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; in either case a non-null root
    // supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_psw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false, so the view comes
    // back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_psw, null, false, component);
  }

  public static ChangePswBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePswBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this type.
    return (ChangePswBinding)ViewDataBinding.bind(component, view, R.layout.activity_change_psw);
  }
}
