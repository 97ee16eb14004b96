/*
 * Binds the popup_create_publish layout, a RelativeLayout root, to typed fields for its action
 * rows. These are text labels with matching icons, background views, a bottom Space and a
 * ConstraintLayout Group. The static factories build instances through bind, which checks 21 child
 * ids in the order they are listed. It stops at the first id that is absent and throws naming it,
 * and otherwise passes every view it found to the constructor. Nothing is observed or rebound, so
 * the fields are set once, at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class PopupCreatePublishBinding implements ViewBinding {
  /**
   * This is the layout root; getRoot returns it, and bind casts the passed view to it at the end.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView changeMode;

  @NonNull
  public final ImageView changeModeIcon;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View firstBg;

  @NonNull
  public final View functionBg;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space functionBottomSpace;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, and setting its visibility
   * applies to every view it references.
   */
  @NonNull
  public final Group groupSecond;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final View secondBg;

  @NonNull
  public final TextView setTop;

  @NonNull
  public final ImageView setTopIcon;

  @NonNull
  public final View thirdBg;

  public PopupCreatePublishBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull TextView cancel, @NonNull TextView changeMode, @NonNull ImageView changeModeIcon,
      @NonNull ConstraintLayout containView, @NonNull TextView copy, @NonNull ImageView copyIcon,
      @NonNull TextView delete, @NonNull ImageView deleteIcon, @NonNull View firstBg,
      @NonNull View functionBg, @NonNull Space functionBottomSpace, @NonNull Group groupSecond,
      @NonNull TextView history, @NonNull ImageView historyIcon, @NonNull TextView label,
      @NonNull ImageView labelIcon, @NonNull View secondBg, @NonNull TextView setTop,
      @NonNull ImageView setTopIcon, @NonNull View thirdBg) {
    this.rootView = rootView;
    this.background = background;
    this.cancel = cancel;
    this.changeMode = changeMode;
    this.changeModeIcon = changeModeIcon;
    this.containView = containView;
    this.copy = copy;
    this.copyIcon = copyIcon;
    this.delete = delete;
    this.deleteIcon = deleteIcon;
    this.firstBg = firstBg;
    this.functionBg = functionBg;
    this.functionBottomSpace = functionBottomSpace;
    this.groupSecond = groupSecond;
    this.history = history;
    this.historyIcon = historyIcon;
    this.label = label;
    this.labelIcon = labelIcon;
    this.secondBg = secondBg;
    this.setTop = setTop;
    this.setTopIcon = setTopIcon;
    this.thirdBg = thirdBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCreatePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCreatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but returns the popup root itself, and the
    // manual addView attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_create_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCreatePublishBinding bind(@NonNull View rootView) {
    // This tracks the id under lookup, so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changeMode;
      TextView changeMode = ViewBindings.findChildViewById(rootView, id);
      if (changeMode == null) {
        break missingId;
      }

      id = R.id.changeModeIcon;
      ImageView changeModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeModeIcon == null) {
        break missingId;
      }

      id = R.id.containView;
      // Here containView is a child found by id, separate from the RelativeLayout root.
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.firstBg;
      View firstBg = ViewBindings.findChildViewById(rootView, id);
      if (firstBg == null) {
        break missingId;
      }

      id = R.id.functionBg;
      View functionBg = ViewBindings.findChildViewById(rootView, id);
      if (functionBg == null) {
        break missingId;
      }

      id = R.id.functionBottomSpace;
      Space functionBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (functionBottomSpace == null) {
        break missingId;
      }

      id = R.id.groupSecond;
      // The Group must be present by id like every other view, even though it draws nothing of its
      // own.
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelIcon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.secondBg;
      View secondBg = ViewBindings.findChildViewById(rootView, id);
      if (secondBg == null) {
        break missingId;
      }

      id = R.id.setTop;
      TextView setTop = ViewBindings.findChildViewById(rootView, id);
      if (setTop == null) {
        break missingId;
      }

      id = R.id.setTopIcon;
      ImageView setTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (setTopIcon == null) {
        break missingId;
      }

      id = R.id.thirdBg;
      View thirdBg = ViewBindings.findChildViewById(rootView, id);
      if (thirdBg == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, so a view of another type fails here with
      // ClassCastException even when every id was found.
      return new PopupCreatePublishBinding((RelativeLayout) rootView, background, cancel, changeMode,
          changeModeIcon, containView, copy, copyIcon, delete, deleteIcon, firstBg, functionBg,
          functionBottomSpace, groupSecond, history, historyIcon, label, labelIcon, secondBg,
          setTop, setTopIcon, thirdBg);
    }
    // Example: if every id is present except label, the break leaves id equal to R.id.label, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
