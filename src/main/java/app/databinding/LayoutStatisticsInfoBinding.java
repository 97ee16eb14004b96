/*
 * Holds typed references to the views of the layout_statistics_info panel. These are a
 * current-date label with left and right arrows; title and count labels for clock, continuity and
 * target figures; completion and percent labels; and a circular progress view. inflate creates the
 * panel and passes it to bind. bind resolves twelve children by id in a fixed order and returns a
 * binding only when all are present. If one is absent, it builds nothing and throws a
 * NullPointerException naming that id.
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
import com.dorrivo.notes.widget.CircleProgressView;

public final class LayoutStatisticsInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final ImageView dateArrowLeft;

  @NonNull
  public final ImageView dateArrowRight;

  @NonNull
  public final TextView hadClockCount;

  @NonNull
  public final TextView hadClockTitle;

  @NonNull
  public final TextView maxContinuityCount;

  @NonNull
  public final TextView maxContinuityTitle;

  @NonNull
  public final TextView targetCount;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final TextView totalComplete;

  @NonNull
  public final TextView totalPercent;

  @NonNull
  public final CircleProgressView totalProgress;

  /**
   * Takes views that bind has already found. Calling it directly skips the presence checks, so
   * every argument must be non-null for the field annotations to hold.
   */
  public LayoutStatisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentDate, @NonNull ImageView dateArrowLeft,
      @NonNull ImageView dateArrowRight, @NonNull TextView hadClockCount,
      @NonNull TextView hadClockTitle, @NonNull TextView maxContinuityCount,
      @NonNull TextView maxContinuityTitle, @NonNull TextView targetCount,
      @NonNull TextView targetTitle, @NonNull TextView totalComplete,
      @NonNull TextView totalPercent, @NonNull CircleProgressView totalProgress) {
    this.root = rootView;
    this.currentDate = currentDate;
    this.dateArrowLeft = dateArrowLeft;
    this.dateArrowRight = dateArrowRight;
    this.hadClockCount = hadClockCount;
    this.hadClockTitle = hadClockTitle;
    this.maxContinuityCount = maxContinuityCount;
    this.maxContinuityTitle = maxContinuityTitle;
    this.targetCount = targetCount;
    this.targetTitle = targetTitle;
    this.totalComplete = totalComplete;
    this.totalPercent = totalPercent;
    this.totalProgress = totalProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // root is the same view bind received, cast to ConstraintLayout.
    return root;
  }

  @NonNull
  public static LayoutStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies layout params, and attaching happens
    // next if asked.
    View root = inflater.inflate(R.layout.layout_statistics_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case a null parent would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id pointing at the view that
    // failed.
    missingId: {
      id = R.id.currentDate;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.dateArrowLeft;
      ImageView dateArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (dateArrowLeft == null) {
        break missingId;
      }

      // If both arrows are missing, only dateArrowLeft is reported, because the first failing
      // lookup ends the block before this one runs.
      id = R.id.dateArrowRight;
      ImageView dateArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (dateArrowRight == null) {
        break missingId;
      }

      id = R.id.hadClockCount;
      TextView hadClockCount = ViewBindings.findChildViewById(rootView, id);
      if (hadClockCount == null) {
        break missingId;
      }

      id = R.id.hadClockTitle;
      TextView hadClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (hadClockTitle == null) {
        break missingId;
      }

      id = R.id.maxContinuityCount;
      TextView maxContinuityCount = ViewBindings.findChildViewById(rootView, id);
      if (maxContinuityCount == null) {
        break missingId;
      }

      id = R.id.maxContinuityTitle;
      TextView maxContinuityTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxContinuityTitle == null) {
        break missingId;
      }

      id = R.id.targetCount;
      TextView targetCount = ViewBindings.findChildViewById(rootView, id);
      if (targetCount == null) {
        break missingId;
      }

      id = R.id.targetTitle;
      TextView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.totalComplete;
      TextView totalComplete = ViewBindings.findChildViewById(rootView, id);
      if (totalComplete == null) {
        break missingId;
      }

      id = R.id.totalPercent;
      TextView totalPercent = ViewBindings.findChildViewById(rootView, id);
      if (totalPercent == null) {
        break missingId;
      }

      // totalProgress is the last check, so reaching the constructor means all twelve lookups
      // returned non-null.
      id = R.id.totalProgress;
      CircleProgressView totalProgress = ViewBindings.findChildViewById(rootView, id);
      if (totalProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here rather than looked up, so a root of another type
      // throws ClassCastException.
      return new LayoutStatisticsInfoBinding((ConstraintLayout) rootView, currentDate, dateArrowLeft,
          dateArrowRight, hadClockCount, hadClockTitle, maxContinuityCount, maxContinuityTitle,
          targetCount, targetTitle, totalComplete, totalPercent, totalProgress);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
