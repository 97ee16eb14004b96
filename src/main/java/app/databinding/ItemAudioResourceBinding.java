/*
 * Connects the audio resource list item's layout to typed view fields. The inflate overloads
 * inflate the item layout and always hand the resulting root to bind. bind looks up each required
 * child by id in a fixed order inside a labeled block. The first view it cannot find ends the
 * search, and its resource name goes into a NullPointerException. The root ConstraintLayout is
 * stored twice, as rootView and as root.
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

public final class ItemAudioResourceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView fileType;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView info;

    /**
     * The same ConstraintLayout object as rootView; bind casts the passed view rather than
     * searching its children for it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView waitUpload;

    public ItemAudioResourceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView deleteIcon, @NonNull TextView fileType, @NonNull ImageView icon,
            @NonNull TextView info, @NonNull ConstraintLayout root, @NonNull TextView title,
            @NonNull ImageView waitUpload) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.fileType = fileType;
        this.icon = icon;
        this.info = info;
        this.root = root;
        this.title = title;
        this.waitUpload = waitUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and the view is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the item view itself; an attaching inflate
        // would return the parent, which bind could not use as the item root.
        View root = inflater.inflate(R.layout.item_audio_resource, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioResourceBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id,
        // which the code after the block turns into the error message.
        missingId: {
            id = R.id.deleteIcon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.fileType;
            TextView fileType = ViewBindings.findChildViewById(rootView, id);
            if (fileType == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            // Cast with no lookup: a root that is not a ConstraintLayout throws ClassCastException
            // here, before the remaining lookups run.
            ConstraintLayout root = (ConstraintLayout) rootView;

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

            return new ItemAudioResourceBinding((ConstraintLayout) rootView, deleteIcon, fileType,
                    icon, info, root, title, waitUpload);
        }
        // getResourceName returns a qualified name of the form package:id/entry, so the message
        // names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
