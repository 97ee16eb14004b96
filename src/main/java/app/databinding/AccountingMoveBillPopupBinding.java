/*
 * Resolves every view of the popup_accounting_move_bill layout into final fields, so callers reach
 * them without repeated lookups. The inflate overloads inflate the layout, optionally attach it to
 * a parent, and always finish in bind. bind looks up each child id in a fixed order and wraps the
 * noDataRoot include in its own NoDataBinding. It builds the object only when every lookup
 * succeeds and otherwise throws, naming the first id that was not found. No state is shared beyond
 * the view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

/**
 * Plain view holder with no observable state: nothing rebinds automatically, so callers set text
 * and images on these fields directly.
 */
public final class AccountingMoveBillPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout choiceContainView;

  @NonNull
  public final TextView choiceSure;

  @NonNull
  public final TextView choiceTitle;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final View deleteCategoryBg;

  @NonNull
  public final ImageView deleteCategoryIcon;

  @NonNull
  public final TextView deleteCategoryName;

  @NonNull
  public final TextView deleteCategoryNameTitle;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView move;

  @NonNull
  public final View moveCategoryBg;

  @NonNull
  public final ImageView moveCategoryIcon;

  @NonNull
  public final TextView moveCategoryName;

  @NonNull
  public final ImageView moveCategoryOpt;

  @NonNull
  public final TextView moveTip;

  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Assigns the resolved views without checking them; bind is the path that guarantees none is
   * null.
   */
  public AccountingMoveBillPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull View background, @NonNull ConstraintLayout choiceContainView,
      @NonNull TextView choiceSure, @NonNull TextView choiceTitle,
      @NonNull ConstraintLayout containView, @NonNull View deleteCategoryBg,
      @NonNull ImageView deleteCategoryIcon, @NonNull TextView deleteCategoryName,
      @NonNull TextView deleteCategoryNameTitle, @NonNull ImageView iconClose, @NonNull TextView move,
      @NonNull View moveCategoryBg, @NonNull ImageView moveCategoryIcon,
      @NonNull TextView moveCategoryName, @NonNull ImageView moveCategoryOpt,
      @NonNull TextView moveTip, @NonNull NoDataBinding noDataRoot, @NonNull RecyclerView rcv,
      @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.choiceContainView = choiceContainView;
    this.choiceSure = choiceSure;
    this.choiceTitle = choiceTitle;
    this.containView = containView;
    this.deleteCategoryBg = deleteCategoryBg;
    this.deleteCategoryIcon = deleteCategoryIcon;
    this.deleteCategoryName = deleteCategoryName;
    this.deleteCategoryNameTitle = deleteCategoryNameTitle;
    this.iconClose = iconClose;
    this.move = move;
    this.moveCategoryBg = moveCategoryBg;
    this.moveCategoryIcon = moveCategoryIcon;
    this.moveCategoryName = moveCategoryName;
    this.moveCategoryOpt = moveCategoryOpt;
    this.moveTip = moveTip;
    this.noDataRoot = noDataRoot;
    this.rcv = rcv;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountingMoveBillPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so layout params from the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountingMoveBillPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent is passed only so the root's layout params are
    // generated for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.popup_accounting_move_bill, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing any required id fails here rather
    // than later at first use.
    return bind(root);
  }

  @NonNull
  public static AccountingMoveBillPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, leaving id holding the id that failed.
    // For example, if background and choiceContainView are found but choiceSure is not, id is
    // R.id.choiceSure and the exception names that resource.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.choiceContainView;
      ConstraintLayout choiceContainView = ViewBindings.findChildViewById(rootView, id);
      if (choiceContainView == null) {
        break missingId;
      }

      id = R.id.choiceSure;
      TextView choiceSure = ViewBindings.findChildViewById(rootView, id);
      if (choiceSure == null) {
        break missingId;
      }

      id = R.id.choiceTitle;
      TextView choiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (choiceTitle == null) {
        break missingId;
      }

      id = R.id.containView;
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.deleteCategoryBg;
      View deleteCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategoryBg == null) {
        break missingId;
      }

      id = R.id.deleteCategoryIcon;
      ImageView deleteCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategoryIcon == null) {
        break missingId;
      }

      id = R.id.deleteCategoryName;
      TextView deleteCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategoryName == null) {
        break missingId;
      }

      id = R.id.deleteCategoryNameTitle;
      TextView deleteCategoryNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategoryNameTitle == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.move;
      TextView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.moveCategoryBg;
      View moveCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (moveCategoryBg == null) {
        break missingId;
      }

      id = R.id.moveCategoryIcon;
      ImageView moveCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveCategoryIcon == null) {
        break missingId;
      }

      id = R.id.moveCategoryName;
      TextView moveCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (moveCategoryName == null) {
        break missingId;
      }

      id = R.id.moveCategoryOpt;
      ImageView moveCategoryOpt = ViewBindings.findChildViewById(rootView, id);
      if (moveCategoryOpt == null) {
        break missingId;
      }

      id = R.id.moveTip;
      TextView moveTip = ViewBindings.findChildViewById(rootView, id);
      if (moveTip == null) {
        break missingId;
      }

      id = R.id.noDataRoot;
      // The include is found as a plain View first, so a missing include reports noDataRoot rather
      // than failing inside NoDataBinding.
      View noDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (noDataRoot == null) {
        break missingId;
      }
      // NoDataBinding.bind resolves the include's own children, and it can throw for those before
      // the lookups of rcv, tip and title run.
      NoDataBinding binding_noDataRoot = NoDataBinding.bind(noDataRoot);

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported one, so this is an ordinary
      // lookup.
      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's root
      // element to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new AccountingMoveBillPopupBinding((RelativeLayout) rootView, background,
          choiceContainView, choiceSure, choiceTitle, containView, deleteCategoryBg,
          deleteCategoryIcon, deleteCategoryName, deleteCategoryNameTitle, iconClose, move,
          moveCategoryBg, moveCategoryIcon, moveCategoryName, moveCategoryOpt, moveTip,
          binding_noDataRoot, rcv, tip, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable, e.g. ending in id/choiceSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
