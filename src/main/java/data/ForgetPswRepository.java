/*
 * Copies the mobile number, new password and SMS code into a ResetPswReq and sends it through the
 * inherited apiService. The callback gets the result, and the subscription is kept in
 * subscriptions.
 */
package data;

import app.core2.ApiCallback;
import base.BaseApi;

import net.evmedor.retrofit.bean.req.ResetPswReq;

/**
 * Resets a forgotten password with the SMS code sent to the account's mobile number.
 */
public class ForgetPswRepository extends BaseApi {

    public void resetPassword(String mobile, String newPassword, String captcha, ApiCallback<Object> apiCallback) {
        ResetPswReq req = new ResetPswReq();
        req.mobile = mobile;
        req.newpassword = newPassword;
        req.captcha = captcha;
        subscriptions.add(apiService.resetPassword(req, apiCallback));
    }
}
