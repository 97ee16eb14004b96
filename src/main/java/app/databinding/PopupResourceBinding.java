/*
 * Gives typed access to the views of the popup_resource layout through plain view binding, with no
 * data binding. Both inflate overloads end in bind. bind looks up 25 child views by id, one after
 * another. If any lookup comes back empty, it stops and throws an exception that names the id. If
 * all are found, it passes them, along with the root cast to RelativeLayout, to the constructor.
 * The constructor only stores the references, and getRoot returns the root. No method changes
 * state after construction: every field is final and is set exactly once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.evmedor.video.exo.CustomPlayerView;
import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.AudioPlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopupResourceBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind fills it by casting the view it is
   * given to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AudioPlayerView audioPlayer;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout fileInfoRoot;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final ImageView fileUnKnowType;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view the layout lists as its
   * members, so one call can show or hide them together.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView loadingBg;

  @NonNull
  public final TextView materialSize;

  @NonNull
  public final TextView materialToNote;

  @NonNull
  public final TextView materialToTodo;

  @NonNull
  public final TextView ocrToNote;

  @NonNull
  public final TextView ocrToTodo;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView resourceName;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView uploadTime;

  @NonNull
  public final CustomPlayerView videoView;

  /**
   * Only stores references; every lookup and null check happens in bind before this runs.
   */
  public PopupResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioPlayerView audioPlayer, @NonNull View background, @NonNull View bottomLine,
      @NonNull TextView cancel, @NonNull ConstraintLayout containView, @NonNull TextView delete,
      @NonNull LinearLayout fileInfoRoot, @NonNull TextView fileName, @NonNull TextView fileType,
      @NonNull ImageView fileUnKnowType, @NonNull Group groupLoading, @NonNull ImageView img,
      @NonNull View line, @NonNull ProgressBar loading, @NonNull ImageView loadingBg,
      @NonNull TextView materialSize, @NonNull TextView materialToNote,
      @NonNull TextView materialToTodo, @NonNull TextView ocrToNote, @NonNull TextView ocrToTodo,
      @NonNull TextView open, @NonNull TextView resourceName, @NonNull TextView save,
      @NonNull TextView uploadTime, @NonNull CustomPlayerView videoView) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.background = background;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.containView = containView;
    this.delete = delete;
    this.fileInfoRoot = fileInfoRoot;
    this.fileName = fileName;
    this.fileType = fileType;
    this.fileUnKnowType = fileUnKnowType;
    this.groupLoading = groupLoading;
    this.img = img;
    this.line = line;
    this.loading = loading;
    this.loadingBg = loadingBg;
    this.materialSize = materialSize;
    this.materialToNote = materialToNote;
    this.materialToTodo = materialToTodo;
    this.ocrToNote = ocrToNote;
    this.ocrToTodo = ocrToTodo;
    this.open = open;
    this.resourceName = resourceName;
    this.save = save;
    this.uploadTime = uploadTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, so callers can pass it to setContentView or add it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static PopupResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.popup_resource, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null; with a null parent, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResourceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this labeled block at the first missing view. The return at its end runs only
    // when every lookup succeeds, so the code after the block is reached only on failure.
    missingId: {
      id = R.id.audioPlayer;
      // findChildViewById gives null instead of throwing when no view under rootView has the id,
      // which is what each check below tests.
      AudioPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.containView;
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fileInfoRoot;
      LinearLayout fileInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoRoot == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileType;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.fileUnKnowType;
      ImageView fileUnKnowType = ViewBindings.findChildViewById(rootView, id);
      if (fileUnKnowType == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      // Lookups run in alphabetical id order, so if both groupLoading and img were missing, the
      // exception would name groupLoading, because it is checked first.
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingBg;
      ImageView loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.materialSize;
      TextView materialSize = ViewBindings.findChildViewById(rootView, id);
      if (materialSize == null) {
        break missingId;
      }

      id = R.id.materialToNote;
      TextView materialToNote = ViewBindings.findChildViewById(rootView, id);
      if (materialToNote == null) {
        break missingId;
      }

      id = R.id.materialToTodo;
      TextView materialToTodo = ViewBindings.findChildViewById(rootView, id);
      if (materialToTodo == null) {
        break missingId;
      }

      id = R.id.ocrToNote;
      TextView ocrToNote = ViewBindings.findChildViewById(rootView, id);
      if (ocrToNote == null) {
        break missingId;
      }

      id = R.id.ocrToTodo;
      TextView ocrToTodo = ViewBindings.findChildViewById(rootView, id);
      if (ocrToTodo == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.resourceName;
      TextView resourceName = ViewBindings.findChildViewById(rootView, id);
      if (resourceName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.uploadTime;
      TextView uploadTime = ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The last lookup; once it passes, all 25 views are in hand.
      CustomPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new PopupResourceBinding((RelativeLayout) rootView, audioPlayer, background,
          bottomLine, cancel, containView, delete, fileInfoRoot, fileName, fileType, fileUnKnowType,
          groupLoading, img, line, loading, loadingBg, materialSize, materialToNote, materialToTodo,
          ocrToNote, ocrToTodo, open, resourceName, save, uploadTime, videoView);
    }
    // id still holds the lookup that failed; getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of building a binding with a null field, so each field's @NonNull promise
    // holds for every binding that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
