package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import e4.b_2;
import e4.c_2;
import h.o0_2;
import h.q0_2;

/**
 * Holds the views of item_pic_resource. Instances come only from bind, which throws before
 * construction if any child is missing.
 */
public final class ItemPicResourceBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView deleteIcon;

  @o0_2
  public final TextView fileName;

  @o0_2
  public final ImageView img;

  @o0_2
  public final View imgShadow;

  @o0_2
  public final TextView info;

  @o0_2
  public final ImageView label;

  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final TextView size;

  @o0_2
  public final ImageView waitUpload;

  public ItemPicResourceBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ImageView deleteIcon, @o0_2 TextView fileName, @o0_2 ImageView img,
      @o0_2 View imgShadow, @o0_2 TextView info, @o0_2 ImageView label,
      @o0_2 ConstraintLayout root, @o0_2 TextView size, @o0_2 ImageView waitUpload) {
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
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemPicResourceBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemPicResourceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root, which bind needs, while
    // parent still supplies layout params. If attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_pic_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemPicResourceBinding bind(@o0_2 View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // message reads like "Missing required view with ID: package:id/size".
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = (ImageView) c_2.a(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = (TextView) c_2.a(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) c_2.a(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgShadow;
      View imgShadow = c_2.a(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      // This ID constant comes from androidx.media's R class, not the app's.
      id = androidx.media.R.id.info;
      TextView info = (TextView) c_2.a(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = (ImageView) c_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This is the root itself, so root and rootView are the same object. The cast throws unless
      // rootView is a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.size;
      TextView size = (TextView) c_2.a(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.waitUpload;
      ImageView waitUpload = (ImageView) c_2.a(rootView, id);
      if (waitUpload == null) {
        break missingId;
      }

      return new ItemPicResourceBinding((ConstraintLayout) rootView, deleteIcon, fileName, img,
          imgShadow, info, label, root, size, waitUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
