/*
 * Gives typed access to the views of the item_accounting_create_image layout: a ConstraintLayout
 * root holding a delete ImageView and an image ImageView. Both inflate methods end in bind, and
 * bind can also be called on a view that was inflated elsewhere. bind looks each child up by id
 * and either builds the holder or throws, naming the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountingCreateImageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView image;

    public AccountingCreateImageItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView delete, @NonNull ImageView image) {
        this.rootView = rootView;
        this.delete = delete;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountingCreateImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountingCreateImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets suitable layout params, and attaching is done
        // by hand below. With attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_accounting_create_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AccountingCreateImageItemBinding.bind(root);
    }

    @NonNull
    public static AccountingCreateImageItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id is set before each lookup, so when a lookup returns null the exception below
            // names exactly that missing view.
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
            if (delete != null) {
                id = com.dorrivo.notes.R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, com.dorrivo.notes.R.id.image);
                if (image != null) {
                    // The cast throws ClassCastException if the root of the bound view is not a
                    // ConstraintLayout.
                    return new AccountingCreateImageItemBinding((ConstraintLayout) rootView, delete, image);
                }
            }
        }
        // Reached only when one of the lookups above returned null, because each found view leads
        // on to the next lookup or to the return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
