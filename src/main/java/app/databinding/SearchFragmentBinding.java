/*
 * Declares typed fields for the views of the fragment_search layout: back and clear buttons, a
 * search EditText, a status bar View, a CustomSlidingTabLayout and a ViewPager. It has no
 * view-finding logic of its own. Its bind and inflate methods pass R.layout.fragment_search to the
 * data binding library, which builds the binding, and the result is cast to this type. The
 * overloads without a component take the default component from DataBindingUtil and delegate to
 * the versions that accept one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView backButton;

    @androidx.annotation.NonNull
    public final ImageView clearInputButton;

    @androidx.annotation.NonNull
    public final EditText searchInput;

    /**
     * Typed as a plain View, so only generic View operations such as visibility or layout
     * parameters apply to it.
     */
    @androidx.annotation.NonNull
    public final View statusBar;

    @androidx.annotation.NonNull
    public final CustomSlidingTabLayout tabLayout;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * The views are stored in the order given; the binding component, root and local field count
     * pass to the superclass unchanged.
     */
    public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, ImageView clearInputButton, EditText searchInput, View statusBar,
            CustomSlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearInputButton = clearInputButton;
        this.searchInput = searchInput;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static SearchFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Delegates with the default component, so bind and bindComponent differ only in where the
        // component comes from.
        return bindComponent(rootView, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentBinding bindComponent(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.Nullable Object component) {
        // Binds views already inside rootView; the cast depends on the library returning a binding
        // for the fragment_search layout.
        return (SearchFragmentBinding) ViewDataBinding.bind(component, rootView, R.layout.fragment_search);
    }

    @androidx.annotation.NonNull
    public static SearchFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SearchFragmentBinding inflateAttach(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when root is null,
        // nothing can be attached.
        return inflateAttachComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SearchFragmentBinding inflateAttachComponent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SearchFragmentBinding inflateComponent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned binding's root is detached
        // and has no parent layout params.
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }
}
