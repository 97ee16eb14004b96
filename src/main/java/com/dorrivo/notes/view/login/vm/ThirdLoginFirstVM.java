/*
 * Creates a new account from third-party login data. loginWithThird sends userInfo's type and data
 * to createThirdAccount. On a response carrying user info, it logs in through UserManager with
 * type 2 for platform 0, or type 3 otherwise. Failures, including an empty response, show an error
 * tip and post a ThirdLoginHolder with bound false to resultLiveData.
 */
package com.dorrivo.notes.view.login.vm;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import data.ThirdLoginRepository;

import app.auth.ThirdLoginHolder;
import app.auth.CheckCodeModel;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import androidx.lifecycle.MutableLiveData;

import app.core2.ApiCallback;

import app.core.VipTipHelper;

public class ThirdLoginFirstVM extends BaseViewModel<ThirdLoginRepository> {

    @Override
    public void initData() {

    }

    @Override
    public void release() {

    }

    public MutableLiveData<ThirdLoginHolder> resultLiveData = new MutableLiveData<>();
    public CheckCodeModel model = new CheckCodeModel();

    public boolean submitting;
    /**
     * Not filled from arguments here, so the caller must assign it before calling loginWithThird;
     * both the request and the login type dereference it.
     */
    public ThirdLoginUserInfo userInfo;

    public void loginWithThird() {

        // A second call while a request is pending is ignored, and no result is posted for it.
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

                VipTipHelper.showErrorTip(code, msg);

                ThirdLoginHolder thirdLoginHolder = new ThirdLoginHolder();
                thirdLoginHolder.bound = false;

                resultLiveData.postValue(thirdLoginHolder);
            }
        };

        // Raised just before the request, so the flag is never left set when nothing was sent;
        // onFinish or onCancel clears it.
        submitting = true;
        repository.createThirdAccount(userInfo.getType(), userInfo.getUserInfo(), a);
    }

    @Override
    public ThirdLoginRepository createRepository() {

        return new ThirdLoginRepository();
    }
}
