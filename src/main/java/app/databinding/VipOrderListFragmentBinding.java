package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

/**
 * Binding for the fragment_vip_order_list layout; noDataRoot is the binding of an included layout,
 * not a plain view.
 */
public abstract class VipOrderListFragmentBinding extends ViewDataBinding {
    @h.NonNull
    public final NoDataBinding noDataRoot;

    @h.NonNull
    public final RecyclerView recyclerView;

    @h.NonNull
    public final CustomSmartRefreshLayout refreshLayout;

    public VipOrderListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoDataBinding noDataRoot, RecyclerView recyclerView, CustomSmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataRoot = noDataRoot;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static VipOrderListFragmentBinding bind(@h.NonNull View rootView) {
        return bindComponent(rootView, v1.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipOrderListFragmentBinding bindComponent(@h.NonNull View rootView,
            @h.Nullable Object component) {
        // The cast holds only if rootView was inflated from fragment_vip_order_list.
        return (VipOrderListFragmentBinding) ViewDataBinding.bind(component, rootView, R.layout.fragment_vip_order_list);
    }

    @h.NonNull
    public static VipOrderListFragmentBinding inflate(@h.NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, v1.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, root must be non-null to receive the inflated layout.
     */
    @h.NonNull
    public static VipOrderListFragmentBinding inflateAttach(@h.NonNull LayoutInflater inflater,
            @h.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachComponent(inflater, root, attachToRoot, v1.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @h.NonNull
    public static VipOrderListFragmentBinding inflateAttachComponent(
            @h.NonNull LayoutInflater inflater, @h.Nullable ViewGroup root, boolean attachToRoot,
            @h.Nullable Object component) {
        return (VipOrderListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_order_list, root, attachToRoot, component);
    }

    @Deprecated
    @h.NonNull
    public static VipOrderListFragmentBinding inflateComponent(@h.NonNull LayoutInflater inflater,
            @h.Nullable Object component) {
        // Inflates detached, with no parent and no attach.
        return (VipOrderListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_order_list, null, false, component);
    }
}
