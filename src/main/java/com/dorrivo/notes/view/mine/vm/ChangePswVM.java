/*
 * Checks a password change locally, then submits it. The old and new passwords must each pass
 * InputValidator, and the confirmation must equal the new password. Any failed check returns
 * before a request is built. A passing change goes to PasswordChangeApi, and its outcome reaches
 * changePswResult; a failure is wrapped as a result holding only its code and message.
 */
package com.dorrivo.notes.view.mine.vm;

import com.dorrivo.notes.R;

import app.notes.InputValidator;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ChangePasswordReq;
import net.evmedor.retrofit.bean.res.ChangePasswordSubmit;

import androidx.lifecycle.MutableLiveData;

import app.account.PasswordChangeApi;

import app.core2.ApiCallback;

import app.ui2.ToastUtil;

public class ChangePswVM extends BaseViewModel<PasswordChangeApi> {

    public MutableLiveData<ResponseResult> changePswResult = new MutableLiveData<ResponseResult>();

    @Override
    public void onLoad() {

    }

    @Override
    public void onRelease() {

    }

    public void changePassword(RequestHeader header, String oldPsw, String newPsw, String confirmNewPsw) {
        // The old password is checked first, so if both passwords are invalid only the prompt for
        // the old one is used.
        if(!InputValidator.isPasswordValidWithToast(oldPsw, BaseApplication.instance.getString(R.string.please_input_psw_original))) return;

        if(!InputValidator.isPasswordValidWithToast(newPsw, BaseApplication.instance.getString(R.string.please_input_psw_new))) return;

        // Exact, case-sensitive comparison; a mismatch posts a toast and sends nothing.
        if(!newPsw.equals(confirmNewPsw)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.please_check_same_psw);
            return;
        }

        // All three fields are sent, including the confirmation that was just checked equal to the
        // new password.
        final ChangePasswordReq changePasswordReq = new ChangePasswordReq();
        changePasswordReq.password = oldPsw;
        changePasswordReq.new_password = newPsw;
        changePasswordReq.confirm_password = confirmNewPsw;

        ChangePswVM vm = this;
        api.changePassword(header, changePasswordReq, new ApiCallback<ChangePasswordSubmit>() {
            @Override
            public void onSuccess(ResponseResult<ChangePasswordSubmit> result) {
                vm.changePswResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure results have no data, only the code and message from the callback.
                ResponseResult result = new ResponseResult();
                result.setCode(code);
                result.setMsg(msg);
                vm.changePswResult.setValue(result);
            }
        });
    }

    @Override
    public PasswordChangeApi createApi() {
        return new PasswordChangeApi();
    }
}
