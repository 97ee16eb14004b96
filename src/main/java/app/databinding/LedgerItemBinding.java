/*
 * Gives typed access to the views of the item_ledger layout: a ConstraintLayout root with an icon
 * ImageView and a name TextView. Both inflate methods end in bind, which can also take a view
 * inflated elsewhere. bind checks each child in turn and builds the holder only when both are
 * present; otherwise it throws, naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LedgerItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    public LedgerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                              @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LedgerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LedgerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens by hand below. A null
        // parent with attachToParent true fails at addView with a NullPointerException.
        View root = inflater.inflate(com.dorrivo.notes.R.layout.item_ledger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LedgerItemBinding.bind(root);
    }

    @NonNull
    public static LedgerItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id always tracks the lookup in progress, so if icon is missing the error names icon,
            // and if only name is missing it names name.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon != null) {
                id = com.dorrivo.notes.R.id.name;
                TextView name = ViewBindings.findChildViewById(rootView, com.dorrivo.notes.R.id.name);
                if (name != null) {
                    // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new LedgerItemBinding((ConstraintLayout) rootView, icon, name);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
