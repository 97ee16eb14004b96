/*
 * Holds direct references to the root and three child views of the item_bottom_single_check
 * layout. Both inflate overloads build the view tree without attaching it and can add it to the
 * parent afterwards, then pass the tree to bind. bind looks up each required child by id and
 * throws if any is absent, so a returned binding always has all four fields filled.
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

public final class BottomSingleCheckItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView choice;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView selectFlag;

    public BottomSingleCheckItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView choice,
                                        @NonNull ImageView icon,
                                        @NonNull ImageView selectFlag) {
        this.rootView = rootView;
        this.choice = choice;
        this.icon = icon;
        this.selectFlag = selectFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSingleCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSingleCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the item's own root rather than the parent,
        // which bind needs; the parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_bottom_single_check, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation so that root stays the item view passed to
            // bind below.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSingleCheckItemBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the error after the labeled block can name the view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this block to the throw below; only a complete set of
        // views reaches the return.
        missingId:
        {
            id = R.id.choice;
            TextView choice = ViewBindings.findChildViewById(rootView, id);
            if (choice == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.selectFlag;
            ImageView selectFlag = ViewBindings.findChildViewById(rootView, id);
            if (selectFlag == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown here.
            return new BottomSingleCheckItemBinding((ConstraintLayout) rootView,
                    choice, icon, selectFlag);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
