/*
 * View-binding class for a popup layout whose RelativeLayout root holds a background view, a
 * ConstraintLayout container, several ImageViews with their labels, and a time TextView. inflate
 * creates the view tree from popup_audio_record, and bind looks up all nine children by id before
 * it builds the binding. A missing child stops bind with a NullPointerException that names it, so
 * every field of a built binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class PopupAudioRecordBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout: getRoot returns this type, and bind casts the root view to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final TextView completeTxt;

  /**
   * Found by id inside rootView, so it is a separate view from the root itself.
   */
  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView time;

  public PopupAudioRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioImage,
      @NonNull View background, @NonNull ImageView cancel, @NonNull TextView cancelTxt,
      @NonNull ImageView complete, @NonNull TextView completeTxt,
      @NonNull ConstraintLayout containView, @NonNull ImageView play, @NonNull TextView time) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.background = background;
    this.cancel = cancel;
    this.cancelTxt = cancelTxt;
    this.complete = complete;
    this.completeTxt = completeTxt;
    this.containView = containView;
    this.play = play;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; with attachToParent true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAudioRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each recording its id first, so breaking out leaves id on the
    // first absent view. For example, if audioImage and background exist but cancel does not, the
    // message names cancel.
    missingId: {
      id = R.id.audioImage;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, R.id.audioImage);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelTxt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, R.id.cancelTxt);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, R.id.complete);
      if (complete == null) {
        break missingId;
      }

      id = R.id.completeTxt;
      TextView completeTxt = ViewBindings.findChildViewById(rootView, R.id.completeTxt);
      if (completeTxt == null) {
        break missingId;
      }

      id = R.id.containView;
      // findChildViewById is generic, so its result is cast to ConstraintLayout here; a view with
      // this id of another type fails with ClassCastException.
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, R.id.containView);
      if (containView == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, R.id.play);
      if (play == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, com.dorrivo.notes.R.id.time);
      if (time == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new PopupAudioRecordBinding((RelativeLayout) rootView, audioImage, background, cancel,
          cancelTxt, complete, completeTxt, containView, play, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
