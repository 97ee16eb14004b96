/*
 * Binds the layout_toolbar_choice layout: a back ImageView, two menu ImageViews, a plain View
 * named line, two tab TextViews and a tvFunc TextView, all inside a ConstraintLayout root. inflate
 * creates the tree and bind resolves the children by id in a fixed order, throwing with the name
 * of the first one missing. The root is stored twice, as rootView for getRoot and as root, and
 * both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class LayoutToolbarChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final View line;

  /**
   * Same object as rootView. bind takes it from the root itself rather than by id lookup, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tabFirst;

  @NonNull
  public final TextView tabSecond;

  @NonNull
  public final TextView tvFunc;

  /**
   * Arguments follow the order in which bind resolves them. root is expected to be the same view
   * as rootView.
   */
  public LayoutToolbarChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMenu2, @NonNull View line,
      @NonNull ConstraintLayout root, @NonNull TextView tabFirst, @NonNull TextView tabSecond,
      @NonNull TextView tvFunc) {
    this.rootView = rootView;
    this.back = back;
    this.ivMenu = ivMenu;
    this.ivMenu2 = ivMenu2;
    this.line = line;
    this.root = root;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tvFunc = tvFunc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated top view; bind later stores this same view in both the
    // rootView and root fields.
    View root = inflater.inflate(R.layout.layout_toolbar_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup leaves id on that view. If back is found but iv_menu is not, id still holds
    // R.id.iv_menu when the block exits, so the message names that id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The resource ids iv_menu and iv_menu_2 surface here as the ivMenu and ivMenu2 fields.
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu_2;
      ImageView ivMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast here rather than found by id. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, before tabFirst, tabSecond and tvFunc are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tabFirst;
      TextView tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tabSecond;
      TextView tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tvFunc;
      TextView tvFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc == null) {
        break missingId;
      }

      return new LayoutToolbarChoiceBinding((ConstraintLayout) rootView, back, ivMenu, ivMenu2,
          line, root, tabFirst, tabSecond, tvFunc);
    }
    // getResourceName gives the package:type/name form of whichever id was being looked up when
    // the block exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
