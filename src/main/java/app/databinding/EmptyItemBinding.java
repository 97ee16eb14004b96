package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for a layout with no child views, so only the root is kept.
 */
public final class EmptyItemBinding implements e4.b_2 {
    @h.o0_2
    public final View rootView;

    public EmptyItemBinding(@h.o0_2 View rootView) {
        this.rootView = rootView;
    }

    @h.o0_2
    @Override
    public View getRoot() {
        return rootView;
    }

    @h.o0_2
    public static EmptyItemBinding bind(@h.o0_2 View rootView) {
        // Fails fast with a named error instead of creating a binding with no root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyItemBinding(rootView);
    }

    /**
     * Inflates a new view and binds the fields.
     */
    @h.o0_2
    public static EmptyItemBinding inflate(@h.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view and binds the fields, attaching the new view to {@code parentViewGroup} if requested.
     */
    @h.o0_2
    public static EmptyItemBinding inflate(@h.o0_2 LayoutInflater inflater,
            @h.q0_2 ViewGroup parentViewGroup, boolean attachToParentViewGroup) {
        // Always inflates unattached and attaches separately, so the root returned is the inflated
        // view, not the parent.
        View root = inflater.inflate(com.dorrivo.notes.R.layout.item_empty, parentViewGroup, false);
        if (attachToParentViewGroup) {
            // Requires a non-null parent when attaching; otherwise this throws.
            parentViewGroup.addView(root);
        }
        return bind(root);
    }
}
