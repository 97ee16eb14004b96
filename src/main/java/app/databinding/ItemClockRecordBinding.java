/*
 * Wraps one item_clock_record layout with typed fields for its child views. inflate loads the
 * layout and hands the view to bind. bind looks up each required child by id in order and throws a
 * NullPointerException naming the first one it cannot find. The top-level ConstraintLayout is
 * exposed twice: as rootView, which getRoot returns, and as root.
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

public final class ItemClockRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View point;

    @NonNull
    public final TextView revoke;

    /**
     * Same object as rootView: bind passes the one cast root view for both.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topLine;

    /**
     * Only assigns fields; non-null arguments are ensured by bind, not here.
     */
    public ItemClockRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
                                  @NonNull View bottomSpace, @NonNull ImageView icon,
                                  @NonNull View point, @NonNull TextView revoke,
                                  @NonNull ConstraintLayout root, @NonNull TextView status,
                                  @NonNull TextView time, @NonNull TextView title,
                                  @NonNull View topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.bottomSpace = bottomSpace;
        this.icon = icon;
        this.point = point;
        this.revoke = revoke;
        this.root = root;
        this.status = status;
        this.time = time;
        this.title = title;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClockRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the item's own layout params are not resolved; the
        // three-argument form with a parent and false resolves them without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClockRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false; attaching, if asked for, happens through
        // addView, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_clock_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClockRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so break leaves it on the absent view. For example, if
        // revoke is missing, id is R.id.revoke when the block exits and the message ends with
        // id/revoke.
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.bottomSpace;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.point;
            View point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.revoke;
            TextView revoke = ViewBindings.findChildViewById(rootView, id);
            if (revoke == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after the first five checks and before status is looked up.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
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

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // Reached only when all nine child lookups succeed; the same cast root goes in as both
            // rootView and root.
            return new ItemClockRecordBinding((ConstraintLayout) rootView, bottomLine, bottomSpace,
                    icon, point, revoke, root, status, time, title, topLine);
        }
        // getResourceName converts the stored id into the package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
