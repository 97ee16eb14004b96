package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

/**
 * Binding for activity_clock_statistics; toolbarRoot is the binding of an included toolbar layout.
 */
public abstract class ActivityClockStatisticsBinding extends ViewDataBinding {
    @h.NonNull
    public final TextView monthTab;

    @h.NonNull
    public final TextView weekTab;

    @h.NonNull
    public final TextView yearTab;

    @h.NonNull
    public final LayoutToolbarBinding toolbarRoot;

    @h.NonNull
    public final ViewPager viewPager;

    public ActivityClockStatisticsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView monthTab, TextView weekTab, TextView yearTab,
            LayoutToolbarBinding toolbarRoot, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthTab = monthTab;
        this.weekTab = weekTab;
        this.yearTab = yearTab;
        this.toolbarRoot = toolbarRoot;
        this.viewPager = viewPager;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ActivityClockStatisticsBinding bind(@h.NonNull View rootView) {
        return bindComponent(rootView, v1.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClockStatisticsBinding bindComponent(@h.NonNull View rootView,
            @h.Nullable Object component) {
        // The cast holds only if rootView was inflated from activity_clock_statistics.
        return (ActivityClockStatisticsBinding) ViewDataBinding.bind(component, rootView, R.layout.activity_clock_statistics);
    }

    @h.NonNull
    public static ActivityClockStatisticsBinding inflate(@h.NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, v1.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, root must be non-null to receive the layout.
     */
    @h.NonNull
    public static ActivityClockStatisticsBinding inflateAttach(@h.NonNull LayoutInflater inflater,
            @h.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachComponent(inflater, root, attachToRoot, v1.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @h.NonNull
    public static ActivityClockStatisticsBinding inflateAttachComponent(
            @h.NonNull LayoutInflater inflater, @h.Nullable ViewGroup root, boolean attachToRoot,
            @h.Nullable Object component) {
        // Returns the binding after inflating into root, attached or not per attachToRoot.
        return (ActivityClockStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_clock_statistics, root, attachToRoot, component);
    }

    @Deprecated
    @h.NonNull
    public static ActivityClockStatisticsBinding inflateComponent(@h.NonNull LayoutInflater inflater,
            @h.Nullable Object component) {
        // Inflates with no parent and no attach, so the view is detached.
        return (ActivityClockStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_clock_statistics, null, false, component);
    }
}
