/*
 * Wraps an inflated item_directory row and exposes its root and seven named children as final
 * fields. bind looks up the expected ids in a fixed order. It either returns a binding with every
 * field filled or throws an exception that names the first id it could not find, so a partly
 * filled binding is never built. inflate and inflateWithParent inflate the layout and then pass
 * the new root to bind, which makes bind the only place where views are looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDirectoryBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView countView;

    @androidx.annotation.NonNull
    public final ImageView iconView;

    @androidx.annotation.NonNull
    public final ImageView moreView;

    /**
     * This is the same object as rootView: bind casts the root to ConstraintLayout and passes it
     * for both constructor parameters.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final TextView setTopView;

    @androidx.annotation.NonNull
    public final TextView titleView;

    @androidx.annotation.NonNull
    public final ImageView waitUploadView;

    /**
     * Arguments are positional and must match the order used in bind; swapping two views of the
     * same type, such as icon and more, would compile but wire the wrong views.
     */
    public ItemDirectoryBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TextView count,
            @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull ImageView more,
            @androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull TextView setTop, @androidx.annotation.NonNull TextView title,
            @androidx.annotation.NonNull ImageView waitUpload) {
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
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemDirectoryBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any lookup that returns null breaks out of this labeled block, which skips the
        // constructor and reaches the throw below with id still set. For example, if count is
        // found but icon is not, id equals R.id.icon when the block is left, so the message names
        // icon.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException, but only once count, icon and more have already been
            // found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.setTop;
            TextView setTop = ViewBindings.findChildViewById(rootView, id);
            if (setTop == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.title;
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
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemDirectoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemDirectoryBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters;
        // attaching happens separately below, and bind still receives the same root.
        View root = inflater.inflate(R.layout.item_directory, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
