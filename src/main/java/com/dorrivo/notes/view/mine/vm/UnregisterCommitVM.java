/*
 * A view model that only builds a PrivacyApi for its base class; its load and release hooks do
 * nothing.
 */
package com.dorrivo.notes.view.mine.vm;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import app.account.PrivacyApi;

public class UnregisterCommitVM extends BaseViewModel<PrivacyApi> {
    @Override
    public void onLoad() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public PrivacyApi createApi() {
        return new PrivacyApi();
    }
}
