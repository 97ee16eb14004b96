/*
 * Binds the widget_recent_todo layout, whose RelativeLayout root holds a divider FrameLayout, two
 * ImageViews, a ListView, a no-data LinearLayout and two TextViews. bind resolves these seven ids
 * in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing id. The inflate methods create the layout
 * without attaching it, add it to a parent on request and then pass it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetRecentTodoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout dividerView;

    /**
     * Field names drop the id prefixes: logoView holds R.id.iv_logo, newView holds R.id.iv_new,
     * numView holds R.id.tv_num and recentTodoView holds R.id.tv_recent_todo.
     */
    @androidx.annotation.NonNull
    public final ImageView logoView;

    @androidx.annotation.NonNull
    public final ImageView newView;

    @androidx.annotation.NonNull
    public final ListView listView;

    /**
     * Holds the view with id no_data, which bind requires like every other child, so it must exist
     * in the layout for binding to succeed.
     */
    @androidx.annotation.NonNull
    public final LinearLayout noDataLayout;

    @androidx.annotation.NonNull
    public final TextView numView;

    @androidx.annotation.NonNull
    public final TextView recentTodoView;

    /**
     * The parameter order matches the call in bind; calling this constructor directly skips the
     * presence checks that bind performs.
     */
    public WidgetRecentTodoBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull FrameLayout divider, @androidx.annotation.NonNull ImageView ivLogo, @androidx.annotation.NonNull ImageView ivNew,
            @androidx.annotation.NonNull ListView listView, @androidx.annotation.NonNull LinearLayout noData, @androidx.annotation.NonNull TextView tvNum,
            @androidx.annotation.NonNull TextView tvRecentTodo) {
        this.rootView = rootView;
        this.dividerView = divider;
        this.logoView = ivLogo;
        this.newView = ivNew;
        this.listView = listView;
        this.noDataLayout = noData;
        this.numView = tvNum;
        this.recentTodoView = tvRecentTodo;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WidgetRecentTodoBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // For instance, a layout with divider, iv_logo and iv_new but no list_view leaves this
        // block with id equal to R.id.list_view, and the exception names that id.
        missingId: {
            id = R.id.divider;
            FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_new;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.no_data;
            LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_recent_todo;
            TextView tvRecentTodo = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentTodo == null) {
                break missingId;
            }

            // The RelativeLayout cast is the last check, made only after all seven children are
            // found.
            return new WidgetRecentTodoBinding((RelativeLayout) rootView, divider, ivLogo, ivNew,
                    listView, noData, tvNum, tvRecentTodo);
        }
        // Resolved only on failure, so a successful bind does no resource name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static WidgetRecentTodoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WidgetRecentTodoBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true; attaching is done below
        // with addView, so the view is added only once.
        View root = inflater.inflate(R.layout.widget_recent_todo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if an id is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }
}
