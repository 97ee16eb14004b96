/*
 * View model with no state or loading of its own: both lifecycle hooks are empty and createModel
 * returns a new ClockListModel.
 */
package com.dorrivo.notes.view.clock.vm;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import model.ClockListModel;

public class ClockListVM extends BaseViewModel<ClockListModel> {

    @Override
    public void releaseResources() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public ClockListModel createModel() {
        return new ClockListModel();
    }
}
