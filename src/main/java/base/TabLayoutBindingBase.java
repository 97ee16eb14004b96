/*
 * Binding fragment without a view model that still offers an observeViewModel hook, run once after
 * the views and listeners are set up.
 */
package base;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragments that show tabs over pages of child fragments (kept in fragments, by
 * position): a binding fragment without a view model, whose observeViewModel hook runs once the
 * views are set up.
 */
public abstract class TabLayoutBindingBase<B extends ViewDataBinding> extends BaseBindingFragment<B> {

    @Override
    void onViewsReady() {
        observeViewModel();
    }

    public void observeViewModel() {
    }
}
