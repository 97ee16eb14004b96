package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

/**
 * Binding for the create-image popup; all six children are required.
 */
public final class CreateImagePopupBinding implements e4.b_2 {
    @h.o0_2
    public final RelativeLayout rootView;

    @h.o0_2
    public final View background;

    @h.o0_2
    public final TextView cancel;

    @h.o0_2
    public final ConstraintLayout containView;

    @h.o0_2
    public final RecyclerView rcv;

    @h.o0_2
    public final TextView sure;

    @h.o0_2
    public final TextView title;

    public CreateImagePopupBinding(@h.o0_2 RelativeLayout rootView, @h.o0_2 View background,
            @h.o0_2 TextView cancel, @h.o0_2 ConstraintLayout containView,
            @h.o0_2 RecyclerView rcv, @h.o0_2 TextView sure, @h.o0_2 TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cancel = cancel;
        this.containView = containView;
        this.rcv = rcv;
        this.sure = sure;
        this.title = title;
    }

    @h.o0_2
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @h.o0_2
    public static CreateImagePopupBinding bind(@h.o0_2 View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.ViewIds.background;
            View background = e4.c_2.a(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.ViewIds.cancel;
            TextView cancel = (TextView) e4.c_2.a(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.ViewIds.containView;
            ConstraintLayout containView = (ConstraintLayout) e4.c_2.a(rootView, id);
            if (containView == null) {
                break missingId;
            }

            id = R.ViewIds.rcv;
            RecyclerView rcv = (RecyclerView) e4.c_2.a(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.ViewIds.sure;
            TextView sure = (TextView) e4.c_2.a(rootView, id);
            if (sure == null) {
                break missingId;
            }

            // The title id is taken from another library's R class, not the app's, so the layout
            // must use that id.
            id = androidx.media.R.id_2.title;
            TextView title = (TextView) e4.c_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a RelativeLayout; any other
            // root throws ClassCastException.
            return new CreateImagePopupBinding((RelativeLayout) rootView, background, cancel,
                    containView, rcv, sure, title);
        }
        // The id holds the last lookup attempted, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @h.o0_2
    public static CreateImagePopupBinding inflate(@h.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @h.o0_2
    public static CreateImagePopupBinding inflate(@h.o0_2 LayoutInflater inflater,
            @h.q0_2 ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets layout params be resolved against it, while
        // attachment stays under the caller's control.
        View root = inflater.inflate(R.layout.popup_accounting_create_image, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }
}
