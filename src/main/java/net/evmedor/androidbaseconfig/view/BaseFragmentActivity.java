/*
 * Extends the base screen with a view model, obtained through ViewModelProvider for this activity.
 * The two package-level hooks of BaseMVCActivity fix where this work happens. onBindingCreated
 * obtains and attaches the view model right after the binding exists. onViewsReady runs the four
 * observer hooks and then refreshData.
 */
package net.evmedor.androidbaseconfig.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * A screen with a view model. The view model of getViewModelClass() is made once the binding
 * exists and gets the intent and saved state (BaseViewModel.attach); onViewModelBound follows.
 * After the views are set up, the observer hooks run.
 */
public abstract class BaseFragmentActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseMVCActivity<B> {

    public VM viewModel;
    /**
     * Holds the same object as viewModel; both names can be used.
     */
    public VM mViewModel;

    public abstract Class<VM> getViewModelClass();

    @Override
    void onBindingCreated(Bundle savedInstanceState) {
        // ViewModelProvider keeps the view model across a configuration change, so attach runs
        // again on the same instance with the new saved state.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        mViewModel = viewModel;
        // The middle argument is always null from this class.
        viewModel.attach(getIntent(), null, savedInstanceState);
        onViewModelBound();
    }

    @Override
    void onViewsReady() {
        initObserver();
        initObservers();
        observeViewModel();
        observeData();
        // Called after all observer hooks, so observers registered there are in place before any
        // data is loaded.
        viewModel.refreshData();
    }

    public void onViewModelBound() {
    }

    public void initObserver() {
    }

    public void initObservers() {
    }

    public void observeViewModel() {
    }

    public void observeData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarded only once a view model exists; otherwise the new intent reaches only the
        // framework.
        if (viewModel != null) viewModel.onNewIntent(intent);
    }
}
