package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

import e4.ViewBinding;
import e4.ViewBindings;

/**
 * View binding for the month/year statistics item; rootView and contentLayout are the same
 * LinearLayout.
 */
public final class ItemStatisticsMonthYearBinding implements ViewBinding {
    @h.NonNull
    public final LinearLayout rootView;

    @h.NonNull
    public final ImageView iconView;

    @h.NonNull
    public final LinearLayout contentLayout;

    @h.NonNull
    public final TextView titleView;

    public ItemStatisticsMonthYearBinding(@h.NonNull LinearLayout rootView,
            @h.NonNull ImageView icon, @h.NonNull LinearLayout root, @h.NonNull TextView title) {
        this.rootView = rootView;
        this.iconView = icon;
        this.contentLayout = root;
        this.titleView = title;
    }

    @Override
    @h.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @h.NonNull
    public static ItemStatisticsMonthYearBinding bind(@h.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // This file imports androidx.media.R, so icon and title ids resolve from that class.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast throws if the layout root is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemStatisticsMonthYearBinding((LinearLayout) rootView, icon, root, title);
        }
        // id names whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @h.NonNull
    public static ItemStatisticsMonthYearBinding inflate(@h.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @h.NonNull
    public static ItemStatisticsMonthYearBinding inflateWithParent(
            @h.NonNull LayoutInflater inflater, @h.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout id is qualified with the app's R because the imported R is androidx.media's.
        View root = inflater.inflate(com.dorrivo.notes.R.layout.item_statistics_month_year_program, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
