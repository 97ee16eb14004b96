/*
 * Gives typed access to the OCR result dialog layout: a close icon, add and clip text buttons, an
 * editable result field, a title and two divider views inside a ConstraintLayout. The inflate
 * overloads inflate the layout and pass the view to bind. bind resolves all seven children by id
 * and builds the binding. If any child is absent, it throws, naming that child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class OcrResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView clipButton;

  @NonNull
  public final EditText resultText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  /**
   * Constructor parameters follow the layout ids, while the fields use descriptive names. For
   * example, ivClose is stored as closeButton and tvResult as resultText.
   */
  public OcrResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAdd, @NonNull TextView tvClip, @NonNull EditText tvResult,
      @NonNull TextView tvTitle, @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.root = rootView;
    this.closeButton = ivClose;
    this.addButton = tvAdd;
    this.clipButton = tvClip;
    this.resultText = tvResult;
    this.titleText = tvTitle;
    this.bottomLine = vLineBottom;
    this.topLine = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only on request. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrResultBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Lookups run in declaration order, from iv_close to v_line_top, with id set before each. A
    // break therefore reports the first missing child. If only tv_title is absent, for example,
    // the message names tv_title.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_clip;
      TextView tvClip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClip == null) {
        break missingId;
      }

      id = R.id.tv_result;
      // The result field must be an EditText in the layout, because the cast throws
      // ClassCastException for a plain TextView.
      EditText tvResult = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      // The divider lines are kept as plain View, so any view type with this id is accepted
      // without a cast.
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new OcrResultBinding((ConstraintLayout) rootView, ivClose, tvAdd, tvClip, tvResult,
          tvTitle, vLineBottom, vLineTop);
    }
    // getResourceName gives the package:type/entry form of the id and throws
    // Resources.NotFoundException for an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
