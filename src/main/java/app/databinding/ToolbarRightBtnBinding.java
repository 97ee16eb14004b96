/*
 * View binding for a toolbar group of three image buttons, with no data-binding support. inflate
 * loads layout_toolbar_right_btn, and bind looks up firstBtn, secondBtn and thirdBtn under the
 * given root. The three lookups run in a labeled block that exits at the first missing view, after
 * which that view's resource name goes into a NullPointerException message. When all three are
 * found, a binding is built with the root cast to LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

/**
 * View binding for the toolbar's right-side group of three image buttons.
 */
public final class ToolbarRightBtnBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ImageView firstBtn;

  @NonNull public final ImageView secondBtn;

  @NonNull public final ImageView thirdBtn;

  public ToolbarRightBtnBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView firstBtn,
      @NonNull ImageView secondBtn,
      @NonNull ImageView thirdBtn) {
    this.root = rootView;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
    this.thirdBtn = thirdBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarRightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRightBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching through the inflater lets parent supply layout params.
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_right_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRightBtnBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId:
    {
      id = R.id.firstBtn;
      ImageView firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.secondBtn;
      ImageView secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.thirdBtn;
      ImageView thirdBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException rather than the missing-id error.
      return new ToolbarRightBtnBinding((LinearLayout) rootView, firstBtn, secondBtn, thirdBtn);
    }
    // Example: if secondBtn is absent, id still holds R.id.secondBtn, and getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
