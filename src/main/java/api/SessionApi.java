/*
 * Sends the logout call with a signed empty request and discards the answer.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.UserService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;

/** Ends the session on the server (api/v1/user/logout); nobody waits for the answer. */
public class SessionApi {

    public UserService service() {
        return RetrofitClient.getInstance().createService(UserService.class);
    }

    public DisposableObserver<ResponseResult<Object>> logout(Map<String, String> header) {
        NoParameterReq req = new NoParameterReq();
        req.sign();
        // The callback overrides only onSuccess, and leaves its body empty; all other callback
        // methods keep ApiCallback's behaviour. The observer is still returned, so the call can be
        // disposed.
        return Requests.send(service().logout(header, req), new ApiCallback<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> result) {
            }
        });
    }
}
