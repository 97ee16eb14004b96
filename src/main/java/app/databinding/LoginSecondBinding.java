/*
 * Binds the fragment_third_login_second layout to a data-binding object. It exposes two EditTexts
 * (inputPhone, inputCode), their ImageViews and line Views, several TextViews, the root
 * ConstraintLayout and a bindable CheckCodeModel. Inflation and binding go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component when none is passed. The model is kept in viewModel and read
 * back by getViewModel, while setViewModel is abstract and implemented by a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.CheckCodeModel;

import com.dorrivo.notes.R;

public abstract class LoginSecondBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView clearCode;

  @androidx.annotation.NonNull
  public final ImageView clearPhone;

  @androidx.annotation.NonNull
  public final TextView createNewAccount;

  @androidx.annotation.NonNull
  public final TextView getCheckCode;

  @androidx.annotation.NonNull
  public final EditText inputCode;

  @androidx.annotation.NonNull
  public final View inputCodeLine;

  @androidx.annotation.NonNull
  public final EditText inputPhone;

  @androidx.annotation.NonNull
  public final View inputPhoneLine;

  @androidx.annotation.NonNull
  public final TextView or;

  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TextView toContinue;

  @androidx.databinding.Bindable
  public CheckCodeModel viewModel;

  public LoginSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearCode, ImageView clearPhone, TextView createNewAccount, TextView getCheckCode,
      EditText inputCode, View inputCodeLine, EditText inputPhone, View inputPhoneLine,
      TextView or, ConstraintLayout root, TextView toContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCode = clearCode;
    this.clearPhone = clearPhone;
    this.createNewAccount = createNewAccount;
    this.getCheckCode = getCheckCode;
    this.inputCode = inputCode;
    this.inputCodeLine = inputCodeLine;
    this.inputPhone = inputPhone;
    this.inputPhoneLine = inputPhoneLine;
    this.or = or;
    this.root = root;
    this.toContinue = toContinue;
  }

  /**
   * Being abstract, storing the model and any resulting rebinding are done by the concrete
   * subclass; the parameter may be null.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable CheckCodeModel viewModel);

  @androidx.annotation.Nullable
  public CheckCodeModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil.getDefaultComponent() and never attaches to a parent.
   */
  @androidx.annotation.NonNull
  public static LoginSecondBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LoginSecondBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Passes null as the parent and false for attach, so the inflated root comes back unattached
    // and without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_third_login_second, null, false, component);
  }

  @androidx.annotation.NonNull
  public static LoginSecondBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LoginSecondBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Uses the same layout id as every other overload. attachToRoot true with a non-null root adds
    // the view to that root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_third_login_second, root, attachToRoot, component);
  }

  public static LoginSecondBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSecondBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_third_login_second, because
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (LoginSecondBinding)ViewDataBinding.bind(component, view, R.layout.fragment_third_login_second);
  }
}
