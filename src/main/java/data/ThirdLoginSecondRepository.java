/*
 * Both requests carry the type and the TextEncoder-encoded userinfo, and each keeps its
 * subscription in the inherited subscriptions list.
 */
package data;

import app.core2.ApiCallback;
import base.BaseApi;
import util.TextEncoder;

import net.evmedor.retrofit.bean.req.ThirdBindReq;
import net.evmedor.retrofit.bean.req.ThirdCreateReq;
import net.evmedor.retrofit.bean.res.UserInfoRes;

/**
 * Second step of a first WeChat or QQ login: bind the third-party user to the account of a mobile
 * number (proven by its SMS code), or skip that and get an account of its own.
 */
public class ThirdLoginSecondRepository extends BaseApi {

    /**
     * The mobile number and SMS code go unencoded beside the encoded userinfo.
     */
    public void bindPhone(String type, String userinfo, String mobile, String verifyCode, ApiCallback<UserInfoRes> apiCallback) {
        ThirdBindReq req = new ThirdBindReq();
        req.type = type;
        req.userinfo = TextEncoder.encode(userinfo);
        req.mobile = mobile;
        req.verifyCode = verifyCode;
        subscriptions.add(apiService.thirdBind(req, apiCallback));
    }

    /**
     * Sends the same ThirdCreateReq to the same thirdCreate call as
     * ThirdLoginRepository.createThirdAccount, so skipping the bind creates the account the same
     * way.
     */
    public void skipBindPhone(String type, String userinfo, ApiCallback<UserInfoRes> apiCallback) {
        ThirdCreateReq req = new ThirdCreateReq();
        req.type = type;
        req.userinfo = TextEncoder.encode(userinfo);
        subscriptions.add(apiService.thirdCreate(req, apiCallback));
    }
}
