/*
 * A view model that only builds a CountryApi for its base class; its load and release hooks do
 * nothing.
 */
package com.dorrivo.notes.view.mine.vm;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import app.account.CountryApi;

public class UnregisterNoticeVM extends BaseViewModel<CountryApi> {
    @Override
    public void onLoad() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public CountryApi createApi() {
        return new CountryApi();
    }
}
