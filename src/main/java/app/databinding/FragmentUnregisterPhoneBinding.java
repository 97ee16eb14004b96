/*
 * Binds the fragment_unregister_phone layout: an EditText, three TextViews and the
 * ConstraintLayout that holds them, plus a ResetCodeViewModel variable the layout can read. Every
 * inflate and bind overload goes through ViewDataBinding with this layout id, using the default
 * component unless one is passed in. The result is the concrete subclass the library pairs with
 * the layout. The view model is not a constructor argument, so it is supplied after creation
 * through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.ResetCodeViewModel;

import com.dorrivo.notes.R;

public abstract class FragmentUnregisterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText checkCodeInput;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView checkCodeText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public ResetCodeViewModel mViewModel;

  public FragmentUnregisterPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText checkCodeInput, TextView finishText, TextView checkCodeText,
      TextView phoneText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCodeInput = checkCodeInput;
    this.finishText = finishText;
    this.checkCodeText = checkCodeText;
    this.phoneText = phoneText;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract here, so the concrete binding for this layout supplies the body. getViewModel reads
   * only mViewModel, so that body must write the field for the two to agree.
   */
  public abstract void setViewModel(@Nullable ResetCodeViewModel viewModel);

  @Nullable
  public ResetCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUnregisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnregisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets LayoutInflater build correct layout params for the root, even when
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unregister_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unregister_phone, null, false, component);
  }

  public static FragmentUnregisterPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnregisterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_unregister_phone; any other layout
    // yields a different binding class and a ClassCastException here.
    return (FragmentUnregisterPhoneBinding) ViewDataBinding.bind(component, view, R.layout.fragment_unregister_phone);
  }
}
