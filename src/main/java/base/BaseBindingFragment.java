/*
 * Gives fragments one fixed set-up sequence and shared fields that every hook can rely on.
 * onAttach stores the context and host activity before the view exists. onCreateView inflates the
 * binding, and onViewCreated then runs each hook in a fixed order, so a subclass overrides only
 * the hooks it needs. Several fields and hooks are aliases of each other (binding and dataBinding,
 * the three click guards, hideLoading), so each name reaches the same object. Loading is shown
 * through the host activity when it is a BaseMVCActivity, and otherwise through a dialog this
 * fragment creates and dismisses itself.
 */
package base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui2.ThrottleGuard;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import net.evmedor.androidbaseconfig.widget.dialog.LoadDialog;

/**
 * Base of the fragments: inflates getLayoutId() through data binding and, once the view exists,
 * calls the set-up hooks in order (saved state, arguments, views, data, listeners, observers,
 * onViewReady, then the size hooks with false). onLazyLoad runs once, the first time the page is
 * resumed while visible to the user. A configuration change calls the size hooks with true.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * Set in onCreateView together with dataBinding; both always hold the same object. It is not
     * cleared in onDestroyView.
     */
    public B binding;
    public B dataBinding;
    public Context context;
    public FragmentActivity activity;
    /**
     * One ThrottleGuard serves under three names, so a click checked through any one of them also
     * counts against the others.
     */
    public final ThrottleGuard clickChecker = new ThrottleGuard();
    public final ThrottleGuard fastClickChecker = clickChecker;
    public final ThrottleGuard clickGuard = clickChecker;
    /** The pages this fragment hosts, by position; filled by the subclass. */
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Created lazily only when the host activity is not a BaseMVCActivity, and dismissed in
     * dismissLoading or when the view is destroyed.
     */
    public LoadDialog loadDialog;
    /**
     * Kept per instance and not saved in the bundle, so a fragment recreated after process death
     * runs onLazyLoad again.
     */
    private boolean lazyLoaded;

    /**
     * Resolves through getLayoutResId, which returns 0 by default. A subclass must override one of
     * the two so onCreateView has a real layout.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        dataBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Layout-bound LiveData then follows the view's lifecycle and stops updating once the view
        // is destroyed, even though the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Saved state is restored before arguments and views so that set-up code can see restored
        // values. The bundle is null on first creation.
        restoreState(savedInstanceState);
        onRestoreState(savedInstanceState);
        loadArguments();
        // The package-private hooks can be overridden only by subclasses in this package, such as
        // BaseFragment, which uses onViewsReady to attach observers.
        onBindingReady(savedInstanceState);
        initView();
        initViews();
        initData();
        bindClickListeners();
        initListeners();
        addListeners();
        setListeners();
        bindListeners();
        // Runs after every listener hook, so observers always see fully wired views.
        onViewsReady();
        onViewReady();
        // Last, so margin and popup adjustments find the views initialised; the false marks this
        // first, non-configuration pass.
        dispatchSizeChanged(false);
    }

    /** Hook of BaseFragment, before the views are set up. */
    void onBindingReady(Bundle savedInstanceState) {
    }

    /** Hook of BaseFragment, after the views are set up. */
    void onViewsReady() {
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
    }

    public void onRestoreState(@Nullable Bundle savedInstanceState) {
    }

    public void loadArguments() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void bindListeners() {
    }

    public void bindClickListeners() {
    }

    public void initListeners() {
    }

    public void addListeners() {
    }

    public void setListeners() {
    }

    public void initData() {
    }

    public void onViewReady() {
    }

    /** First time the page is resumed while visible to the user. */
    public void onLazyLoad() {
    }

    // ----- size hooks: false when the view is set up, true after a configuration change -----

    public void onConfigurationChanged(boolean isChangeByConfiguration) {
    }

    public void onConfigChanged(boolean changeByConf) {
    }

    public void adjustTopMargin(boolean isChangeByConfiguration) {
    }

    public void dismissPopupOnConfigChange(boolean isChangeByConfiguration) {
    }

    /**
     * All four hooks always run in this order with the same flag.
     */
    private void dispatchSizeChanged(boolean byConfiguration) {
        onConfigurationChanged(byConfiguration);
        onConfigChanged(byConfiguration);
        adjustTopMargin(byConfiguration);
        dismissPopupOnConfigChange(byConfiguration);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // binding is non-null once the view has been inflated and is never reset, so this only
        // skips changes that arrive before the first onCreateView.
        if (binding != null) dispatchSizeChanged(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint defaults to true, so a fragment outside a pager loads on its first
        // resume. A pager page marked invisible waits until a resume after it is marked visible.
        if (!lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /** The view is going away; true when a configuration change recreates it. */
    public void onViewDetached(boolean isConfigurationChanged) {
    }

    @Override
    public void onDestroyView() {
        // The activity stored in onAttach reports isChangingConfigurations() as true while it is
        // being recreated, for example on rotation.
        onViewDetached(activity != null && activity.isChangingConfigurations());
        // Only this fragment's own dialog is closed here; a loading view owned by the activity
        // stays as it is.
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
        super.onDestroyView();
    }

    // ----- loading -----

    public void showLoading() {
        // With a BaseMVCActivity host, that activity's loading view is used and the fragment's
        // dialog is never created.
        if (activity instanceof BaseMVCActivity) {
            ((BaseMVCActivity<?>) activity).showLoading();
            return;
        }
        if (activity == null) return;
        if (loadDialog == null) loadDialog = new LoadDialog(activity);
        // The isShowing check keeps repeated calls from showing the same dialog twice.
        if (!loadDialog.isShowing()) loadDialog.show();
    }

    public void dismissLoading() {
        // There is no early return, so both the activity's loading view and this fragment's dialog
        // are closed, whichever one was used.
        if (activity instanceof BaseMVCActivity) {
            ((BaseMVCActivity<?>) activity).dismissLoading();
        }
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    }

    public void hideLoading() {
        // Same as dismissLoading, kept under a second name.
        dismissLoading();
    }

    // ----- permission results, passed on by BaseMVCActivity -----

    public void onPermissionGranted(String permission) {
    }

    public void onPermissionDenied(String permission) {
    }
}
