/*
 * Holds the views of the activity_about layout as final fields, each set once by the constructor.
 * Callers get an instance by inflating the layout or by binding to a view already inflated from
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload ends
 * in ViewDataBinding.bind, always with the layout id fixed to activity_about. When the caller
 * gives no component, DataBindingUtil's default component is used.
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

/**
 * Declared abstract, so the inflate and bind paths return a concrete subclass that the data
 * binding library picks for this layout id.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkVersion;

  @NonNull
  public final TextView checkVersionContent;

  @NonNull
  public final View checkVersionNew;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView icpNum;

  @NonNull
  public final TextView icpNumTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView officeAccount;

  @NonNull
  public final TextView officeAccountContent;

  @NonNull
  public final TextView privacyProtocol;

  @NonNull
  public final TextView privacyProtocolContent;

  @NonNull
  public final ConstraintLayout root;

  /**
   * An included layout, so this field is a nested binding whose own fields reach the toolbar's
   * views, not a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final TextView userProtocolContent;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView website;

  @NonNull
  public final TextView websiteContent;

  /**
   * Stores each argument as given, with no checks here; _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observed fields.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkVersion, TextView checkVersionContent, View checkVersionNew, TextView company,
      TextView icpNum, TextView icpNumTitle, ImageView logo, TextView name, TextView officeAccount,
      TextView officeAccountContent, TextView privacyProtocol, TextView privacyProtocolContent,
      ConstraintLayout root, LayoutToolbarBinding toolbarRoot, TextView userProtocol,
      TextView userProtocolContent, TextView version, TextView website, TextView websiteContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkVersion = checkVersion;
    this.checkVersionContent = checkVersionContent;
    this.checkVersionNew = checkVersionNew;
    this.company = company;
    this.icpNum = icpNum;
    this.icpNumTitle = icpNumTitle;
    this.logo = logo;
    this.name = name;
    this.officeAccount = officeAccount;
    this.officeAccountContent = officeAccountContent;
    this.privacyProtocol = privacyProtocol;
    this.privacyProtocolContent = privacyProtocolContent;
    this.root = root;
    this.toolbarRoot = toolbarRoot;
    this.userProtocol = userProtocol;
    this.userProtocolContent = userProtocolContent;
    this.version = version;
    this.website = website;
    this.websiteContent = websiteContent;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument overload with the default component, so the tree is
    // inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout params and no attachment; the caller must add
    // the returned root itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets inflation build layout params that suit that parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload arrives here; the cast narrows the generic result to this type.
    return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_about, root, attachToRoot, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_about; the default component
    // fills the missing argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to construct over view, and the
    // result is cast back to this type.
    return (ActivityAboutBinding)bind(component, view, com.dorrivo.notes.R.layout.activity_about);
  }
}
