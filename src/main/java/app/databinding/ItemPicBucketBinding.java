/*
 * View-binding holder for the item_pic_bucket layout: a RelativeLayout root, an image and a name
 * text, plus a selected-state icon and a selected-number text. inflate inflates with attachment
 * off, adds the root to the parent only on request, and always passes the inflated root to bind.
 * bind finds each of the four children by id in order and builds the holder only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class ItemPicBucketBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView picBucketIv;

  @NonNull
  public final TextView picBucketName;

  @NonNull
  public final ImageView picBucketSelectedIcon;

  @NonNull
  public final TextView picBucketSelectedNum;

  /**
   * Receives views already found by bind; it stores them without checking them again.
   */
  public ItemPicBucketBinding(@NonNull RelativeLayout root, @NonNull ImageView picBucketIv,
      @NonNull TextView picBucketName, @NonNull ImageView picBucketSelectedIcon,
      @NonNull TextView picBucketSelectedNum) {
    this.root = root;
    this.picBucketIv = picBucketIv;
    this.picBucketName = picBucketName;
    this.picBucketSelectedIcon = picBucketSelectedIcon;
    this.picBucketSelectedNum = picBucketSelectedNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant return so callers get the RelativeLayout without casting.
    return root;
  }

  @NonNull
  public static ItemPicBucketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so inflate returns the item's own root; the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_pic_bucket, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBucketBinding bind(@NonNull View rootView) {
    // The id is stored before each lookup so the first missing view can be reported by name.
    int id;
    // A break from this labeled block means a lookup returned null; the constructor after the last
    // check runs only when all four views exist.
    missingId: {
      id = R.id.pic_bucket_iv;
      ImageView picBucketIv = ViewBindings.findChildViewById(rootView, id);
      if (picBucketIv == null) {
        break missingId;
      }

      id = R.id.pic_bucket_name;
      TextView picBucketName = ViewBindings.findChildViewById(rootView, id);
      if (picBucketName == null) {
        break missingId;
      }

      id = R.id.pic_bucket_selected_icon;
      ImageView picBucketSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (picBucketSelectedIcon == null) {
        break missingId;
      }

      id = R.id.pic_bucket_selected_num;
      TextView picBucketSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (picBucketSelectedNum == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemPicBucketBinding((RelativeLayout) rootView, picBucketIv, picBucketName,
          picBucketSelectedIcon, picBucketSelectedNum);
    }
    // id holds the last id tried, so if pic_bucket_name is missing the message gives that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
