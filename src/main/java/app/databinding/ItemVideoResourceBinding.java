/*
 * Binds the item_video_resource layout, whose ConstraintLayout root holds a delete icon, a file
 * name, an image with a shadow view over it, an info text, a size text, a video-time text and a
 * wait-upload icon. The root is exposed twice, as rootView and as rootLayout, and both fields
 * refer to the same object. inflate inflates detached, attaches by hand if asked, then calls bind.
 * bind resolves every child by id in declaration order and throws on the first missing one.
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

public final class ItemVideoResourceBinding implements ViewBinding {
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
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final ImageView waitUpload;

  /**
   * The root parameter is stored as rootLayout; bind passes the same view here as it passes for
   * rootView.
   */
  public ItemVideoResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView fileName, @NonNull ImageView img,
      @NonNull View imgShadow, @NonNull TextView info, @NonNull ConstraintLayout root,
      @NonNull TextView size, @NonNull TextView videoTime, @NonNull ImageView waitUpload) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.fileName = fileName;
    this.img = img;
    this.imgShadow = imgShadow;
    this.info = info;
    this.rootLayout = root;
    this.size = size;
    this.videoTime = videoTime;
    this.waitUpload = waitUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root for bind.
    View root = inflater.inflate(R.layout.item_video_resource, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoResourceBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgShadow;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // No id lookup is done for rootLayout; it is the root itself cast to ConstraintLayout, so it
      // cannot be missing and cannot trigger a break.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.videoTime;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.waitUpload;
      ImageView waitUpload = ViewBindings.findChildViewById(rootView, id);
      if (waitUpload == null) {
        break missingId;
      }

      // Both this cast and rootLayout require the layout's root to be a ConstraintLayout.
      return new ItemVideoResourceBinding((ConstraintLayout) rootView, deleteIcon, fileName, img,
          imgShadow, info, rootLayout, size, videoTime, waitUpload);
    }
    // id still holds the lookup that returned null, so the message names the first missing child
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
