/*
 * Holds typed references to the views of the activity_clock_statistics layout: three TextView
 * tabs, a ViewPager and a nested toolbar binding. Every static bind and inflate method ends in a
 * data binding library call that takes R.layout.activity_clock_statistics. The library builds the
 * binding for that layout, and this class only casts the result. When a caller passes no
 * component, the default component from DataBindingUtil is filled in and the call goes to the
 * overload that accepts one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

public abstract class ActivityClockStatisticsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView monthTab;

    @androidx.annotation.NonNull
    public final TextView weekTab;

    @androidx.annotation.NonNull
    public final TextView yearTab;

    /**
     * A nested binding for the included toolbar layout rather than a plain View, so the toolbar's
     * own views are reached through this object.
     */
    @androidx.annotation.NonNull
    public final LayoutToolbarBinding toolbarRoot;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * Receives views that have already been located and stores them as given; the binding
     * component, root and local field count go to the superclass unchanged.
     */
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

    public static ActivityClockStatisticsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Differs from bindComponent only in supplying DataBindingUtil's default component, so
        // both paths reach the same library call.
        return bindComponent(rootView, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClockStatisticsBinding bindComponent(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.Nullable Object component) {
        // Binds views already inside rootView instead of inflating new ones; the cast relies on
        // the library returning the binding registered for this layout id.
        return (ActivityClockStatisticsBinding) ViewDataBinding.bind(component, rootView, R.layout.activity_clock_statistics);
    }

    @androidx.annotation.NonNull
    public static ActivityClockStatisticsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityClockStatisticsBinding inflateAttach(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag decides whether the inflated root is added to root; inflateAttach
        // and inflate differ only in the parent and flag they forward.
        return inflateAttachComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityClockStatisticsBinding inflateAttachComponent(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return (ActivityClockStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_clock_statistics, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityClockStatisticsBinding inflateComponent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned binding's root is detached
        // and has no parent layout params until the caller adds it somewhere.
        return (ActivityClockStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_clock_statistics, null, false, component);
    }
}
