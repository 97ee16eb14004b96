/*
 * Lets a third-party user either bind a phone number or skip that step. initParams reads the
 * ThirdLoginUserInfo from the "userInfo" bundle entry, and requestCode fetches a "bindmobile"
 * check code whose text shows on the code button. bindOrLogin then calls bindPhone or
 * skipBindPhone. Either path ends in UserManager.login, with type 2 for platform 0 or type 3
 * otherwise, or in a ThirdLoginHolder with bound false.
 */
package com.dorrivo.notes.view.login.vm;

import android.os.Bundle;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import data.ThirdLoginSecondRepository;

import app.notes.CaptchaHelper;
import app.notes.InputValidator;

import app.auth.ThirdLoginHolder;
import app.auth.CheckCodeModel;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import androidx.lifecycle.MutableLiveData;

import app.core2.ApiCallback;

import app.core.VipTipHelper;

public class ThirdLoginSecondVM extends BaseViewModel<ThirdLoginSecondRepository> {

    @Override
    public void initData() {

    }

    @Override
    public void initParams(Bundle bundle) {

        // bindOrLogin dereferences userInfo for both requests, so the bundle must carry this
        // entry.
        this.userInfo = (ThirdLoginUserInfo) bundle.getSerializable("userInfo");
    }

    @Override
    public void release() {

        if (this.captchaHelper != null) {

            this.captchaHelper.cancel();
        }
    }

    public CaptchaHelper captchaHelper;

    public void requestCode() {

        // Built on first use and kept, so later requests reuse the same helper and listener;
        // release cancels it.
        if (this.captchaHelper == null) {

            this.captchaHelper = new CaptchaHelper();
            this.captchaHelper.setCheckCodeMsgListener(this::onCaptchaResult);
        }

        this.captchaHelper.requestCode(this.model.getPhone(), "bindmobile");
    }

    private void onCaptchaResult(String s) {

        this.model.setCheckCodeButtonText(s);
    }

    public CheckCodeModel model = new CheckCodeModel();

    public MutableLiveData<ThirdLoginHolder> resultLiveData = new MutableLiveData<>();
    public boolean submitting;
    public ThirdLoginUserInfo userInfo;

    /**
     * With isBind true, phone and code are sent only when both pass validation. With isBind false,
     * validation is skipped and skipBindPhone is called.
     */
    public void bindOrLogin(boolean isBind) {

        if (submitting) {

            return;
        }

        ApiCallback<UserInfoRes> a = new ApiCallback<UserInfoRes>() {

            @Override
            public void onSuccess(ResponseResult<UserInfoRes> responseResult) {

                if (responseResult.getData() == null
                        || responseResult.getData().getUserInfo() == null) {

                    onFailure(-1, BaseApplication.instance.getString(R.string.user_data_error));

                    return;
                }

                // For example, platform 0 gives login type 2 and platform 1 gives type 3.
                int loginType = userInfo.getPlatform() == 0 ? 2 : 3;

                UserManager.login(loginType, responseResult.getData().getUserInfo(), resultLiveData);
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

                // Shows the server error tip first, then posts the failure so the view can react.
                VipTipHelper.showErrorTip(code, msg);

                ThirdLoginHolder thirdLoginHolder = new ThirdLoginHolder();
                thirdLoginHolder.bound = false;

                resultLiveData.postValue(thirdLoginHolder);
            }
        };

        // When isBind is true but the phone or code is invalid, neither branch runs: no request is
        // made, submitting stays false and nothing is posted to resultLiveData.
        if (isBind
                && InputValidator.isPhoneValid(model.getPhone())
                && InputValidator.isCheckCodeValid(model.getCheckCode())) {

            submitting = true;
            repository.bindPhone(userInfo.getType(), userInfo.getUserInfo(), model.getPhone(), model.getCheckCode(), a);
        } else if (!isBind) {

            submitting = true;
            repository.skipBindPhone(userInfo.getType(), userInfo.getUserInfo(), a);
        }
    }

    @Override
    public ThirdLoginSecondRepository createRepository() {

        return new ThirdLoginSecondRepository();
    }
}
