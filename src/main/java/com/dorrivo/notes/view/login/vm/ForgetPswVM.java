/*
 * Drives the reset-password screen: the view fills model, requestCode asks a CaptchaHelper for a
 * check code tagged "resetpwd" and shows its text on the code button, and submit validates the
 * fields and calls the repository's resetPassword. The outcome is posted to resultLiveData as a
 * BooleanStringHolder, with success true, or false with the server message. The submitting flag
 * blocks a second request until the callback's onFinish or onCancel clears it.
 */
package com.dorrivo.notes.view.login.vm;

import com.dorrivo.notes.R;

import data.ForgetPswRepository;

import app.notes.CaptchaHelper;
import app.notes.InputValidator;

import app.auth.RegisterModel;
import app.auth.BooleanStringHolder;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;

import androidx.lifecycle.MutableLiveData;

import app.core2.ApiCallback;

import app.ui2.ToastUtil;

public class ForgetPswVM extends BaseViewModel<ForgetPswRepository> {

    public RegisterModel model = new RegisterModel();
    public MutableLiveData<BooleanStringHolder> resultLiveData = new MutableLiveData<>();

    @Override
    public void initData() {

    }

    public CaptchaHelper captchaHelper;

    @Override
    public void release() {

        // The helper exists only after requestCode has run, so release must allow it to be null.
        if (captchaHelper != null) {
            captchaHelper.cancel();
        }
    }

    public boolean submitting;

    /**
     * Returns true only when a request was actually sent. False means a request was pending or
     * input was rejected, and only the password mismatch shows a toast.
     */
    public boolean submit() {

        if (submitting) {

            return false;
        }

        if (!InputValidator.isPhoneValid(model.getPhone())
                || !InputValidator.isCheckCodeValid(model.getCheckCode())
                || !InputValidator.isPasswordValid(model.getPsw())
                ) {

            return false;
        }

        if (!model.getPsw().equals(model.getPswAgain())) {

            ToastUtil.postShortResToast(BaseApplication.instance, R.string.input_twice_psw_are_not_same);

            return false;
        }

        // Set only after every check passes, so rejected input never leaves the flag stuck.
        submitting = true;

        repository.resetPassword(model.getPhone(), model.getPsw(), model.getCheckCode(), new ApiCallback<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {

                BooleanStringHolder booleanStringHolder = new BooleanStringHolder();
                booleanStringHolder.success = true;

                resultLiveData.postValue(booleanStringHolder);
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

                BooleanStringHolder booleanStringHolder = new BooleanStringHolder();
                booleanStringHolder.success = false;

                booleanStringHolder.message = msg;

                resultLiveData.postValue(booleanStringHolder);
            }
        });

        return true;
    }

    @Override
    public ForgetPswRepository createRepository() {

        return new ForgetPswRepository();
    }


    public void requestCode() {

        // Created lazily once and then reused, so repeated taps share one helper and one listener.
        if (this.captchaHelper == null) {

            this.captchaHelper = new CaptchaHelper();
            this.captchaHelper.setCheckCodeMsgListener(this::onCaptchaResult);
        }

        this.captchaHelper.requestCode(this.model.getPhone(), "resetpwd");
    }

    public final void onCaptchaResult(String s) {

        model.setCheckCodeButtonText(s);
    }
}
