/*
 * Copies the mobile number, password and SMS code into a RegisterReq and sends it through the
 * inherited apiService. The UserInfoRes goes to the callback and the subscription into
 * subscriptions.
 */
package data;

import app.core2.ApiCallback;
import base.BaseApi;

import net.evmedor.retrofit.bean.req.RegisterReq;
import net.evmedor.retrofit.bean.res.UserInfoRes;

/**
 * Sign-up with a mobile number, its SMS code and a password.
 */
public class RegisterRepository extends BaseApi {

    public void register(String mobile, String password, String verifyCode, ApiCallback<UserInfoRes> apiCallback) {
        RegisterReq req = new RegisterReq();
        req.mobile = mobile;
        req.password = password;
        req.verifyCode = verifyCode;
        subscriptions.add(apiService.register(req, apiCallback));
    }
}
