/*
 * Backs the login screen with three entry points: phone plus check code, phone plus password, and
 * a third-party account. login picks loginByCode or loginByPassword from model.isLoginByCode(),
 * and thirdLogin sends the third-party data to the repository. When the user data is usable, both
 * hand off to UserManager.login with a numeric login type and resultLiveData. Failures post a
 * ThirdLoginHolder with bound false. A shared submitting flag is set before a request and cleared
 * in onFinish or onCancel, so login and thirdLogin cannot overlap.
 */
package com.dorrivo.notes.view.login.vm;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import data.LoginRepository;

import app.notes.CaptchaHelper;
import app.notes.InputValidator;

import app.auth.LoginModel;
import app.auth.ThirdLoginHolder;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.ThirdLoginRes;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import androidx.lifecycle.MutableLiveData;

import app.core2.ApiCallback;

import app.ui2.ObjectCache;
import app.ui2.ToastUtil;

import app.core.VipTipHelper;

public class LoginVM extends BaseViewModel<LoginRepository> {

    public CaptchaHelper captchaHelper;

    public LoginModel model = new LoginModel();
    public MutableLiveData<ThirdLoginHolder> resultLiveData = new MutableLiveData<>();

    @Override
    public void initData() {

        // Prefills the phone field from the value cached under "LOGIN_PHONE", falling back to an
        // empty string when nothing was stored.
        String phone = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, "LOGIN_PHONE", "");
        this.model.setPhone(phone);
    }

    @Override
    public void release() {

        if (this.captchaHelper != null) {

            this.captchaHelper.cancel();
        }
    }

    @Override
    public LoginRepository createRepository() {

        return new LoginRepository();
    }

    public void requestCode() {

        if (this.captchaHelper == null) {

            this.captchaHelper = new CaptchaHelper();
            this.captchaHelper.setCheckCodeMsgListener(this::onCaptchaResult);
        }

        this.captchaHelper.requestCode(this.model.getPhone(), "mobilelogin");
    }

    private void onCaptchaResult(String s) {

        this.model.setCheckCodeButtonText(s);
    }

    public boolean submitting;

    /**
     * Returns true only when a request was sent. getCurrentInput holds either the code or the
     * password depending on the mode, so it is checked with the matching rule: isCheckCodeValid in
     * code mode and isPasswordValid in password mode.
     */
    public boolean login() {

        if (submitting) {

            return false;
        }

        if (!InputValidator.isPhoneValid(model.getPhone())) {

            return false;
        }

        if ((model.isLoginByCode() && !InputValidator.isCheckCodeValid(model.getCurrentInput()))
                || (!model.isLoginByCode() && !InputValidator.isPasswordValid(model.getCurrentInput()))
        ) {

            return false;
        }

        submitting = true;

        ApiCallback<UserInfoRes> a = new ApiCallback<UserInfoRes>() {
            @Override
            public void onSuccess(ResponseResult<UserInfoRes> responseResult) {

                // A success response without data or user info is turned into a failure, which
                // shows an error tip and posts bound false.
                if (responseResult.getData() == null
                        || responseResult.getData().getUserInfo() == null) {

                    onFailure(-1, BaseApplication.instance.getString(R.string.user_data_error));

                    return;
                }

                // Code login is type 0 and password login is type 1, matching the repository call
                // chosen below.
                int loginType = model.isLoginByCode() ? 0 : 1;

                UserManager.login(loginType, responseResult.getData().getUserInfo(), resultLiveData);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                submitting = false;
            }

            @Override
            public void onCancel() {
                super.onCancel();

                submitting = false;
            }

            @Override
            public void onFailure(int code, String msg) {

                VipTipHelper.showErrorTip(code, msg);

                ThirdLoginHolder thirdLoginHolder = new ThirdLoginHolder();
                thirdLoginHolder.bound = false;

                resultLiveData.postValue(thirdLoginHolder);
            }
        };


        if (model.isLoginByCode()) {

            repository.loginByCode(model.getPhone(), model.getCurrentInput(), a);
        } else {

            repository.loginByPassword(model.getPhone(), model.getCurrentInput(), a);
        }

        return true;
    }

    public void thirdLogin(ThirdLoginUserInfo userInfo) {

        if (submitting) {

            // Unlike login, a busy state here shows a toast instead of silently returning.
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.loging);
            return;
        }

        submitting = true;

        repository.thirdLogin(userInfo.getType(), userInfo.getUserInfo(), new ApiCallback<ThirdLoginRes>() {
            @Override
            public void onSuccess(ResponseResult<ThirdLoginRes> responseResult) {

                if (responseResult.getData() != null) {

                    // exist 1 with userinfo logs in. exist 0 posts a holder carrying the caller's
                    // userInfo, so observers receive the third-party data to continue with. Any
                    // other value, or exist 1 without userinfo, becomes a failure.
                    if (responseResult.getData().exist == 1
                            && responseResult.getData().userinfo != null) {


                        // Platform 0 maps to login type 2 and any other platform maps to 3.
                        int loginType = userInfo.getPlatform() == 0 ? 2 : 3;

                        UserManager.login(loginType, responseResult.getData().userinfo, resultLiveData);
                    } else if (responseResult.getData().exist == 0) {

                        // no account exists yet for this third-party login
                        ThirdLoginHolder thirdLoginHolder = new ThirdLoginHolder();
                        thirdLoginHolder.bound = false;
                        thirdLoginHolder.userInfo = userInfo;

                        resultLiveData.postValue(thirdLoginHolder);
                    } else {

                        onFailure(-1, BaseApplication.instance.getString(R.string.user_data_error));
                    }
                } else {

                    onFailure(-1, BaseApplication.instance.getString(R.string.user_data_error));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                submitting = false;
            }

            @Override
            public void onCancel() {
                super.onCancel();

                submitting = false;
            }

            @Override
            public void onFailure(int code, String msg) {


                VipTipHelper.showErrorTip(code, msg);

                // Failure holders leave userInfo unset. That is how an observer can tell them
                // apart from the exist 0 case, where bound is also false.
                ThirdLoginHolder thirdLoginHolder = new ThirdLoginHolder();
                thirdLoginHolder.bound = false;

                resultLiveData.postValue(thirdLoginHolder);
            }
        });
    }
}
