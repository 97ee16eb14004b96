/*
 * Hands the BaseViewModel base a fresh SearchBinding on each createBinding call and has no data to
 * load or release.
 */
package com.dorrivo.notes.view.main.vm;

import binding.SearchBinding;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

public class SearchVM extends BaseViewModel<SearchBinding> {

    @Override
    public void initData() {

    }

    @Override
    public SearchBinding createBinding() {
        return new SearchBinding();
    }

    @Override
    public void release() {

    }
}
