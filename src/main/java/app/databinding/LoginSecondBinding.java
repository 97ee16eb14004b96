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

/**
 * Binds the login screen layout to a CheckCodeModel; the concrete subclass supplies setViewModel
 * and the expression updates.
 */
public abstract class LoginSecondBinding extends ViewDataBinding {
  @h.o0_2
  public final ImageView clearCode;

  @h.o0_2
  public final ImageView clearPhone;

  @h.o0_2
  public final TextView createNewAccount;

  @h.o0_2
  public final TextView getCheckCode;

  @h.o0_2
  public final EditText inputCode;

  @h.o0_2
  public final View inputCodeLine;

  @h.o0_2
  public final EditText inputPhone;

  @h.o0_2
  public final View inputPhoneLine;

  @h.o0_2
  public final TextView or;

  @h.o0_2
  public final ConstraintLayout root;

  @h.o0_2
  public final TextView toContinue;

  /**
   * Read back by getViewModel; stays null until setViewModel assigns it in the subclass.
   */
  @v1.a_2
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

  public abstract void setViewModel(@h.q0_2 CheckCodeModel viewModel);

  @h.q0_2
  public CheckCodeModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component from v1.j_2.i() and never attaches to a parent.
   */
  @h.o0_2
  public static LoginSecondBinding inflate(@h.o0_2 LayoutInflater inflater) {
    return inflate(inflater, v1.j_2.i());
  }

  @Deprecated
  @h.o0_2
  public static LoginSecondBinding inflate(@h.o0_2 LayoutInflater inflater, @h.q0_2 Object component) {
    // Passes a null parent with attach false, so the returned root is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.R(inflater, R.layout.fragment_third_login_second, null, false, component);
  }

  @h.o0_2
  public static LoginSecondBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, v1.j_2.i());
  }

  @Deprecated
  @h.o0_2
  public static LoginSecondBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup root, boolean attachToRoot, @h.q0_2 Object component) {
    return ViewDataBinding.R(inflater, R.layout.fragment_third_login_second, root, attachToRoot, component);
  }

  /**
   * The view must come from the fragment_third_login_second layout, since the cast in the
   * two-argument bind relies on it.
   */
  public static LoginSecondBinding bind(@h.o0_2 View view) {
    return bind(view, v1.j_2.i());
  }

  @Deprecated
  public static LoginSecondBinding bind(@h.o0_2 View view, @h.q0_2 Object component) {
    // The cast fails at runtime if the view was inflated from a different layout.
    return (LoginSecondBinding)ViewDataBinding.h(component, view, R.layout.fragment_third_login_second);
  }
}
