/*
 * Gives typed access to the widget_create_note layout's RelativeLayout root and its two
 * ImageViews, with inflate and bind factories. bind finds iv_build_note, then iv_logo_note, under
 * the root; it stops at the first one absent and reports its resource name in a
 * NullPointerException. The inflate overloads only load the layout and call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class WidgetCreateNoteBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final ImageView buildNoteIcon;

  @NonNull public final ImageView logoNoteIcon;

  /**
   * Parameters are named after the layout ids, but the fields are not: ivBuildNote is stored as
   * buildNoteIcon and ivLogoNote as logoNoteIcon.
   */
  public WidgetCreateNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBuildNote, @NonNull ImageView ivLogoNote) {
    this.root = rootView;
    this.buildNoteIcon = ivBuildNote;
    this.logoNoteIcon = ivLogoNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_create_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreateNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on a break it names the first missing view; a
    // layout lacking iv_logo_note, for example, fails with that id's name.
    missingId: {
      id = R.id.iv_build_note;
      ImageView ivBuildNote = ViewBindings.findChildViewById(rootView, id);
      if (ivBuildNote == null) {
        break missingId;
      }

      id = R.id.iv_logo_note;
      ImageView ivLogoNote = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoNote == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new WidgetCreateNoteBinding((RelativeLayout) rootView, ivBuildNote, ivLogoNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
