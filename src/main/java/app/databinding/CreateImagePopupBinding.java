/*
 * Holds typed references to the views of the popup_accounting_create_image layout, whose root must
 * be a RelativeLayout. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and then passes it to bind. bind looks up six child views by id in a fixed order and
 * either builds the holder or throws, naming the first id that was not found. The fields are final
 * and set once, so each holder stays tied to the one view tree it was bound from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

public final class CreateImagePopupBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final View background;

    @androidx.annotation.NonNull
    public final TextView cancel;

    @androidx.annotation.NonNull
    public final ConstraintLayout containView;

    @androidx.annotation.NonNull
    public final RecyclerView rcv;

    @androidx.annotation.NonNull
    public final TextView sure;

    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Assigns the fields without any checks, so a caller that skips bind must supply every view
     * itself.
     */
    public CreateImagePopupBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull View background,
            @androidx.annotation.NonNull TextView cancel, @androidx.annotation.NonNull ConstraintLayout containView,
            @androidx.annotation.NonNull RecyclerView rcv, @androidx.annotation.NonNull TextView sure, @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cancel = cancel;
        this.containView = containView;
        this.rcv = rcv;
        this.sure = sure;
        this.title = title;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CreateImagePopupBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id that
        // failed. The only way to leave the block normally is the return after all six lookups
        // succeed.
        missingId: {
            id = R.id.background;
            // findChildViewById returns null when no view with this id is found under rootView,
            // and that null triggers the break.
            View background = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.containView;
            ConstraintLayout containView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (containView == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a root that is not a
            // RelativeLayout fails here with a ClassCastException rather than with the
            // missing-view error.
            return new CreateImagePopupBinding((RelativeLayout) rootView, background, cancel,
                    containView, rcv, sure, title);
        }
        // Turns the numeric id into its full resource name for the message, e.g. a missing rcv is
        // reported by its name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so callers that catch errors from bind
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static CreateImagePopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, no parent layout params are applied to the inflated root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CreateImagePopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout's
        // own root rather than the parent, and that root is what bind receives. The parent, when
        // given, still supplies the layout params.
        View root = inflater.inflate(R.layout.popup_accounting_create_image, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
