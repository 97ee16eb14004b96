package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrivo.notes.R;

/**
 * Binding for the test widget layout; the list view, empty-state text and refresh text are all
 * required.
 */
public final class TestWidgetBinding implements e4.b_2 {
    @h.o0_2
    public final RelativeLayout rootView;

    @h.o0_2
    public final ListView listView;

    @h.o0_2
    public final TextView noData;

    @h.o0_2
    public final TextView refresh;

    public TestWidgetBinding(@h.o0_2 RelativeLayout rootView, @h.o0_2 ListView listView,
            @h.o0_2 TextView noData, @h.o0_2 TextView refresh) {
        this.rootView = rootView;
        this.listView = listView;
        this.noData = noData;
        this.refresh = refresh;
    }

    @h.o0_2
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @h.o0_2
    public static TestWidgetBinding bind(@h.o0_2 View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.ViewIds.listView;
            ListView listView = (ListView) e4.c_2.a(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.ViewIds.noData;
            TextView noData = (TextView) e4.c_2.a(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.ViewIds.refresh;
            TextView refresh = (TextView) e4.c_2.a(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's top element must be one.
            return new TestWidgetBinding((RelativeLayout) rootView, listView, noData, refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child always surfaces as a NullPointerException carrying the resource name,
        // never as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @h.o0_2
    public static TestWidgetBinding inflate(@h.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @h.o0_2
    public static TestWidgetBinding inflate(@h.o0_2 LayoutInflater inflater,
            @h.q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached first, then attaches only on request, so bind() always sees the
        // inflated root.
        View root = inflater.inflate(R.layout.widget_test, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
