/*
 * Sends a ThirdCreateReq with the type as given and userinfo run through TextEncoder. The
 * UserInfoRes reaches the callback, and the subscription is kept in subscriptions.
 */
package data;

import app.core2.ApiCallback;
import base.BaseApi;
import util.TextEncoder;

import net.evmedor.retrofit.bean.req.ThirdCreateReq;
import net.evmedor.retrofit.bean.res.UserInfoRes;

/**
 * First step of a first WeChat or QQ login: a new account made from the third-party user.
 */
public class ThirdLoginRepository extends BaseApi {

    public void createThirdAccount(String type, String userinfo, ApiCallback<UserInfoRes> apiCallback) {
        ThirdCreateReq req = new ThirdCreateReq();
        req.type = type;
        req.userinfo = TextEncoder.encode(userinfo);
        subscriptions.add(apiService.thirdCreate(req, apiCallback));
    }
}
