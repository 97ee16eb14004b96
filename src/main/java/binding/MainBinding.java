/*
 * Sends two requests through the shared ApiManager, and each answer reaches the caller only
 * through the given callback. Nothing is stored here.
 */
package binding;

import account.UserManager;

import api.ApiCallback;

import app.base.BaseModel;
import app.network.ApiManager;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.res.ClockBaseDataRes;
import net.evmedor.retrofit.bean.res.UserInfoRes;

/**
 * Requests of the main screen: the clock base data and a new access token.
 */
public class MainBinding extends BaseModel {

    public void requestClockBaseData(ApiCallback<ClockBaseDataRes> callback) {
        ApiManager.getInstance().pullBaseClockData(new NoParameterReq(), callback);
    }

    public void refreshToken(ApiCallback<UserInfoRes> callback) {
        RequestHeader header = new RequestHeader();
        // The token is read from UserManager when the call is made. This method only fetches the
        // profile; it does not save any returned token itself.
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        ApiManager.getInstance().getUserProfile(header, callback);
    }
}
