/*
 * Gives the BaseViewModel base a new ClockBinding on each createBinding call. It loads no data and
 * holds nothing to release.
 */
package com.dorrivo.notes.view.main.vm;

import binding.ClockBinding;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

public class ClockVM extends BaseViewModel<ClockBinding> {

    @Override
    public void initData() {

    }

    @Override
    public ClockBinding createBinding() {
        return new ClockBinding();
    }

    @Override
    public void release() {

    }
}
