/*
 * Adds a view model to the binding fragment. onCreate builds the view model and hands it the
 * fragment's arguments and saved state, before any view exists. Once the views are set up, the
 * three observer hooks run, and then refreshData starts loading.
 */
package base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

/**
 * A fragment with a view model: the view model of getViewModelClass() is made in onCreate and gets
 * the arguments and saved state (BaseViewModel.attach). Once the views are set up the observer
 * hooks run.
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseBindingFragment<B> {

    public VM viewModel;
    public VM mViewModel;

    public Class<VM> getViewModelClass() {
        return viewModelClass();
    }

    public Class<VM> viewModelClass() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        // getViewModelClass defaults to null through viewModelClass, so a subclass must override
        // one of them.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        mViewModel = viewModel;
        // The first argument is passed as null; arguments and saved state go in before the view,
        // so the view model can prepare its data early.
        viewModel.attach(null, getArguments(), savedInstanceState);
    }

    @Override
    void onViewsReady() {
        observeViewModel();
        observeData();
        initObservers();
        // Runs after the observers are attached, so the first data it produces reaches them.
        viewModel.refreshData();
    }

    public void observeViewModel() {
    }

    public void observeData() {
    }

    public void initObservers() {
    }
}
