/*
 * Binds the views of the fragment_third_login_first layout to typed fields. It creates the binding
 * either by inflating that layout or by attaching to a tree already inflated, through the data
 * binding library. Because the class is abstract, instances are subclasses that inflateInternal or
 * bind return, and these hand their found views to the constructor. The shorter factory methods
 * pass DataBindingUtil's default component to the longer ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public abstract class FragmentThirdLoginFirstBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindOldAccount;

  @NonNull
  public final TextView createNewAccount;

  @NonNull
  public final ImageView logo;

  /**
   * Filled from the constructor parameter named or.
   */
  @NonNull
  public final TextView orText;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observers for bound variables; the view
   * arguments must follow this parameter order.
   */
  public FragmentThirdLoginFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bindOldAccount, TextView createNewAccount, ImageView logo,
      TextView or, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindOldAccount = bindOldAccount;
    this.createNewAccount = createNewAccount;
    this.logo = logo;
    this.orText = or;
    this.root = root;
  }

  @NonNull
  public static FragmentThirdLoginFirstBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThirdLoginFirstBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdLoginFirstBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root gets no container layout params at inflation.
    return inflateViewWithParentAndComponent(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThirdLoginFirstBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root, if given, provides layout params and receives the tree only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_third_login_first, root, attachToRoot, component);
  }

  public static FragmentThirdLoginFirstBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdLoginFirstBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_third_login_first layout.
    return (FragmentThirdLoginFirstBinding)bind(component, view, R.layout.fragment_third_login_first);
  }
}
