/*
 * Holds typed references to the widget_test layout: a RelativeLayout root with a list, a no-data
 * label and a refresh label. inflate creates the layout detached, optionally adds it to a parent,
 * and calls bind. bind looks up the three children in order and either builds the holder or
 * throws, naming the first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrivo.notes.R;

public final class TestWidgetBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ListView listView;

    @androidx.annotation.NonNull
    public final TextView noData;

    @androidx.annotation.NonNull
    public final TextView refresh;

    public TestWidgetBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ListView listView,
            @androidx.annotation.NonNull TextView noData, @androidx.annotation.NonNull TextView refresh) {
        this.rootView = rootView;
        this.listView = listView;
        this.noData = noData;
        this.refresh = refresh;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TestWidgetBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // Leaving this block by break means a lookup failed, and id then holds that view's id;
        // only a full set of views reaches the return.
        missingId: {
            id = R.id.listView;
            // Null here means no view with this id was found under rootView.
            ListView listView = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.noData;
            TextView noData = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.refresh;
            TextView refresh = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all three lookups succeed, so a root
            // of another type fails with a ClassCastException instead.
            return new TestWidgetBinding((RelativeLayout) rootView, listView, noData, refresh);
        }
        // Resolves the id to its resource name so the message names the missing view, e.g. refresh
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static TestWidgetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TestWidgetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind gets the layout root itself; the parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.widget_test, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
