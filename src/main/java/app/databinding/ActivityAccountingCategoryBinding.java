/*
 * Holds typed references to the views of the activity_accounting_category layout: a text view, the
 * root ConstraintLayout, a sliding tab layout, an included toolbar binding and a ViewPager. Each
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id and casts the result to this abstract type. The concrete subclass that the data
 * binding library maps to the layout supplies the constructor arguments. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public abstract class ActivityAccountingCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView addNew;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomSlidingTabLayout tabLayout;

    @NonNull
    public final LayoutToolbarBinding toolbarRoot;

    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount goes to the base class as the number of observable fields a subclass
     * tracks. The five views are stored exactly as given.
     */
    public ActivityAccountingCategoryBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, TextView addNew, ConstraintLayout root, CustomSlidingTabLayout tabLayout,
                                             LayoutToolbarBinding toolbarRoot, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNew = addNew;
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbarRoot = toolbarRoot;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAccountingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root view gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountingCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // A null parent with false means the caller must add the returned binding's root to a view
        // tree itself.
        return ((ActivityAccountingCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounting_category, null, false, component));
    }

    @NonNull
    public static ActivityAccountingCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccountingCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout params for the inflated view; attachToRoot decides
        // whether the inflated view is added to it.
        return ((ActivityAccountingCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounting_category, root, attachToRoot, component));
    }

    public static ActivityAccountingCategoryBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountingCategoryBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        return (ActivityAccountingCategoryBinding) ViewDataBinding.bind(component, view, R.layout.activity_accounting_category);
    }
}
