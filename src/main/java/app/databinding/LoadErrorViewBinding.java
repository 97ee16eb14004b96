/*
 * Connects the load-error layout to typed fields: a LinearLayout root holding a reload button, a
 * tips image and a reason text. inflate creates the layout unattached, adds it to the parent only
 * on request, and then delegates to bind. bind finds the three children in order and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class LoadErrorViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnReload;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final TextView tvReason;

    public LoadErrorViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnReload,
            @NonNull ImageView ivTips, @NonNull TextView tvReason) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.ivTips = ivTips;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached view with no parent layout params applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so root is the error view itself; attaching by addView needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_load_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadErrorViewBinding bind(@NonNull View rootView) {
        int id;
        // On a missing view, control jumps past the return with id naming that view.
        missingId: {
            id = R.id.btn_reload;
            Button btnReload = ViewBindings.findChildViewById(rootView, id);
            if (btnReload == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new LoadErrorViewBinding((LinearLayout) rootView, btnReload, ivTips, tvReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
