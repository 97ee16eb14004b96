/*
 * Abstract data binding base for the activity_login screen: it holds final references to the login
 * views and a bindable LoginModel presenter. The views cover phone and code-or-password inputs
 * with their clear buttons and underlines, the groups and labels for switching between code and
 * password login, the third-party login icons, the agreement checkbox and the register links. The
 * static inflate and bind methods delegate to ViewDataBinding, which creates a binding for
 * R.layout.activity_login through the concrete subclass, and that subclass calls this constructor
 * with the views. setPresenter is abstract, so each concrete subclass decides how the presenter is
 * applied.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

import app.auth.LoginModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView clearCodeOrPsw;

  @NonNull
  public final Barrier clearCodeOrPswBarrier;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final TextView forgetPsw;

  @NonNull
  public final TextView getCheckCode;

  @NonNull
  public final Group groupLoginByCode;

  @NonNull
  public final Group groupLoginByPsw;

  @NonNull
  public final ImageView hideOrShowPswInput;

  @NonNull
  public final EditText inputCodeOrPsw;

  @NonNull
  public final View inputCodeOrPswLine;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final View inputPhoneLine;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginByCode;

  @NonNull
  public final TextView loginByOtherWay;

  @NonNull
  public final TextView loginByPsw;

  @NonNull
  public final ImageView loginByQQ;

  @NonNull
  public final ImageView loginByWechat;

  @NonNull
  public final View loginWayLine;

  @NonNull
  public final RichTextView noAccountAndRegister;

  @NonNull
  public final RichTextView readAndAgree;

  @NonNull
  public final TextView register;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  public LoginModel mPresenter;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks, forwarded
   * unchanged to ViewDataBinding.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView back, CheckBox agreeCheckBox, ImageView clearCodeOrPsw,
                              Barrier clearCodeOrPswBarrier, ImageView clearPhone,
                              TextView forgetPsw, TextView getCheckCode,
                              Group groupLoginByCode, Group groupLoginByPsw,
                              ImageView hideOrShowPswInput, EditText inputCodeOrPsw,
                              View inputCodeOrPswLine, EditText inputPhone, View inputPhoneLine,
                              TextView login, TextView loginByCode, TextView loginByOtherWay,
                              TextView loginByPsw, ImageView loginByQQ, ImageView loginByWechat,
                              View loginWayLine, RichTextView noAccountAndRegister,
                              RichTextView readAndAgree, TextView register,
                              ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.agreeCheckBox = agreeCheckBox;
    this.clearCodeOrPsw = clearCodeOrPsw;
    this.clearCodeOrPswBarrier = clearCodeOrPswBarrier;
    this.clearPhone = clearPhone;
    this.forgetPsw = forgetPsw;
    this.getCheckCode = getCheckCode;
    this.groupLoginByCode = groupLoginByCode;
    this.groupLoginByPsw = groupLoginByPsw;
    this.hideOrShowPswInput = hideOrShowPswInput;
    this.inputCodeOrPsw = inputCodeOrPsw;
    this.inputCodeOrPswLine = inputCodeOrPswLine;
    this.inputPhone = inputPhone;
    this.inputPhoneLine = inputPhoneLine;
    this.login = login;
    this.loginByCode = loginByCode;
    this.loginByOtherWay = loginByOtherWay;
    this.loginByPsw = loginByPsw;
    this.loginByQQ = loginByQQ;
    this.loginByWechat = loginByWechat;
    this.loginWayLine = loginWayLine;
    this.noAccountAndRegister = noAccountAndRegister;
    this.readAndAgree = readAndAgree;
    this.register = register;
    this.root = root;
  }

  public abstract void setPresenter(@Nullable LoginModel presenter);

  @Nullable
  public LoginModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, or null when none has been
    // configured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_login and returns its binding; the type argument fixes the
    // return type.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
    // A null parent and false mean the new view is never attached here.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view,
                                          @Nullable Object bindingComponent) {
    // Builds the binding for a view tree that was inflated without one, with activity_login as the
    // expected layout.
    return ViewDataBinding.<LoginActivityBinding>bind(bindingComponent, view, R.layout.activity_login);
  }
}
