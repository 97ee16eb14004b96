/*
 * Binds the item_statistics_month_year_program layout and gives typed access to its icon, its
 * title and its LinearLayout root. bind checks for the icon and then the title, and throws an
 * exception naming the first id it cannot find. inflate and inflateWithParent inflate the layout
 * and pass the result to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStatisticsMonthYearBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView iconView;

    /**
     * Refers to the same LinearLayout as rootView, because bind passes the cast root for both.
     */
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;

    @androidx.annotation.NonNull
    public final TextView titleView;

    public ItemStatisticsMonthYearBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.iconView = icon;
        this.contentLayout = root;
        this.titleView = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsMonthYearBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup leaves this block early with id naming the missing view; only when both
        // views are found does the return inside the block run.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast comes after the icon check, so a root that is not a LinearLayout and also
            // lacks an icon reports the missing icon rather than a cast failure.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemStatisticsMonthYearBinding((LinearLayout) rootView, icon, root, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsMonthYearBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemStatisticsMonthYearBinding inflateWithParent(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout inflated is item_statistics_month_year_program. Attaching is done by
        // parent.addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.dorrivo.notes.R.layout.item_statistics_month_year_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
