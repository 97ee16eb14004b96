/*
 * Holds typed references to the item_statistics_week_calendar layout: a ConstraintLayout root
 * containing a StatisticsCalendarView, an icon and a title. inflate creates the layout without
 * attaching it, optionally adds it to a parent, then calls bind. bind looks up the calendar, icon
 * and title in that order, and the first one not found ends the search with an exception naming
 * its id. The fields are final, so each holder refers to the one view tree it was bound from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.calendar.statistics.StatisticsCalendarView;

public final class WeekCalendarItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final StatisticsCalendarView calendar;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final TextView title;

    public WeekCalendarItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull StatisticsCalendarView calendar, @androidx.annotation.NonNull ImageView icon,
            @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.icon = icon;
        this.title = title;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WeekCalendarItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // Every failed lookup breaks out of this labeled block with id set to the failing view's
        // id. Success returns from inside the block, so code after it runs only on failure.
        missingId: {
            id = R.id.calendar;
            // The cast needs the calendar id to refer to a StatisticsCalendarView; a different
            // view type throws ClassCastException, not the missing-view error.
            StatisticsCalendarView calendar = (StatisticsCalendarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            // This references the same R class as the imported one, so the ids resolve
            // identically.
            id = com.dorrivo.notes.R.id.icon;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all lookups succeed.
            return new WeekCalendarItemBinding((ConstraintLayout) rootView, calendar, icon, title);
        }
        // Converts the failing id to its resource name, so a missing icon is reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static WeekCalendarItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WeekCalendarItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item's own root for bind; the parent,
        // if any, still provides layout params.
        View root = inflater.inflate(R.layout.item_statistics_week_calendar, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
