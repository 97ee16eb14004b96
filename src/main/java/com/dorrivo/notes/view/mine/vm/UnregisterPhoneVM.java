/*
 * Supports account cancellation confirmed by phone. onLoad shows the user's formatted mobile in
 * unregisterModel. sendVerifyCode asks a lazily created CaptchaHelper for a code for the stored
 * mobile under the "cancellation" scene, and submitUnregister sends the request. The helper's code
 * hint feeds unregisterModel, and onRelease cancels the helper if it exists. The submit outcome,
 * or a failure wrapped with code and message, goes to submitResult.
 */
package com.dorrivo.notes.view.mine.vm;

import account.UserManager;

import app.notes.CaptchaHelper;

import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.UnRegisterSubmitReq;
import net.evmedor.retrofit.bean.res.UnRegisterSubmit;
import net.evmedor.retrofit.bean.res.UserInfo;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountCancelApi;

import app.form.ResetCodeViewModel;

import app.core2.ApiCallback;

import app.ui2.FileExtensions;

public class UnregisterPhoneVM extends BaseViewModel<AccountCancelApi> {
    public ResetCodeViewModel unregisterModel = new ResetCodeViewModel();
    public MutableLiveData<ResponseResult> submitResult = new MutableLiveData<ResponseResult>();
    /**
     * Null until the first sendVerifyCode call, then reused.
     */
    public CaptchaHelper verifier;

    @Override
    public void onLoad() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        if(user!= null) {
            unregisterModel.setPhone(FileExtensions.formatMobile(user.getMobile()));
        }
    }

    @Override
    public void onRelease() {
        if (verifier != null) verifier.cancel();
    }

    @Override
    public AccountCancelApi createApi() {
        return new AccountCancelApi();
    }

    private void onVerifyCode(String code) {
        unregisterModel.setCheckCodeHint(code);
    }

    public void sendVerifyCode() {
        UnregisterPhoneVM parent = this;

        if (verifier == null) {
            verifier = new CaptchaHelper();
            verifier.setCheckCodeMsgListener(code -> parent.onVerifyCode(code));
        }
        // The code goes to the stored mobile, not a typed number. With no user info the helper is
        // still created, but no code is requested and nothing is reported.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if(userInfo!= null) {
            // Sends the raw mobile, while onLoad shows the formatted one.
            verifier.requestCode(userInfo.getMobile(), "cancellation");
        }
    }

    /**
     * Header and body go to the API unchanged; any validation of the body happens before this
     * call.
     */
    public void submitUnregister(RequestHeader header,UnRegisterSubmitReq body) {
        UnregisterPhoneVM vm = this;
        api.submitUnRegister(header, body, new ApiCallback<UnRegisterSubmit>() {
            @Override
            public void onSuccess(ResponseResult<UnRegisterSubmit> result) {
                vm.submitResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                ResponseResult result = new ResponseResult();
                result.setCode(code);
                result.setMsg(msg);
                vm.submitResult.setValue(result);
            }
        });
    }
}
