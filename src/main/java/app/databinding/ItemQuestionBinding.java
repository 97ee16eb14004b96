/*
 * Connects the question list item's layout to typed fields: a ConstraintLayout root with a
 * selection icon and a title. inflate builds the item and passes its root to bind. bind finds the
 * icon first, then the title, and throws NullPointerException with the resource name of the first
 * one it cannot find.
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

public final class ItemQuestionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView selIcon;

    @NonNull
    public final TextView title;

    public ItemQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selIcon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.selIcon = selIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the item view itself. Attaching is done
        // afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup jumps past the return with id naming the missing view, for the message
        // built below.
        missingId: {
            id = R.id.selIcon;
            ImageView selIcon = ViewBindings.findChildViewById(rootView, id);
            if (selIcon == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, so a different root type fails with
            // ClassCastException.
            return new ItemQuestionBinding((ConstraintLayout) rootView, selIcon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
