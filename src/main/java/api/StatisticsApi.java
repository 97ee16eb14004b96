/*
 * Each method builds a call on OtherThirdWebService and runs it through Requests.receive, which
 * hands the raw ResponseBody to a BaseCallback. None of these requests is signed.
 */
package api;

import app.network.RetrofitClient;

import callback.BaseCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.evmedor.retrofit.api.OtherThirdWebService;
import net.evmedor.retrofit.bean.req.AppStatisticsReq;

import okhttp3.ResponseBody;

/** Calls outside the app's server: app statistics, the QQ unionid and WeChat token and user info. */
public class StatisticsApi {

    /**
     * A fresh proxy from the shared client per call.
     */
    public OtherThirdWebService service() {
        return RetrofitClient.getInstance().createService(OtherThirdWebService.class);
    }

    public DisposableObserver<ResponseBody> uploadStatistics(AppStatisticsReq req, BaseCallback callback) {
        return Requests.receive(service().appStatistics(req), callback);
    }

    public DisposableObserver<ResponseBody> getUnionId(String accessToken, BaseCallback callback) {
        // The second argument is always the fixed string "1".
        return Requests.receive(service().getUnionid(accessToken, "1"), callback);
    }

    public DisposableObserver<ResponseBody> getWechatUserInfo(String accessToken, String openId, BaseCallback callback) {
        return Requests.receive(service().getWechatUserInfo(accessToken, openId), callback);
    }

    public DisposableObserver<ResponseBody> getWechatUserToken(String appId, String secret, String code, BaseCallback callback) {
        // The last argument is always the fixed string authorization_code; appId, secret and code
        // come from the caller.
        return Requests.receive(service().getWechatUserToken(appId, secret, code, "authorization_code"), callback);
    }
}
