/*
 * Holds the views of the date picker dialog layout. inflate creates the layout detached, adds the
 * root to parent on request, then calls bind, which looks up each required child by ID and stops
 * at the first one missing. The ConstraintLayout root serves as both rootView and containView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.pickerview.date.DatePickerView;

public final class DatePickerDialogBinding implements ViewBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final ConstraintLayout containView;

    @NonNull
    public final View funcLine;

    @NonNull
    public final View line;

    @NonNull
    public final DatePickerView picker;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout rootView;

    public DatePickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel, @NonNull ConstraintLayout containView, @NonNull View funcLine, @NonNull View line, @NonNull DatePickerView picker, @NonNull TextView sure, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.containView = containView;
        this.funcLine = funcLine;
        this.line = line;
        this.picker = picker;
        this.sure = sure;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Passing false keeps the inflater from attaching, so it returns the layout root itself,
        // which bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 解析及绑定控件，通过控件ID找到控件。
    @NonNull
    public static DatePickerDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a lookup returns null and the block is left, id
        // still names that first missing view for the error message.
        missingId:
        {
            id = R.id.cancel;
            // findChildViewById searches below rootView and returns null when no child has the ID.
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // 根布局同时作为containView
            ConstraintLayout containView = (ConstraintLayout) rootView;

            id = R.id.funcLine;
            View funcLine = ViewBindings.findChildViewById(rootView, id);
            if (funcLine == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.picker;
            DatePickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            // Same R class as the import, only written fully qualified.
            id = com.dorrivo.notes.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six child lookups succeeded.
            return new DatePickerDialogBinding((ConstraintLayout) rootView, cancel, containView,
                    funcLine, line, picker, sure, title);
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
