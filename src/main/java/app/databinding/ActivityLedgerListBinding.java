/*
 * Holds typed references to the views of the activity_ledger_list layout. It creates them either
 * by inflating that layout or by attaching to a view tree that already exists. Every inflate and
 * bind overload ends in inflateInternal or ViewDataBinding.bind, with the default binding
 * component filled in when the caller gives none. The library's result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

public abstract class ActivityLedgerListBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView addNew;
    @androidx.annotation.NonNull
    public final RecyclerView rcv;
    @androidx.annotation.NonNull
    public final ConstraintLayout root;
    /**
     * A nested binding rather than a view, so the toolbar's own children are reached through it.
     */
    @androidx.annotation.NonNull
    public final LayoutToolbarBinding toolbarRoot;



    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by
     * it; subclasses pass the count they watch.
     */
    public ActivityLedgerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addNew
        , RecyclerView rcv
        , ConstraintLayout root
        , LayoutToolbarBinding toolbarRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNew = addNew;
        this.rcv = rcv;
        this.root = root;
        this.toolbarRoot = toolbarRoot;
    }




    /**
     * Inflates with the given parent so its layout parameters apply; the view is attached only
     * when attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static ActivityLedgerListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view is left unattached.
     */
    @androidx.annotation.NonNull
    public static ActivityLedgerListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null root and false for attaching mean the result stands alone until the caller adds it to
     * a hierarchy.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityLedgerListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ActivityLedgerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ledger_list, null, false, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityLedgerListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ActivityLedgerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ledger_list, root, attachToRoot, _bindingComponent);
    }

    /**
     * The view must come from activity_ledger_list, since the library resolves the binding for it
     * by that layout id.
     */
    public static ActivityLedgerListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLedgerListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ActivityLedgerListBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_ledger_list);
    }

}
