/*
 * Each call signs its request, sends it through a new ApiV1Service from RetrofitClient via
 * Requests.send, and returns the observer so the caller can dispose it.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.ApiV1Service;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.SmsCodeReq;
import net.evmedor.retrofit.bean.res.UsnRes;

/** SMS codes and the user's USN marks (api/v1/smscode, api/v1/usn). */
public class AccountApi {

    public ApiV1Service service() {
        return RetrofitClient.getInstance().createService(ApiV1Service.class);
    }

    public DisposableObserver<ResponseResult<Object>> sendSmsCode(SmsCodeReq req, ApiCallback<Object> callback) {
        req.sign();
        return Requests.send(service().smscode(req), callback);
    }

    /**
     * The header map is passed through unchanged. The body is an empty NoParameterReq that is
     * signed like any other request.
     */
    public DisposableObserver<ResponseResult<UsnRes>> getUsn(Map<String, String> header, ApiCallback<UsnRes> callback) {
        NoParameterReq req = new NoParameterReq();
        req.sign();
        return Requests.send(service().usn(header, req), callback);
    }
}
