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

/**
 * Binding for the fragment_search layout; each field is a view from that layout, assigned once in
 * the constructor.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    @h.NonNull
    public final ImageView backButton;

    @h.NonNull
    public final ImageView clearInputButton;

    @h.NonNull
    public final EditText searchInput;

    @h.NonNull
    public final View statusBar;

    @h.NonNull
    public final CustomSlidingTabLayout tabLayout;

    @h.NonNull
    public final ViewPager viewPager;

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

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static SearchFragmentBinding bind(@h.NonNull View rootView) {
        return bindComponent(rootView, v1.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentBinding bindComponent(@h.NonNull View rootView,
            @h.Nullable Object component) {
        // The cast holds only if rootView was inflated from fragment_search.
        return (SearchFragmentBinding) ViewDataBinding.bind(component, rootView, R.layout.fragment_search);
    }

    @h.NonNull
    public static SearchFragmentBinding inflate(@h.NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, v1.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root, so root must then be non-null.
     */
    @h.NonNull
    public static SearchFragmentBinding inflateAttach(@h.NonNull LayoutInflater inflater, @h.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateAttachComponent(inflater, root, attachToRoot, v1.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @h.NonNull
    public static SearchFragmentBinding inflateAttachComponent(@h.NonNull LayoutInflater inflater,
            @h.Nullable ViewGroup root, boolean attachToRoot, @h.Nullable Object component) {
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @Deprecated
    @h.NonNull
    public static SearchFragmentBinding inflateComponent(@h.NonNull LayoutInflater inflater,
            @h.Nullable Object component) {
        // A null parent with no attach gives a detached view; layout params from a parent are not
        // applied.
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }
}
