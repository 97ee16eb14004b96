/*
 * Holds typed references to the views of a dialog layout whose root is a ConstraintLayout, found
 * by ID. inflate creates the layout and hands it to bind. bind looks up ten child views in a fixed
 * order and stops at the first one that is missing, throwing with that view's resource name. The
 * constructor only stores what bind found, so every field of an instance is final and refers to a
 * real view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.pickerview.date.DatePickerView;

public final class DialogEndDatePickerBinding implements ViewBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView cancel;
    /**
     * Refers to the same object as rootView, because bind takes it from the root itself rather
     * than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout containView;
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final View funcLine;
    @NonNull
    public final View line;
    @NonNull
    public final DatePickerView picker;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final TextView sure;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView willContinueTo;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only stores references; all checks happen in bind.
     */
    public DialogEndDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier
            , @NonNull TextView cancel, @NonNull ConstraintLayout containView
            , @NonNull TextView dateTime, @NonNull View funcLine, @NonNull View line
            , @NonNull DatePickerView picker, @NonNull RecyclerView rcv, @NonNull TextView sure
            , @NonNull TextView title, @NonNull TextView willContinueTo) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cancel = cancel;
        this.containView = containView;
        this.dateTime = dateTime;
        this.funcLine = funcLine;
        this.line = line;
        this.picker = picker;
        this.rcv = rcv;
        this.sure = sure;
        this.title = title;
        this.willContinueTo = willContinueTo;
    }

    @NonNull
    public static DialogEndDatePickerBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so the code after the nested checks
        // reports exactly the lookup that failed.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                // The root also serves as containView; this cast throws ClassCastException if the
                // layout's root is not a ConstraintLayout.
                ConstraintLayout containView = (ConstraintLayout) rootView;
                id = R.id.dateTime;
                TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dateTime != null) {
                    id = R.id.funcLine;
                    View funcLine = ViewBindings.findChildViewById(rootView, id);
                    if (funcLine != null) {
                        id = R.id.line;
                        View line = ViewBindings.findChildViewById(rootView, id);
                        if (line != null) {
                            id = R.id.picker;
                            DatePickerView picker = (DatePickerView) ViewBindings.findChildViewById(rootView, id);
                            if (picker != null) {
                                id = R.id.rcv;
                                RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (rcv != null) {
                                    id = R.id.sure;
                                    TextView sure = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (sure != null) {
                                        // Resolved through the fully qualified R class, which is
                                        // the same class imported above.
                                        id = com.dorrivo.notes.R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            id = R.id.willContinueTo;
                                            TextView willContinueTo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (willContinueTo != null) {
                                                // Reached only when all ten lookups returned a view.
                                                return new DialogEndDatePickerBinding((ConstraintLayout) rootView, barrier, cancel, containView, dateTime, funcLine, line, picker, rcv, sure, title, willContinueTo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if picker is absent, id equals R.id.picker at this point and the message
        // names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogEndDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEndDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then attaches by hand, so bind always receives the inflated root
        // rather than the parent. parent must not be null when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_end_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
