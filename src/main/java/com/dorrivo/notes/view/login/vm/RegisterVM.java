/*
 * Runs sign-up: requestCode gets a check code tagged "register" through a lazily built
 * CaptchaHelper, and register validates phone, code and password before calling the repository. A
 * returned user is passed to UserManager.login as login type 4 together with resultLiveData. Each
 * failure path shows an error tip and posts a ThirdLoginHolder with bound false. The submitting
 * flag blocks repeats until onFinish or onCancel clears it.
 */
package com.dorrivo.notes.view.login.vm;

import account.UserManager;

import com.dorrivo.notes.R;

import data.RegisterRepository;

import app.notes.CaptchaHelper;
import app.notes.InputValidator;

import app.auth.ThirdLoginHolder;
import app.auth.ForgotPswModel;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import androidx.lifecycle.MutableLiveData;

import app.core2.ApiCallback;

import app.core.VipTipHelper;

public class RegisterVM extends BaseViewModel<RegisterRepository> {

    public CaptchaHelper captchaHelper;

    public ForgotPswModel model = new ForgotPswModel();
    public MutableLiveData<ThirdLoginHolder> resultLiveData = new MutableLiveData<>();

    @Override
    public void initData() {

    }

    @Override
    public void release() {

        if (this.captchaHelper != null) {

            this.captchaHelper.cancel();
        }
    }

    @Override
    public RegisterRepository createRepository() {

        return new RegisterRepository();
    }

    public void requestCode() {

        if (this.captchaHelper == null) {

            this.captchaHelper = new CaptchaHelper();
            this.captchaHelper.setCheckCodeMsgListener(this::onCaptchaResult);
        }

        this.captchaHelper.requestCode(this.model.getPhone(), "register");
    }

    private void onCaptchaResult(String s) {

        this.model.setCheckCodeButtonText(s);
    }

    public boolean submitting;

    /**
     * Returns false, with no message, when a request is pending or a field fails validation, and
     * returns true once the request is sent. No repeat-password comparison is made here.
     */
    public boolean register() {

        if (submitting) {

            return false;
        }

        if (!InputValidator.isPhoneValid(model.getPhone())
                || !InputValidator.isCheckCodeValid(model.getCheckCode())
                || !InputValidator.isPasswordValid(model.getPsw())
                ) {

            return false;
        }

        submitting = true;

        repository.register(model.getPhone(), model.getPsw(), model.getCheckCode(), new ApiCallback<UserInfoRes>() {

            @Override
            public void onSuccess(ResponseResult<UserInfoRes> responseResult) {

                // Missing data and missing user info both go through onFailure, so the view still
                // receives a result for this request.
                if (responseResult.getData() == null) {

                    onFailure(-1, BaseApplication.instance.getString(R.string.user_data_error));
                    return;
                }

                if (responseResult.getData().getUserInfo() != null) {

                    // Type 4 is used for this registration path, distinct from the types 0 to 3
                    // used by the login flows.
                    UserManager.login(4, responseResult.getData().getUserInfo(), resultLiveData);
                } else {

                    onFailure(-1, BaseApplication.instance.getString(R.string.user_data_error));
                }
            }

            @Override
            public void onFinish() {

                submitting = false;
            }

            @Override
            public void onCancel() {

                submitting = false;
            }

            @Override
            public void onFailure(int code, String msg) {

                // The server code and message go to VipTipHelper for display before the result is
                // posted.
                VipTipHelper.showErrorTip(code, msg);

                ThirdLoginHolder thirdLoginHolder = new ThirdLoginHolder();
                thirdLoginHolder.bound = false;

                resultLiveData.postValue(thirdLoginHolder);
            }
        });

        return true;
    }
}
