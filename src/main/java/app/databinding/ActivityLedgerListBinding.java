package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

/**
 * Data-binding base for activity_ledger_list. Every inflate and bind must keep passing that layout
 * constant, or the cast to this type fails.
 */
public abstract class ActivityLedgerListBinding extends ViewDataBinding {

    @h.o0_2
    public final TextView addNew;
    @h.o0_2
    public final RecyclerView rcv;
    @h.o0_2
    public final ConstraintLayout root;
    @h.o0_2
    public final LayoutToolbarBinding toolbarRoot;



    /**
     * Views are taken by position, so the arguments must follow the field order: addNew, rcv,
     * root, toolbarRoot.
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




    @h.o0_2
    public static ActivityLedgerListBinding inflate(@h.o0_2 LayoutInflater inflater, @h.q0_2 ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true. The one-argument form below never
        // attaches.
        return inflate(inflater, root, attachToRoot, v1.j_2.i());
    }
    @h.o0_2
    public static ActivityLedgerListBinding inflate(@h.o0_2 LayoutInflater inflater) {
        return inflate(inflater, v1.j_2.i());
    }
    /**
     * Deprecated, but the non-deprecated overloads still call it, so removing it breaks them.
     */
    @Deprecated
    @h.o0_2
    public static ActivityLedgerListBinding inflate(@h.o0_2 LayoutInflater inflater, @h.q0_2 Object _bindingComponent) {
        return (ActivityLedgerListBinding)ViewDataBinding.R(inflater, R.layout.activity_ledger_list, null, false, _bindingComponent);
    }

    @Deprecated
    @h.o0_2
    public static ActivityLedgerListBinding inflate(@h.o0_2 LayoutInflater inflater, @h.q0_2 ViewGroup root, boolean attachToRoot, @h.q0_2 Object _bindingComponent) {
        return (ActivityLedgerListBinding)ViewDataBinding.R(inflater, R.layout.activity_ledger_list, root, attachToRoot, _bindingComponent);
    }

    public static ActivityLedgerListBinding bind(@h.o0_2 View view) {
        return bind(view, v1.j_2.i());
    }
    @Deprecated
    public static ActivityLedgerListBinding bind(@h.o0_2 View view, @h.q0_2 Object _bindingComponent) {
        return (ActivityLedgerListBinding)ViewDataBinding.h(_bindingComponent, view, R.layout.activity_ledger_list);
    }

}
