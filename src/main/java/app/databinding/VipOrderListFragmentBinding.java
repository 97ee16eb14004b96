/*
 * Gives typed access to the fragment_vip_order_list layout: a CustomSmartRefreshLayout, a
 * RecyclerView and a nested NoDataBinding. Every static bind and inflate entry point ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_vip_order_list and casts the
 * library's result to this type. Overloads without a component parameter fill in DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

public abstract class VipOrderListFragmentBinding extends ViewDataBinding {
    /**
     * A nested binding for the included no-data layout, so its views are reached through
     * noDataRoot rather than directly from this class.
     */
    @androidx.annotation.NonNull
    public final NoDataBinding noDataRoot;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final CustomSmartRefreshLayout refreshLayout;

    /**
     * Stores the three views exactly as given; the constructor does no lookups and no null checks
     * of its own.
     */
    public VipOrderListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoDataBinding noDataRoot, RecyclerView recyclerView, CustomSmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataRoot = noDataRoot;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static VipOrderListFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        return bindComponent(rootView, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipOrderListFragmentBinding bindComponent(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.Nullable Object component) {
        // Binds views already present under rootView instead of inflating; the cast relies on the
        // library returning the binding for this layout id.
        return (VipOrderListFragmentBinding) ViewDataBinding.bind(component, rootView, R.layout.fragment_vip_order_list);
    }

    @androidx.annotation.NonNull
    public static VipOrderListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static VipOrderListFragmentBinding inflateAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Differs from inflate only in forwarding the caller's parent and attach flag instead of
        // null and false.
        return inflateAttachComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static VipOrderListFragmentBinding inflateAttachComponent(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return (VipOrderListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_order_list, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static VipOrderListFragmentBinding inflateComponent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // With a null parent and false, the root is inflated standalone, and the caller must add
        // it to a view hierarchy itself.
        return (VipOrderListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_order_list, null, false, component);
    }
}
