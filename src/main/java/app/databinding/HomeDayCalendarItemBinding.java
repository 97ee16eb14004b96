/*
 * Resolves the three children of the item_home_day_calendar layout (a calendar widget, a state
 * image and a week row) under a ConstraintLayout root. The inflate overloads inflate without
 * attaching, optionally add the root to the given parent, and then call bind. bind looks the ids
 * up in a fixed order and throws, naming the first one not found, instead of returning a partly
 * filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.necer.calendar.EmuiCalendar;
import com.dorrivo.notes.R;

public final class HomeDayCalendarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmuiCalendar calendar;

  @NonNull
  public final ImageView calendarState;

  @NonNull
  public final LinearLayout week;

  public HomeDayCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmuiCalendar calendar, @NonNull ImageView calendarState,
      @NonNull LinearLayout week) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarState = calendarState;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDayCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDayCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching happens only through the explicit addView
    // below; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_home_day_calendar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDayCalendarItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id. For example,
    // if calendar is found but calendarState is not, the message names calendarState.
    missingId: {
      id = R.id.calendar;
      EmuiCalendar calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendarState;
      ImageView calendarState = ViewBindings.findChildViewById(rootView, id);
      if (calendarState == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.week;
      LinearLayout week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Runs only once all three lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new HomeDayCalendarItemBinding((ConstraintLayout) rootView, calendar, calendarState,
          week);
    }
    // Converts the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
