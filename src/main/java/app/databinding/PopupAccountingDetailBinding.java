/*
 * Holds the twenty-five views of the popup_accounting_detail layout as final fields, set once by
 * the constructor. Instances come from the static factories. The inflate overloads chain down to
 * ViewDataBinding.inflateInternal and the bind overloads down to ViewDataBinding.bind. Each uses
 * the layout id popup_accounting_detail, and DataBindingUtil's default component when the caller
 * passes none. The class is abstract, so those calls return a concrete subclass that the library
 * chooses for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupAccountingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountAgain;

  @NonNull
  public final RecyclerView authImgRcv;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTimeTitle;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView ledger;

  @NonNull
  public final TextView ledgerTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  /**
   * A separate field from the _root view that the constructor passes to ViewDataBinding; each is
   * assigned from its own argument.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final View topSpace;

  /**
   * Each argument is stored in its matching field exactly as given; _localFieldCount is handed to
   * ViewDataBinding to size its observed-field tracking.
   */
  public PopupAccountingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountAgain, RecyclerView authImgRcv, TextView authTitle, View background,
      View bottomBg, View bottomSpace, ConstraintLayout containView, TextView dateTime,
      TextView dateTimeTitle, ImageView delete, TextView description, TextView descriptionTitle,
      ImageView edit, ImageView icon, ImageView iconClose, TextView ledger, TextView ledgerTitle,
      View line, TextView money, TextView name, RelativeLayout root, TextView state, TextView title,
      View topBg, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAgain = accountAgain;
    this.authImgRcv = authImgRcv;
    this.authTitle = authTitle;
    this.background = background;
    this.bottomBg = bottomBg;
    this.bottomSpace = bottomSpace;
    this.containView = containView;
    this.dateTime = dateTime;
    this.dateTimeTitle = dateTimeTitle;
    this.delete = delete;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.edit = edit;
    this.icon = icon;
    this.iconClose = iconClose;
    this.ledger = ledger;
    this.ledgerTitle = ledgerTitle;
    this.line = line;
    this.money = money;
    this.name = name;
    this.root = root;
    this.state = state;
    this.title = title;
    this.topBg = topBg;
    this.topSpace = topSpace;
  }

  @NonNull
  public static PopupAccountingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which gives a tree with no parent that is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAccountingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean no parent layout params and no attachment; the caller adds the returned
    // root where it belongs.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static PopupAccountingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets inflation size layout params for that parent even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAccountingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads arrive here; inflateInternal inflates the layout and builds its
    // binding, and the cast narrows the result to this type.
    return (PopupAccountingDetailBinding)ViewDataBinding.<PopupAccountingDetailBinding>inflateInternal(inflater, com.dorrivo.notes.R.layout.popup_accounting_detail, root, attachToRoot, component);
  }

  public static PopupAccountingDetailBinding bind(@NonNull View view) {
    // For a view already inflated from popup_accounting_detail; the default component is supplied
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAccountingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library constructs over view.
    return (PopupAccountingDetailBinding)bind(component, view, com.dorrivo.notes.R.layout.popup_accounting_detail);
  }
}
