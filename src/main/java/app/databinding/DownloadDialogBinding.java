/*
 * Holds typed references to the views of the dialog_download_x5 layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout, attaches it to a parent
 * by hand if asked, and hands the root to bind. bind looks up each required child by id in a fixed
 * order and either builds the binding or throws an exception naming the first id it could not
 * find. The root itself is reused as containView, so two fields refer to one ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class DownloadDialogBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; the same object is also stored in containView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Not looked up by id: bind casts the root view to ConstraintLayout and passes it here.
   */
  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final Group groupInfo;

  @NonNull
  public final ProgressBar installProgress;

  @NonNull
  public final TextView installTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  public DownloadDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ConstraintLayout containView, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadTitle, @NonNull Group groupInfo,
      @NonNull ProgressBar installProgress, @NonNull TextView installTitle,
      @NonNull TextView message, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.containView = containView;
    this.downloadProgress = downloadProgress;
    this.downloadTitle = downloadTitle;
    this.groupInfo = groupInfo;
    this.installProgress = installProgress;
    this.installTitle = installTitle;
    this.message = message;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root and not the
    // parent; with true the inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_download_x5, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The cast comes after cancel is checked, so a root missing cancel reports that id first. A
      // root that is not a ConstraintLayout throws ClassCastException instead of the missing-id
      // error.
      ConstraintLayout containView = (ConstraintLayout) rootView;

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.groupInfo;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.installProgress;
      ProgressBar installProgress = ViewBindings.findChildViewById(rootView, id);
      if (installProgress == null) {
        break missingId;
      }

      id = R.id.installTitle;
      TextView installTitle = ViewBindings.findChildViewById(rootView, id);
      if (installTitle == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new DownloadDialogBinding((ConstraintLayout) rootView, cancel, containView,
          downloadProgress, downloadTitle, groupInfo, installProgress, installTitle, message, sure,
          title);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // downloadTitle is absent, id equals R.id.downloadTitle and the message names that resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
