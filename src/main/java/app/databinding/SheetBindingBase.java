/*
 * Abstract data binding base for the popup_search_accounting layout. It holds final references to
 * a background view, top spacing, a title, a close icon, divider lines, a RecyclerView, reset and
 * confirm buttons, and the containing layouts. It declares no bindable variables of its own. Each
 * static inflate and bind overload ends in a ViewDataBinding call, which creates the concrete
 * binding for R.layout.popup_search_accounting and passes the views into this constructor. The
 * two-argument and one-argument forms use the default binding component from DataBindingUtil.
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

import com.dorrivo.notes.R;

public abstract class SheetBindingBase extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final View midLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSpace;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields; rcv is
   * stored as recyclerView.
   */
  public SheetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                          View background, View bottomLine, ConstraintLayout containView,
                          ImageView iconClose, View midLine, RecyclerView rcv, TextView reset,
                          RelativeLayout root, TextView sure, TextView title, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomLine = bottomLine;
    this.containView = containView;
    this.iconClose = iconClose;
    this.midLine = midLine;
    this.recyclerView = rcv;
    this.reset = reset;
    this.root = root;
    this.sure = sure;
    this.title = title;
    this.topSpace = topSpace;
  }

  @NonNull
  public static SheetBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, or null when none has been
    // configured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetBindingBase inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetBindingBase inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object bindingComponent) {
    // inflateInternal inflates the popup layout and returns its binding; the type argument sets
    // the return type.
    return ViewDataBinding.<SheetBindingBase>inflateInternal(inflater, R.layout.popup_search_accounting, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SheetBindingBase inflate(@NonNull LayoutInflater inflater,
                                         @Nullable Object bindingComponent) {
    // A null parent and false mean the popup view is not attached here.
    return ViewDataBinding.<SheetBindingBase>inflateInternal(inflater, R.layout.popup_search_accounting, null, false, bindingComponent);
  }

  public static SheetBindingBase bind(@NonNull View view) {
    // Binds an already inflated popup view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Creates the binding for a view tree inflated without one, with popup_search_accounting as
    // the expected layout.
    return ViewDataBinding.<SheetBindingBase>bind(bindingComponent, view, R.layout.popup_search_accounting);
  }
}
