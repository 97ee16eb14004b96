/*
 * Holds the views of the popup_accounting_category_choose layout: a RelativeLayout root and ten
 * named children, among them an EditText, a HeightLimitRecyclerView, several TextViews and plain
 * line views. bind looks up the ten ids one by one in a fixed order and returns a binding only
 * when all of them are present. The first absent id ends the search and is reported by name in a
 * NullPointerException. inflate and inflateWithParent always inflate without attaching, add the
 * root to the parent if asked, and then call bind, so every instance is built by bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.evmedor.androidbaseconfig.widget.HeightLimitRecyclerView;

public final class PopupAccountingCategoryChooseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    /**
     * backgroundView, bottomLineView and centerLineView are typed only as View, so only generic
     * View methods apply to them.
     */
    @androidx.annotation.NonNull
    public final View backgroundView;

    @androidx.annotation.NonNull
    public final View bottomLineView;

    @androidx.annotation.NonNull
    public final TextView cancelView;

    @androidx.annotation.NonNull
    public final View centerLineView;

    @androidx.annotation.NonNull
    public final TextView chooseTitleView;

    /**
     * Unlike contentLayout in the list-item bindings, containView is a child found by
     * R.id.containView, not the root itself.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout containView;

    /**
     * Field names add suffixes to the layout ids: inputNameEdit holds R.id.inputName, rcvList
     * holds R.id.rcv and sureView holds R.id.sure.
     */
    @androidx.annotation.NonNull
    public final EditText inputNameEdit;

    @androidx.annotation.NonNull
    public final HeightLimitRecyclerView rcvList;

    @androidx.annotation.NonNull
    public final TextView sureView;

    @androidx.annotation.NonNull
    public final TextView titleView;

    /**
     * bind passes its arguments by position in this order. Swapping two views of the same type,
     * such as cancel and sure or chooseTitle and title, would still compile but wire the wrong
     * views.
     */
    public PopupAccountingCategoryChooseBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull View background, @androidx.annotation.NonNull View bottomLine, @androidx.annotation.NonNull TextView cancel,
            @androidx.annotation.NonNull View centerLine, @androidx.annotation.NonNull TextView chooseTitle,
            @androidx.annotation.NonNull ConstraintLayout containView, @androidx.annotation.NonNull EditText inputName,
            @androidx.annotation.NonNull HeightLimitRecyclerView rcv, @androidx.annotation.NonNull TextView sure,
            @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.backgroundView = background;
        this.bottomLineView = bottomLine;
        this.cancelView = cancel;
        this.centerLineView = centerLine;
        this.chooseTitleView = chooseTitle;
        this.containView = containView;
        this.inputNameEdit = inputName;
        this.rcvList = rcv;
        this.sureView = sure;
        this.titleView = title;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PopupAccountingCategoryChooseBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in this order and stop at the first null, so if both inputName and rcv are
        // absent the message names only inputName.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.centerLine;
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.chooseTitle;
            TextView chooseTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooseTitle == null) {
                break missingId;
            }

            id = R.id.containView;
            // findChildViewById is generic, so the value is cast to the declared variable type
            // here; a view with this id that is not a ConstraintLayout fails with
            // ClassCastException.
            ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
            if (containView == null) {
                break missingId;
            }

            id = R.id.inputName;
            EditText inputName = ViewBindings.findChildViewById(rootView, id);
            if (inputName == null) {
                break missingId;
            }

            id = R.id.rcv;
            HeightLimitRecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            id = com.dorrivo.notes.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all ten lookups succeed, so
            // missing ids are reported before a wrong root type is.
            return new PopupAccountingCategoryChooseBinding((RelativeLayout) rootView, background,
                    bottomLine, cancel, centerLine, chooseTitle, containView, inputName, rcv, sure,
                    title);
        }
        // getResourceName gives the package:type/name form of the id, which follows the fixed
        // prefix in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static PopupAccountingCategoryChooseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PopupAccountingCategoryChooseBinding inflateWithParent(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters; attaching is
        // done separately just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_accounting_category_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
