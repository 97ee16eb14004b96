/*
 * View-binding holder for the item_accounting_history_title layout: a ConstraintLayout root, a
 * HistogramView, two plain Views and three TextViews. inflate always inflates with attachment off
 * and, if asked, adds the root to the parent itself. bind then resolves each required child by id
 * in a fixed order. A missing view raises a NullPointerException that names the first id not
 * found.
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
import com.dorrivo.notes.widget.chart.HistogramView;

public final class ItemAccountingHistoryTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HistogramView histogramView;

  @NonNull
  public final View recordLine;

  @NonNull
  public final TextView tabFirst;

  @NonNull
  public final TextView tabSecond;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleLine;

  /**
   * Expects the root and all children already resolved; bind is the path that does the lookups and
   * null checks before calling it.
   */
  public ItemAccountingHistoryTitleBinding(@NonNull ConstraintLayout root,
      @NonNull HistogramView histogramView, @NonNull View recordLine, @NonNull TextView tabFirst,
      @NonNull TextView tabSecond, @NonNull TextView title, @NonNull View titleLine) {
    this.root = root;
    this.histogramView = histogramView;
    this.recordLine = recordLine;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.title = title;
    this.titleLine = titleLine;
  }

  /**
   * Returns the covariant ConstraintLayout type, so callers of ViewBinding.getRoot on this class
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountingHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means a detached root that gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountingHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching here would make inflate return
    // the parent, but bind needs the inflated root.
    View root = inflater.inflate(R.layout.item_accounting_history_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountingHistoryTitleBinding bind(@NonNull View rootView) {
    // The id is stored before each lookup so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, so code after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.histogramView;
      HistogramView histogramView = ViewBindings.findChildViewById(rootView, id);
      if (histogramView == null) {
        break missingId;
      }

      id = R.id.recordLine;
      View recordLine = ViewBindings.findChildViewById(rootView, id);
      if (recordLine == null) {
        break missingId;
      }

      id = R.id.tabFirst;
      TextView tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tabSecond;
      TextView tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      // Written fully qualified, but it names the same R class imported above.
      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new ItemAccountingHistoryTitleBinding((ConstraintLayout) rootView, histogramView,
          recordLine, tabFirst, tabSecond, title, titleLine);
    }
    // Reached only through a break, so id still holds the failed lookup: if tabSecond is absent,
    // id is R.id.tabSecond and the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
