/*
 * Binds the statistics screen layout (a tab strip, a pager and an included toolbar) to typed view
 * fields on top of the data binding runtime. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and each bind overload ends in
 * ViewDataBinding.bind with it. Callers therefore hold this abstract type while the runtime
 * returns a concrete subclass. The four public fields are final and set once by the constructor.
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

public abstract class AccountingStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomSlidingTabLayout tabLayout;

    /**
     * This field is a nested binding object, not a View, so the toolbar's children are reached
     * through it rather than through this class.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarRoot;

    @NonNull
    public final ViewPager viewPager;

    public AccountingStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout root, CustomSlidingTabLayout tabLayout,
                                       LayoutToolbarBinding toolbarRoot, ViewPager viewPager) {
        // The component and local field count go to ViewDataBinding unchanged; the four views are
        // then stored exactly as passed, with no lookups or checks here.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbarRoot = toolbarRoot;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component with no parent and no attachment, so the caller must
        // place the returned root into a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounting_statistics, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AccountingStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounting_statistics, null, false, _bindingComponent);
    }

    public static AccountingStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountingStatisticsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The runtime's result is cast to this type, so the view passed in is expected to have
        // been inflated from the same layout resource.
        return (AccountingStatisticsBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_accounting_statistics);
    }
}
