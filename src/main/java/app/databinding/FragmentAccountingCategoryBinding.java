/*
 * Exposes the two parts of the fragment_accounting_category layout, a RecyclerView and an included
 * no-data layout, and provides the factories that inflate that layout or bind an existing view to
 * it. Each factory without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload, which asks ViewDataBinding for the binding and casts it to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

/**
* Base class for Databinding layout classes, note that creating instances of these classes should be done at
* {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} methods.
*/
public abstract class FragmentAccountingCategoryBinding extends ViewDataBinding {
//views
@NonNull
public final NoDataBinding noDataRoot;
/**
 * The list view itself; noDataRoot above is a nested binding object rather than a view, so its
 * children are reached through its own fields.
 */
@NonNull
public final RecyclerView rcv;


/**
 * Stores both parts once; the fields are final, so pointing at another inflation needs a new
 * binding.
 */
public FragmentAccountingCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
,NoDataBinding noDataRoot
,RecyclerView rcv
) {
        super(_bindingComponent, _root, _localFieldCount);
this.noDataRoot = noDataRoot;
this.rcv = rcv;
}

/**
 * Inflates without a parent, so the caller decides where the returned root goes.
 */
@NonNull
public static FragmentAccountingCategoryBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static FragmentAccountingCategoryBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _parent,boolean _attachToParent) {
        return inflate(_inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
}

/**
 * Binds a view already inflated from fragment_accounting_category instead of inflating again.
 */
public static FragmentAccountingCategoryBinding bind(@NonNull View _view) {
        return bind(_view, DataBindingUtil.getDefaultComponent());
}

        @Deprecated
        @NonNull
        public static FragmentAccountingCategoryBinding inflate(@NonNull LayoutInflater _inflater,@Nullable Object _bindingComponent) {
            return (FragmentAccountingCategoryBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_accounting_category, null, false, _bindingComponent);
        }

        /**
         * With _attachToParent true, the root is added to _parent during inflation, so _parent
         * must not be null in that case.
         */
        @Deprecated
        @NonNull
        public static FragmentAccountingCategoryBinding inflate(@NonNull LayoutInflater _inflater,@Nullable ViewGroup _parent,boolean _attachToParent,@Nullable Object _bindingComponent) {
            return (FragmentAccountingCategoryBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_accounting_category, _parent, _attachToParent, _bindingComponent);
        }

        /**
         * Passing the layout id tells ViewDataBinding which binding to produce for _view; the
         * result is cast to this type.
         */
        @Deprecated
        public static FragmentAccountingCategoryBinding bind(@NonNull View _view,@Nullable Object _bindingComponent) {
            return (FragmentAccountingCategoryBinding)bind(_bindingComponent, _view, R.layout.fragment_accounting_category);
        }
}
