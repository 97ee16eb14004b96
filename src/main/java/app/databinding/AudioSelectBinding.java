/*
 * Gives typed access to the audio-selection item layout: a title, file type, info text, icon and
 * selection icon inside a ConstraintLayout. The inflate overloads inflate the layout and pass the
 * view to bind. bind resolves the five children in order and returns the binding. If any child is
 * absent, it throws, naming that child's resource.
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

public final class AudioSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView fileTypeText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView titleText;

  public AudioSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileType,
      @NonNull ImageView icon, @NonNull TextView info, @NonNull ConstraintLayout root,
      @NonNull ImageView selectIcon, @NonNull TextView title) {
    this.root = rootView;
    this.fileTypeText = fileType;
    this.iconView = icon;
    this.infoText = info;
    this.itemRoot = root;
    this.selectIcon = selectIcon;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; attaching is done explicitly when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_audio_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Lookups run in the order fileType, icon, info, selectIcon, title. id is set before each
    // search, so a break leaves the first missing view's id for the error message.
    missingId: {
      id = R.id.fileType;
      TextView fileTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileTypeText == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.info;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root doubles as itemRoot, so root and itemRoot refer to the same view. Because no
      // lookup is made for it, it can never be the missing view.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.selectIcon;
      ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new AudioSelectBinding((ConstraintLayout) rootView, fileTypeText, iconView, infoText,
          itemRoot, selectIcon, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
