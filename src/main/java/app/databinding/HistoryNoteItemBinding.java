/*
 * Holds typed references to the three child views of a history-note item layout and its
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which looks up each
 * child by id and fails if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HistoryNoteItemBinding
    implements ViewBinding
{

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;

    public HistoryNoteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView more, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.more = more;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static HistoryNoteItemBinding bind(@NonNull View view) {
        // i always holds the id of the last lookup, so after a failure it names the first missing
        // child. If time is missing, the message names time even though title was never searched.
        int i = R.id.more;
        ImageView more = (ImageView)ViewBindings.findChildViewById(view, i);
        if(more != null) {
            i = com.dorrivo.notes.R.id.time;
            TextView time = (TextView)ViewBindings.findChildViewById(view, i);
            if(time != null) {
                i = com.dorrivo.notes.R.id.title;
                TextView title = (TextView)ViewBindings.findChildViewById(view, i);
                if(title != null)
                    return new HistoryNoteItemBinding((ConstraintLayout)view, more, time, title);
            }
        }
        // Reached only after a lookup returned null; the stored id is turned into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    @NonNull
    public static HistoryNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout parameters; the view is added by hand below.
        // When attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.item_history_note, parent, false);
        if(attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
