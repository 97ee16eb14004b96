/*
 * Wraps the third-party account calls. Every method signs its request (a fresh NoParameterReq for
 * thirdDetail) and sends the call through Requests.send. thirdBind, thirdCreate and thirdLogin
 * send no header map. thirdBindInfo, thirdDetail and thirdUnbind pass the caller's header map
 * through unchanged.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.ThirdService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ThirdBindInfoReq;
import net.evmedor.retrofit.bean.req.ThirdBindReq;
import net.evmedor.retrofit.bean.req.ThirdCreateReq;
import net.evmedor.retrofit.bean.req.ThirdLoginReq;
import net.evmedor.retrofit.bean.req.ThirdUnbindReq;
import net.evmedor.retrofit.bean.res.ThirdBindRes;
import net.evmedor.retrofit.bean.res.ThirdDetailRes;
import net.evmedor.retrofit.bean.res.ThirdLoginRes;
import net.evmedor.retrofit.bean.res.UserInfoRes;

/** WeChat and QQ accounts: login, create, bind and unbind (api/v1/third/...). */
public class ThirdPartyApi {

    /**
     * A new ThirdService proxy on every call.
     */
    public ThirdService service() {
        return RetrofitClient.getInstance().createService(ThirdService.class);
    }

    /**
     * Answers with UserInfoRes, the same result type as thirdCreate.
     */
    public DisposableObserver<ResponseResult<UserInfoRes>> thirdBind(ThirdBindReq req, ApiCallback<UserInfoRes> callback) {
        req.sign();
        return Requests.send(service().thirdBind(req), callback);
    }

    public DisposableObserver<ResponseResult<ThirdBindRes>> thirdBindInfo(Map<String, String> header, ThirdBindInfoReq req, ApiCallback<ThirdBindRes> callback) {
        req.sign();
        return Requests.send(service().thirdBindInfo(header, req), callback);
    }

    /**
     * Sent without a header map; the result is the same UserInfoRes type that thirdBind returns.
     */
    public DisposableObserver<ResponseResult<UserInfoRes>> thirdCreate(ThirdCreateReq req, ApiCallback<UserInfoRes> callback) {
        req.sign();
        return Requests.send(service().thirdCreate(req), callback);
    }

    /**
     * Takes no request from the caller; the empty request is built and signed here.
     */
    public DisposableObserver<ResponseResult<ThirdDetailRes>> thirdDetail(Map<String, String> header, ApiCallback<ThirdDetailRes> callback) {
        NoParameterReq req = new NoParameterReq();
        req.sign();
        return Requests.send(service().thirdDetail(header, req), callback);
    }

    public DisposableObserver<ResponseResult<ThirdLoginRes>> thirdLogin(ThirdLoginReq req, ApiCallback<ThirdLoginRes> callback) {
        req.sign();
        return Requests.send(service().thirdLogin(req), callback);
    }

    /**
     * The answer's data is typed Object, so callers get no specific result type from it.
     */
    public DisposableObserver<ResponseResult<Object>> thirdUnbind(Map<String, String> header, ThirdUnbindReq req, ApiCallback<Object> callback) {
        req.sign();
        return Requests.send(service().thirdUnbind(header, req), callback);
    }
}
