/*
 * Starts a login request through its binding and reports the outcome as a LogoutStatus posted to
 * loginState. Success posts a status whose loggedOut flag is true. Failure shows an error tip and
 * posts a status whose flag is false.
 */
package com.dorrivo.notes.view.main.vm;

import binding.MineBinding;

import app.account2.LogoutStatus;

import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;

import observable.ObservableValue;

import app.core.VipTipHelper;

import api.ApiCallback;

public class MineVM extends BaseViewModel<MineBinding> {

    public ObservableValue<LogoutStatus> loginState = new ObservableValue<>();

    @Override
    public void initData() {

    }

    @Override
    public MineBinding createBinding() {
        return new MineBinding();
    }

    @Override
    public void release() {
        loginState.set(null);
    }

    public void requestLogin() {
        binding.login(new ApiCallback<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                handleLoginSuccess(MineVM.this);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure path still posts a status, so observers hear about every attempt and
                // not only the successful ones.
                VipTipHelper.showErrorTip(code, msg);
                LogoutStatus state = new LogoutStatus();
                state.setLoggedOut(false);
                loginState.post(state);
            }
        });
    }

    /**
     * This static helper only forwards to postLoggedIn on the given instance. The success callback
     * calls it with MineVM.this.
     */
    public static void handleLoginSuccess(MineVM mineVM) {
        mineVM.postLoggedIn();
    }

    public final void postLoggedIn() {
        LogoutStatus state = new LogoutStatus();
        state.setLoggedOut(true);
        this.loginState.post(state);
    }
}
