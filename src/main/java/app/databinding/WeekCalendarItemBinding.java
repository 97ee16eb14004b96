package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.calendar.statistics.StatisticsCalendarView;

/**
 * View binding that looks up each required child and fails with its resource name if one is
 * missing.
 */
public final class WeekCalendarItemBinding implements e4.b_2 {
    @h.o0_2
    public final ConstraintLayout rootView;

    @h.o0_2
    public final StatisticsCalendarView calendar;

    @h.o0_2
    public final ImageView icon;

    @h.o0_2
    public final TextView title;

    public WeekCalendarItemBinding(@h.o0_2 ConstraintLayout rootView,
            @h.o0_2 StatisticsCalendarView calendar, @h.o0_2 ImageView icon,
            @h.o0_2 TextView title) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.icon = icon;
        this.title = title;
    }

    @h.o0_2
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @h.o0_2
    public static WeekCalendarItemBinding bind(@h.o0_2 View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.ViewIds.calendar;
            StatisticsCalendarView calendar = (StatisticsCalendarView) e4.c_2.a(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            // The icon and title ids come from another library's R class, so the layout must use
            // those same ids.
            id = androidx.media.R.id_2.icon;
            ImageView icon = (ImageView) e4.c_2.a(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = androidx.media.R.id_2.title;
            TextView title = (TextView) e4.c_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout.
            return new WeekCalendarItemBinding((ConstraintLayout) rootView, calendar, icon, title);
        }
        // getResourceName throws if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @h.o0_2
    public static WeekCalendarItemBinding inflate(@h.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @h.o0_2
    public static WeekCalendarItemBinding inflate(@h.o0_2 LayoutInflater inflater,
            @h.q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind() receives the layout root itself.
        View root = inflater.inflate(R.layout.item_statistics_week_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
