/*
 * Holds direct references to the views of the layout_search layout: the root ConstraintLayout, a
 * search icon and a hint text. inflate builds the tree unattached, optionally adds it to a parent,
 * and hands it to bind. bind checks the icon and the text by id and throws on the first missing
 * one. BuildPlanBinding also calls bind on this layout's root when it is included in its layout.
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

public final class SearchRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView searchTip;

    /**
     * The root parameter is stored as container and is the same view as rootView when created
     * through bind.
     */
    public SearchRootBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout root,
                             @NonNull ImageView searchIcon,
                             @NonNull TextView searchTip) {
        this.rootView = rootView;
        this.container = root;
        this.searchIcon = searchIcon;
        this.searchTip = searchTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the search layout's own root is returned for bind; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.layout_search, parent, false);
        if (attachToParent) {
            // Attached by hand so the view handed to bind is the search root, not the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRootBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the error message can name it.
        int id;
        missingId:
        {
            // The root is reused as container without a lookup, so it cannot trigger the
            // missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchTip;
            TextView searchTip = ViewBindings.findChildViewById(rootView, id);
            if (searchTip == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout, otherwise the casts fail.
            return new SearchRootBinding((ConstraintLayout) rootView, container, searchIcon,
                    searchTip);
        }
        // Only reached through a break; turns the numeric id into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
