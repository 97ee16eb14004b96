package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import e4.ViewBinding;
import e4.ViewBindings;

/**
 * View binding for item_directory; rootView and contentLayout refer to the same ConstraintLayout.
 */
public final class ItemDirectoryBinding implements ViewBinding {
    @h.NonNull
    public final ConstraintLayout rootView;

    @h.NonNull
    public final TextView countView;

    @h.NonNull
    public final ImageView iconView;

    @h.NonNull
    public final ImageView moreView;

    @h.NonNull
    public final ConstraintLayout contentLayout;

    @h.NonNull
    public final TextView setTopView;

    @h.NonNull
    public final TextView titleView;

    @h.NonNull
    public final ImageView waitUploadView;

    public ItemDirectoryBinding(@h.NonNull ConstraintLayout rootView, @h.NonNull TextView count,
            @h.NonNull ImageView icon, @h.NonNull ImageView more,
            @h.NonNull ConstraintLayout root, @h.NonNull TextView setTop, @h.NonNull TextView title,
            @h.NonNull ImageView waitUpload) {
        this.rootView = rootView;
        this.countView = count;
        this.iconView = icon;
        this.moreView = more;
        this.contentLayout = root;
        this.setTopView = setTop;
        this.titleView = title;
        this.waitUploadView = waitUpload;
    }

    @Override
    @h.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every required child in a fixed order and fails on the first one absent.
     */
    @h.NonNull
    public static ItemDirectoryBinding bind(@h.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            // These two ids come from the androidx.media R class, not the app's own R.
            id = androidx.media.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // The root itself fills the contentLayout slot, so no lookup can fail here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.setTop;
            TextView setTop = ViewBindings.findChildViewById(rootView, id);
            if (setTop == null) {
                break missingId;
            }

            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.waitUpload;
            ImageView waitUpload = ViewBindings.findChildViewById(rootView, id);
            if (waitUpload == null) {
                break missingId;
            }

            return new ItemDirectoryBinding((ConstraintLayout) rootView, count, icon, more, root,
                    setTop, title, waitUpload);
        }
        // id still holds the lookup that failed, so the message names that exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @h.NonNull
    public static ItemDirectoryBinding inflate(@h.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @h.NonNull
    public static ItemDirectoryBinding inflateWithParent(@h.NonNull LayoutInflater inflater,
            @h.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so bind sees the inflated root, not the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_directory, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
