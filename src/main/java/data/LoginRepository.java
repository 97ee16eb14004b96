/*
 * Each method fills one request object and passes it, with the callback, to the matching
 * apiService call inherited from BaseApi. The returned subscription is kept in subscriptions. The
 * password and SMS-code logins answer with UserInfoRes, and the third-party login with
 * ThirdLoginRes.
 */
package data;

import app.core2.ApiCallback;
import base.BaseApi;
import util.TextEncoder;

import net.evmedor.retrofit.bean.req.LoginReq;
import net.evmedor.retrofit.bean.req.SmsLoginReq;
import net.evmedor.retrofit.bean.req.ThirdLoginReq;
import net.evmedor.retrofit.bean.res.ThirdLoginRes;
import net.evmedor.retrofit.bean.res.UserInfoRes;

/**
 * Login requests of the login screen: by SMS code, by password, and by a WeChat or QQ account.
 */
public class LoginRepository extends BaseApi {

    public void loginByCode(String mobile, String verifyCode, ApiCallback<UserInfoRes> apiCallback) {
        SmsLoginReq req = new SmsLoginReq();
        req.mobile = mobile;
        req.verifyCode = verifyCode;
        subscriptions.add(apiService.smsLogin(req, apiCallback));
    }

    public void loginByPassword(String mobile, String password, ApiCallback<UserInfoRes> apiCallback) {
        LoginReq req = new LoginReq();
        req.mobile = mobile;
        req.password = password;
        subscriptions.add(apiService.login(req, apiCallback));
    }

    /**
     * The userinfo JSON is passed through TextEncoder before sending; type is "wechat" or "qq".
     */
    public void thirdLogin(String type, String userinfo, ApiCallback<ThirdLoginRes> apiCallback) {
        ThirdLoginReq req = new ThirdLoginReq();
        req.type = type;
        // Only userinfo is encoded and type goes as given; the third-party sign-up and bind
        // requests use the same encoding.
        req.userinfo = TextEncoder.encode(userinfo);
        subscriptions.add(apiService.thirdLogin(req, apiCallback));
    }
}
