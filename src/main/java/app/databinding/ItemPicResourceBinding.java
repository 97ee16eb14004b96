/*
 * Gives typed access to the views of the item_pic_resource layout, whose root is a
 * ConstraintLayout. The inflate overloads produce the view tree and hand it to bind. bind finds
 * each named child under the root in a fixed order and builds the binding. It throws a
 * NullPointerException naming the first id it cannot find. The root is reachable both through
 * getRoot and through the root field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemPicResourceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View imgShadow;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView label;

  /**
   * Holds the same object as rootView: bind casts the root view rather than searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView waitUpload;

  public ItemPicResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView fileName, @NonNull ImageView img,
      @NonNull View imgShadow, @NonNull TextView info, @NonNull ImageView label,
      @NonNull ConstraintLayout root, @NonNull TextView size, @NonNull ImageView waitUpload) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.fileName = fileName;
    this.img = img;
    this.imgShadow = imgShadow;
    this.info = info;
    this.label = label;
    this.root = root;
    this.size = size;
    this.waitUpload = waitUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's own root, which bind
    // requires. When attachToParent is true, the view is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pic_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicResourceBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Lookups run deleteIcon, fileName, img, imgShadow, info, label, size, waitUpload; when
    // several are absent, the error names the earliest of these.
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgShadow;
      View imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // No lookup here: the root is taken as the root field, so it cannot be reported missing. A
      // root that is not a ConstraintLayout fails with a ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.size;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.waitUpload;
      ImageView waitUpload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (waitUpload == null) {
        break missingId;
      }

      return new ItemPicResourceBinding((ConstraintLayout) rootView, deleteIcon, fileName, img,
          imgShadow, info, label, root, size, waitUpload);
    }
    // Reached only by breaking out of the block, with id holding the lookup that failed;
    // getResourceName turns it into a readable package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
