/*
 * Holds the views of the note list item layout. inflate creates the layout detached, adds it to
 * parent on request, and hands it to bind, which finds seven children by ID and throws naming the
 * first missing one. The ConstraintLayout root is exposed twice, as rootView and as root.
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

public final class NoteItemBinding implements ViewBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView setTop;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView waitUpload;

    @NonNull
    public final ConstraintLayout rootView;

    public NoteItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull ImageView icon, @NonNull ImageView more, @NonNull ConstraintLayout root, @NonNull TextView setTop, @NonNull TextView time, @NonNull TextView title, @NonNull ImageView waitUpload) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.more = more;
        this.root = root;
        this.setTop = setTop;
        this.time = time;
        this.title = title;
        this.waitUpload = waitUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Detached inflation makes the call return the layout root rather than parent, which bind
        // expects.
        View root = inflater.inflate(R.layout.item_note, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoteItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before looking it up, so after a break id holds the first ID
        // that was not found and the lookups after it are skipped.
        missingId:
        {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.icon;
            // findChildViewById searches only below rootView, so the root itself never matches one
            // of these IDs.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // The root field is the root layout cast to ConstraintLayout, not a child found by ID;
            // a different root type throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.setTop;
            TextView setTop = ViewBindings.findChildViewById(rootView, id);
            if (setTop == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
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

            // The first and fifth constructor arguments are the same root object.
            return new NoteItemBinding((ConstraintLayout) rootView, description, icon, more, root,
                    setTop, time, title, waitUpload);
        }
        // Converts the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
