/*
 * Gives typed access to the views of the activity_vip_order_list layout: a sliding tab strip, a
 * ViewPager, an included toolbar and a ConstraintLayout. Bindings come from the static inflate and
 * bind factories, which route through ViewDataBinding with R.layout.activity_vip_order_list and
 * cast the returned binding to this type. The overloads without a component argument forward to
 * the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

/**
* Base class for Databinding layout classes, note that creating instances of these classes should be done at
* {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} methods.
*/
public abstract class ActivityVipOrderListBinding extends ViewDataBinding {
//views
@NonNull
public final ConstraintLayout root;
@NonNull
public final CustomSlidingTabLayout tabLayout;
/**
 * Nested binding for the included toolbar layout, not a view, so its child views are reached
 * through toolbarRoot's own fields.
 */
@NonNull
public final LayoutToolbarBinding toolbarRoot;
@NonNull
public final ViewPager viewPager;


/**
 * Stores the four views handed over once they have been located. The first three arguments belong
 * to ViewDataBinding and are passed straight to it.
 */
public ActivityVipOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
,ConstraintLayout root
,CustomSlidingTabLayout tabLayout
,LayoutToolbarBinding toolbarRoot
,ViewPager viewPager
) {
        super(_bindingComponent, _root, _localFieldCount);
this.root = root;
this.tabLayout = tabLayout;
this.toolbarRoot = toolbarRoot;
this.viewPager = viewPager;
}

/**
 * Shortcut for inflating without a parent; the returned root is not attached to anything.
 */
@NonNull
public static ActivityVipOrderListBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static ActivityVipOrderListBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _parent,boolean _attachToParent) {
        return inflate(_inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
}

/**
 * Binds an existing view of this layout instead of inflating again, using the default component.
 */
public static ActivityVipOrderListBinding bind(@NonNull View _view) {
        return bind(_view, DataBindingUtil.getDefaultComponent());
}

        @Deprecated
        @NonNull
        public static ActivityVipOrderListBinding inflate(@NonNull LayoutInflater _inflater,@Nullable Object _bindingComponent) {
            return (ActivityVipOrderListBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_vip_order_list, null, false, _bindingComponent);
        }

        /**
         * When _attachToParent is true, the inflated root is added to _parent, so _parent must
         * then be non-null.
         */
        @Deprecated
        @NonNull
        public static ActivityVipOrderListBinding inflate(@NonNull LayoutInflater _inflater,@Nullable ViewGroup _parent,boolean _attachToParent,@Nullable Object _bindingComponent) {
            return (ActivityVipOrderListBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_vip_order_list, _parent, _attachToParent, _bindingComponent);
        }

        @Deprecated
        public static ActivityVipOrderListBinding bind(@NonNull View _view,@Nullable Object _bindingComponent) {
            return (ActivityVipOrderListBinding)bind(_bindingComponent, _view, R.layout.activity_vip_order_list);
        }
}
