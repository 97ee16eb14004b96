/*
 * View model without state or data loading: releaseResources and refreshData are empty, and
 * createModel only returns a new ClockStatisticsModel.
 */
package com.dorrivo.notes.view.clock.vm;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import model.ClockStatisticsModel;

public class ClockStatisticsVM extends BaseViewModel<ClockStatisticsModel> {

    @Override
    public void releaseResources() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public ClockStatisticsModel createModel() {
        return new ClockStatisticsModel();
    }
}
