/*
 * Gives typed access to the nine child views of the dialog_update layout, either by inflating it
 * or by wrapping a view already inflated. bind looks up every required child by id in a fixed
 * order and builds the binding only when all are found. The first view it cannot find stops the
 * lookup, and its resource name goes into a NullPointerException. Both inflate overloads end in
 * bind, so the same check applies to every path.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class DialogUpdateBinding implements ViewBinding {
    /**
     * The layout's top-level ConstraintLayout, returned by getRoot; the other fields are views
     * found beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivUpdateDialog;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final TextView sure;

    @NonNull
    public final ScrollView svUpdateContent;

    @NonNull
    public final TextView tvUpdateContent;

    @NonNull
    public final TextView tvUpdateTips;

    @NonNull
    public final TextView tvUpdateTitle;

    /**
     * Only assigns fields; bind is the path that makes sure every argument is non-null before
     * calling it.
     */
    public DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView ivClose, @NonNull ImageView ivUpdateDialog,
            @NonNull ProgressBar progressLoading, @NonNull TextView sure,
            @NonNull ScrollView svUpdateContent, @NonNull TextView tvUpdateContent,
            @NonNull TextView tvUpdateTips, @NonNull TextView tvUpdateTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.ivClose = ivClose;
        this.ivUpdateDialog = ivUpdateDialog;
        this.progressLoading = progressLoading;
        this.sure = sure;
        this.svUpdateContent = svUpdateContent;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateTips = tvUpdateTips;
        this.tvUpdateTitle = tvUpdateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it, while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        // When attachToParent is true the parent must be non-null; with a null parent, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out of the block with id naming
        // the absent view. For example, if iv_close is missing, the barrier check passes, id
        // becomes R.id.iv_close, and the message ends with id/iv_close.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_update_dialog;
            ImageView ivUpdateDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateDialog == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.sv_update_content;
            ScrollView svUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (svUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_update_content;
            TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_update_tips;
            TextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTips == null) {
                break missingId;
            }

            id = R.id.tv_update_title;
            TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new DialogUpdateBinding((ConstraintLayout) rootView, barrier, ivClose,
                    ivUpdateDialog, progressLoading, sure, svUpdateContent, tvUpdateContent,
                    tvUpdateTips, tvUpdateTitle);
        }
        // getResourceName turns the numeric id into the readable package:id/entry form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
