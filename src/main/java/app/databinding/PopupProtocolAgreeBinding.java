/*
 * Connects the protocol agreement popup's layout to typed fields. The RelativeLayout root holds a
 * background view, a content container, a rich-text body, a title, and agree and disagree texts.
 * inflate creates the layout unattached, adds it to the parent only on request, and passes the
 * root to bind. bind looks up each child in a fixed order and throws NullPointerException naming
 * the first id it cannot find. The root is exposed both as rootView and as root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public final class PopupProtocolAgreeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final View background;

    @NonNull
    public final ConstraintLayout containView;

    /**
     * The lookup's generic result is assigned straight to RichTextView, so a view of another type
     * under this id fails with ClassCastException in bind.
     */
    @NonNull
    public final RichTextView content;

    @NonNull
    public final TextView disagree;

    /**
     * The same RelativeLayout object as rootView; bind casts the passed view rather than looking
     * it up.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView title;

    public PopupProtocolAgreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree,
            @NonNull View background, @NonNull ConstraintLayout containView,
            @NonNull RichTextView content, @NonNull TextView disagree,
            @NonNull RelativeLayout root, @NonNull TextView title) {
        this.rootView = rootView;
        this.agree = agree;
        this.background = background;
        this.containView = containView;
        this.content = content;
        this.disagree = disagree;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupProtocolAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the popup view comes back unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupProtocolAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so root is the popup view itself, which bind needs, rather
        // than the parent an attaching inflate would return.
        View root = inflater.inflate(R.layout.popup_protocol_agree, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupProtocolAgreeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first absent view; id then names that view for the error after this
        // block.
        missingId: {
            id = R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.containView;
            ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
            if (containView == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.content;
            RichTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.disagree;
            TextView disagree = ViewBindings.findChildViewById(rootView, id);
            if (disagree == null) {
                break missingId;
            }

            // Taken by cast, not lookup, because the root is the passed view itself; another root
            // type throws ClassCastException here.
            RelativeLayout root = (RelativeLayout) rootView;

            id = com.dorrivo.notes.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PopupProtocolAgreeBinding((RelativeLayout) rootView, agree, background,
                    containView, content, disagree, root, title);
        }
        // Builds the message from the qualified resource name of the missing id, of the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
