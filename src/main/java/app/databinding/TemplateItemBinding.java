/*
 * Binds the item_template layout: a title, a content text, two action texts (use and delete) and
 * two divider views under a ConstraintLayout root. inflate inflates without attaching, adds the
 * root to the parent only on request, and passes it to bind. bind resolves the six ids in
 * declaration order and either returns a fully populated binding or throws for the first missing
 * id, so every field of a returned instance was found in the hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView use;

  @NonNull
  public final View verticalLine;

  /**
   * Stores references as given; only bind checks that none is null.
   */
  public TemplateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView delete, @NonNull View horizontalLine, @NonNull TextView title,
      @NonNull TextView use, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.horizontalLine = horizontalLine;
    this.title = title;
    this.use = use;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's layout params are left for whoever attaches it, such
    // as a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is not attached during inflation.
    View root = inflater.inflate(com.dorrivo.notes.R.layout.item_template, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // Routing through bind means an inflated layout missing any of the six ids fails immediately.
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves id
    // pointing at the failed view. For example, if content, delete and horizontalLine are found
    // but title is not, the message names title.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so these ids resolve the same
      // way as content above.
      id = com.dorrivo.notes.R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.use;
      TextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TemplateItemBinding((ConstraintLayout) rootView, content, delete, horizontalLine,
          title, use, verticalLine);
    }
    // The resource name makes the NullPointerException message identify the layout id that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
