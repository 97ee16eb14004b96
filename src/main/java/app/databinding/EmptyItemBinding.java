/*
 * Wraps the item_empty layout, whose root is the only view it holds. bind checks only for null,
 * and inflate creates the layout detached before binding it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final View rootView;

    public EmptyItemBinding(@androidx.annotation.NonNull View rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EmptyItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // The NonNull annotation does not stop a null at runtime, so this check fails early with a
        // named exception instead of building a holder with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyItemBinding(rootView);
    }

    /**
     * Inflates a new view and binds the fields.
     */
    @androidx.annotation.NonNull
    public static EmptyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view and binds the fields, attaching the new view to {@code parentViewGroup} if requested.
     */
    @androidx.annotation.NonNull
    public static EmptyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parentViewGroup, boolean attachToParentViewGroup) {
        // attachToRoot is false so that bind receives the item root rather than the parent.
        View root = inflater.inflate(com.dorrivo.notes.R.layout.item_empty, parentViewGroup, false);
        if (attachToParentViewGroup) {
            // parentViewGroup must be non-null when attaching, or this call throws.
            parentViewGroup.addView(root);
        }
        return bind(root);
    }
}
