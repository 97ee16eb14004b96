/*
 * Declares the views and the bound model of the registration screen. These cover phone, code and
 * password inputs with their clear buttons and underline views, a code-request control, a password
 * visibility toggle, an agreement checkbox and text, a register control, a login link and the
 * included toolbar. The class is abstract; inflate and bind pass activity_register to
 * ViewDataBinding, which creates the concrete subclass. The layout's data is a ForgotPswModel, set
 * through the abstract setModel and read back through getModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.auth.ForgotPswModel;
import com.dorrivo.notes.R;
import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView clearCodeButton;

  @NonNull
  public final ImageView clearPhoneButton;

  @NonNull
  public final ImageView clearPswButton;

  @NonNull
  public final TextView fastRegisterTitle;

  @NonNull
  public final TextView checkCodeButton;

  @NonNull
  public final RichTextView loginLink;

  @NonNull
  public final ImageView hideOrShowPswButton;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final View inputCodeLine;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final View inputPhoneLine;

  @NonNull
  public final EditText inputPsw;

  @NonNull
  public final View inputPswLine;

  @NonNull
  public final RichTextView agreeText;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @Bindable
  public ForgotPswModel model;

  /**
   * Parameter names follow the layout ids, and several fill fields with other names: getCheckCode
   * goes to checkCodeButton, haveAccountAndLogin to loginLink, readAndAgree to agreeText and
   * register to registerButton.
   */
  public RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxAgree, ImageView clearCode, ImageView clearPhone,
      ImageView clearPsw, TextView fastRegisterTitle, TextView getCheckCode,
      RichTextView haveAccountAndLogin, ImageView hideOrShowPswInput, EditText inputCode,
      View inputCodeLine, EditText inputPhone, View inputPhoneLine, EditText inputPsw,
      View inputPswLine, RichTextView readAndAgree, TextView register, LayoutToolbarBinding toolbarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = checkBoxAgree;
    this.clearCodeButton = clearCode;
    this.clearPhoneButton = clearPhone;
    this.clearPswButton = clearPsw;
    this.fastRegisterTitle = fastRegisterTitle;
    this.checkCodeButton = getCheckCode;
    this.loginLink = haveAccountAndLogin;
    this.hideOrShowPswButton = hideOrShowPswInput;
    this.inputCode = inputCode;
    this.inputCodeLine = inputCodeLine;
    this.inputPhone = inputPhone;
    this.inputPhoneLine = inputPhoneLine;
    this.inputPsw = inputPsw;
    this.inputPswLine = inputPswLine;
    this.agreeText = readAndAgree;
    this.registerButton = register;
    this.toolbar = toolbarRoot;
  }

  /**
   * Implemented by the concrete subclass; null is allowed.
   */
  public abstract void setModel(@Nullable ForgotPswModel model);

  @Nullable
  public ForgotPswModel getModel() {
    return model;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root, for example by setting it as the
    // activity's content.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  public static RegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to views already inflated from activity_register, cast to this
    // type.
    return (RegisterActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_register);
  }
}
