/*
 * Holds typed references to an icon, three text views and a progress bar inside a ConstraintLayout
 * root, found by ID. inflate creates the layout and passes it to bind. bind looks up the five
 * views in order and throws with the name of the first ID it cannot find. The constructor just
 * stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorrivo.notes.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountingStatisticsBinding implements ViewBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView percent;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAccountingStatisticsBinding(@NonNull ConstraintLayout rootView
            , @NonNull ImageView icon, @NonNull TextView money, @NonNull TextView name
            , @NonNull TextView percent, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.icon = icon;
        this.money = money;
        this.name = name;
        this.percent = percent;
        this.progress = progress;
    }

    @NonNull
    public static ItemAccountingStatisticsBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the exception after the chain names the view that was
        // not found; for example, it names R.id.percent when only percent is absent.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = com.dorrivo.notes.R.id.money;
            TextView money = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (money != null) {
                id = com.dorrivo.notes.R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (name != null) {
                    id = com.dorrivo.notes.R.id.percent;
                    TextView percent = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (percent != null) {
                        id = com.dorrivo.notes.R.id.progress;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            // The root is cast rather than looked up, so a root of any other type
                            // throws ClassCastException.
                            return new ItemAccountingStatisticsBinding((ConstraintLayout) rootView, icon, money, name, percent, progress);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemAccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view itself only when asked; parent must not be null when
        // attachToParent is true.
        View view = inflater.inflate(com.dorrivo.notes.R.layout.item_accounting_statistics, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
