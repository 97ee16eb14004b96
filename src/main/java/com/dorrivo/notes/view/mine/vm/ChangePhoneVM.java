/*
 * Drives phone binding and phone changing. onLoad fills phoneModel with the current user's
 * formatted mobile, requestVerifyCode asks a lazily created CaptchaHelper for a code for the
 * number typed into phoneModel, and bindPhone or changePhone send the request. Each request
 * outcome goes to its own LiveData: a success passes through unchanged, while a failure is wrapped
 * in a bare ResponseResult holding only the code and message. Observers therefore handle both
 * cases through one channel. The helper writes its code hint back into phoneModel, and onRelease
 * cancels the helper if one was created.
 */
package com.dorrivo.notes.view.mine.vm;

import android.text.TextUtils;

import account.UserManager;

import app.form.RegisterViewModel;

import com.dorrivo.notes.R;

import app.notes.CaptchaHelper;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ChangePhoneReq;
import net.evmedor.retrofit.bean.res.BindPhoneSubmit;
import net.evmedor.retrofit.bean.res.ChangePhoneSubmit;
import net.evmedor.retrofit.bean.res.UserInfo;

import androidx.lifecycle.MutableLiveData;

import app.account.PhoneChangeApi;

import app.core2.ApiCallback;

import app.ui2.FileExtensions;

public class ChangePhoneVM extends BaseViewModel<PhoneChangeApi> {
    public RegisterViewModel phoneModel = new RegisterViewModel();
    /**
     * Observers receive either the server's result or a failure result built from the callback's
     * code and message.
     */
    public MutableLiveData<ResponseResult> changePhoneResult = new MutableLiveData<ResponseResult>();
    public MutableLiveData<ResponseResult> bindPhoneResult = new MutableLiveData<ResponseResult>();
    /**
     * Null until the first requestVerifyCode call, then reused; onRelease checks for null because
     * the helper may never have been created.
     */
    public CaptchaHelper phoneVerifier;

    @Override
    public void onLoad() {
        // Without user info the original phone is left unset.
        UserInfo user = UserManager.getInstance().getUserInfo();
        if(user!= null) {
            phoneModel.setOriginalPhone(FileExtensions.formatMobile(user.getMobile()));
        }
    }

    @Override
    public void onRelease() {
        if (phoneVerifier != null) phoneVerifier.cancel();
    }

    public void bindPhone(RequestHeader header, ChangePhoneReq reqBody) {
        ChangePhoneVM vm = this;
        api.bindPhone(header, reqBody, new ApiCallback<BindPhoneSubmit>() {
            @Override
            public void onSuccess(ResponseResult<BindPhoneSubmit> result) {
                vm.bindPhoneResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure result carries only code and message, so an observer must check the
                // code before reading any data; LiveData.setValue may only be called on the main
                // thread.
                ResponseResult result = new ResponseResult();
                result.setCode(code);
                result.setMsg(msg);
                vm.bindPhoneResult.setValue(result);
            }
        });
    }

    /**
     * Same flow as bindPhone, but calls the change endpoint and reports through changePhoneResult.
     */
    public void changePhone(RequestHeader header, ChangePhoneReq reqBody) {
        ChangePhoneVM vm = this;
        api.changePhone(header, reqBody, new ApiCallback<ChangePhoneSubmit>() {
            @Override
            public void onSuccess(ResponseResult<ChangePhoneSubmit> result) {
                vm.changePhoneResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                ResponseResult result = new ResponseResult();
                result.setCode(code);
                result.setMsg(msg);
                vm.changePhoneResult.setValue(result);
            }
        });
    }

    @Override
    public PhoneChangeApi createApi() {
        return new PhoneChangeApi();
    }

    /**
     * Receives codes from CaptchaHelper's listener and shows them as phoneModel's check-code hint.
     */
    private void onVerifyCode(String code) {
        phoneModel.setCheckCodeHint(code);
    }

    public void requestVerifyCode() {
        ChangePhoneVM parent = this;
        // Lazy creation keeps a single helper and listener per view model, so repeated requests
        // reuse the same instance.
        if (phoneVerifier == null) {
            phoneVerifier = new CaptchaHelper();
            phoneVerifier.setCheckCodeMsgListener(code -> parent.onVerifyCode(code));
        }

        // An empty mobile means first binding, which selects the "firstbindmobile" scene and its
        // prompt; otherwise "changemobile". Missing user info is treated as having no mobile,
        // like onLoad allows for.
        UserInfo user = UserManager.getInstance().getUserInfo();
        if(user == null || TextUtils.isEmpty(user.getMobile())) {
            //first bind mobile
            String tips = BaseApplication.instance.getString(R.string.please_input_neet_bind_phone);
            // Sends the number currently held in phoneModel, not the stored mobile.
            phoneVerifier.requestCodeWithToast(phoneModel.getPhone(), "firstbindmobile",tips);
        } else {
            //modify mobile
            String tips = BaseApplication.instance.getString(R.string.please_input_your_new_phone);
            phoneVerifier.requestCodeWithToast(phoneModel.getPhone(), "changemobile",tips);
        }

    }
}
