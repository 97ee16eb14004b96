/*
 * Signs each push request, sends it through a new JGPushService via Requests.send and returns the
 * observer so it can be disposed.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.JGPushService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.InitPushReq;
import net.evmedor.retrofit.bean.req.UnregisterPushReq;

/** Push registration (api/v1/push/init, api/v1/push/cancel). */
public class PushApi {

    public JGPushService service() {
        return RetrofitClient.getInstance().createService(JGPushService.class);
    }

    /**
     * Registration carries a caller header map along with the signed request.
     */
    public DisposableObserver<ResponseResult<Object>> initPush(Map<String, String> header, InitPushReq req, ApiCallback<Object> callback) {
        req.sign();
        return Requests.send(service().initPush(header, req), callback);
    }

    /**
     * Unlike initPush, no header map is sent, only the signed request.
     */
    public DisposableObserver<ResponseResult<Object>> unregisterPush(UnregisterPushReq req, ApiCallback<Object> callback) {
        req.sign();
        return Requests.send(service().unregisterPush(req), callback);
    }
}
