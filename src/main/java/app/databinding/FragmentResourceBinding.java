/*
 * Keeps typed references to the nine parts of the fragment_resource layout: a draggable add
 * button, a refresh layout, a RecyclerView, an order label with its icon, a total count, a divider
 * View, an included no-data layout and the ConstraintLayout. Bindings are obtained from the static
 * inflate and bind factories. Each factory routes through ViewDataBinding with
 * R.layout.fragment_resource and casts the returned binding to this type. The factories without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

import net.evmedor.androidbaseconfig.widget.DraggableImageView;

/**
* Base class for Databinding layout classes, note that creating instances of these classes should be done at
* {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} methods.
*/
public abstract class FragmentResourceBinding extends ViewDataBinding {
//views
@NonNull
public final DraggableImageView addNew;
@NonNull
public final View line;
/**
 * Nested binding for the included no-data layout, not a view; its own fields give access to its
 * children.
 */
@NonNull
public final NoDataBinding noDataRoot;
@NonNull
public final TextView order;
@NonNull
public final ImageView orderIcon;
@NonNull
public final RecyclerView rcv;
/**
 * Typed as CustomSmartRefreshLayout, so callers can use its methods without a cast.
 */
@NonNull
public final CustomSmartRefreshLayout refreshLayout;
@NonNull
public final ConstraintLayout root;
@NonNull
public final TextView totalCount;


/**
 * Arguments arrive in parameter-list order and are stored one to one; the first three go to
 * ViewDataBinding.
 */
public FragmentResourceBinding(Object _bindingComponent, View _root, int _localFieldCount
,DraggableImageView addNew
,View line
,NoDataBinding noDataRoot
,TextView order
,ImageView orderIcon
,RecyclerView rcv
,CustomSmartRefreshLayout refreshLayout
,ConstraintLayout root
,TextView totalCount
) {
        super(_bindingComponent, _root, _localFieldCount);
this.addNew = addNew;
this.line = line;
this.noDataRoot = noDataRoot;
this.order = order;
this.orderIcon = orderIcon;
this.rcv = rcv;
this.refreshLayout = refreshLayout;
this.root = root;
this.totalCount = totalCount;
}

/**
 * Inflates with no parent and no attachment, leaving the caller to place the returned root.
 */
@NonNull
public static FragmentResourceBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
}

/**
 * With _attachToParent true, the inflated root is added to _parent; with false, _parent only
 * supplies layout params.
 */
@NonNull
public static FragmentResourceBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _parent,boolean _attachToParent) {
        return inflate(_inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
}

/**
 * Binds an existing view of this layout, using the default component, rather than inflating a new
 * one.
 */
public static FragmentResourceBinding bind(@NonNull View _view) {
        return bind(_view, DataBindingUtil.getDefaultComponent());
}

        @Deprecated
        @NonNull
        public static FragmentResourceBinding inflate(@NonNull LayoutInflater _inflater,@Nullable Object _bindingComponent) {
            return (FragmentResourceBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_resource, null, false, _bindingComponent);
        }

        @Deprecated
        @NonNull
        public static FragmentResourceBinding inflate(@NonNull LayoutInflater _inflater,@Nullable ViewGroup _parent,boolean _attachToParent,@Nullable Object _bindingComponent) {
            return (FragmentResourceBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_resource, _parent, _attachToParent, _bindingComponent);
        }

        /**
         * The layout id and view let ViewDataBinding return the binding for _view, which is then
         * cast to this type.
         */
        @Deprecated
        public static FragmentResourceBinding bind(@NonNull View _view,@Nullable Object _bindingComponent) {
            return (FragmentResourceBinding)bind(_bindingComponent, _view, R.layout.fragment_resource);
        }
}
