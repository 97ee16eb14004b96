/*
 * Holds typed references to the views of the activity_forget_psw layout and a bindable
 * RegisterModel, so callers can reach the phone, code and password inputs, their clear and
 * show/hide icons and the commit button without findViewById. Each static inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id.
 * Overloads without a component argument fill in DataBindingUtil's default component. The concrete
 * subclass returned by those calls implements setViewModel and carries out the expression binding,
 * while this class fixes the field set and the entry points.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import app.auth.RegisterModel;

public abstract class ActivityForgetPswBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearCode;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final ImageView clearPsw;

  @NonNull
  public final ImageView clearPswAgain;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView fastRegisterTitle;

  @NonNull
  public final TextView getCheckCode;

  @NonNull
  public final ImageView hideOrShowPswInput;

  @NonNull
  public final ImageView hideOrShowPswInputAgain;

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
  public final EditText inputPswAgain;

  @NonNull
  public final View inputPswAgainLine;

  @NonNull
  public final View inputPswLine;

  /**
   * This is the binding of the included toolbar layout rather than a bare view, so the toolbar's
   * own children are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  /**
   * getViewModel reads this field, but it is only written through the abstract setViewModel, so
   * the subclass can store it and schedule a rebind.
   */
  @Bindable
  public RegisterModel viewModel;

  public ActivityForgetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearCode, ImageView clearPhone, ImageView clearPsw, ImageView clearPswAgain,
      TextView commit, TextView fastRegisterTitle, TextView getCheckCode,
      ImageView hideOrShowPswInput, ImageView hideOrShowPswInputAgain, EditText inputCode,
      View inputCodeLine, EditText inputPhone, View inputPhoneLine, EditText inputPsw,
      EditText inputPswAgain, View inputPswAgainLine, View inputPswLine,
      LayoutToolbarBinding toolbarRoot) {
    // _localFieldCount sizes the set of observable slots that ViewDataBinding keeps for change
    // listeners on this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCode = clearCode;
    this.clearPhone = clearPhone;
    this.clearPsw = clearPsw;
    this.clearPswAgain = clearPswAgain;
    this.commit = commit;
    this.fastRegisterTitle = fastRegisterTitle;
    this.getCheckCode = getCheckCode;
    this.hideOrShowPswInput = hideOrShowPswInput;
    this.hideOrShowPswInputAgain = hideOrShowPswInputAgain;
    this.inputCode = inputCode;
    this.inputCodeLine = inputCodeLine;
    this.inputPhone = inputPhone;
    this.inputPhoneLine = inputPhoneLine;
    this.inputPsw = inputPsw;
    this.inputPswAgain = inputPswAgain;
    this.inputPswAgainLine = inputPswAgainLine;
    this.inputPswLine = inputPswLine;
    this.toolbarRoot = toolbarRoot;
  }

  public abstract void setViewModel(@Nullable RegisterModel viewModel);

  @Nullable
  public RegisterModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the caller must add the returned root to a hierarchy
    // or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed to this
    // class through its generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_psw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_psw, null, false, component);
  }

  public static ActivityForgetPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPswBinding bind(@NonNull View view, @Nullable Object component) {
    // This finds or creates the binding for a view already inflated from activity_forget_psw, and
    // the cast assumes the view came from that layout.
    return (ActivityForgetPswBinding)bind(component, view, R.layout.activity_forget_psw);
  }
}
