/*
 * A view model that only builds an AccountApi for its base class; its load and release hooks do
 * nothing.
 */
package com.dorrivo.notes.view.mine.vm;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import app.account.AccountApi;

public class AboutVM extends BaseViewModel<AccountApi> {
    @Override
    public void onLoad() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public AccountApi createApi() {
        return new AccountApi();
    }
}
