/*
 * Builds and signs a logout request carrying the current access token. It sends the request on the
 * io scheduler and reports the result on the main thread.
 */
package binding;

import account.UserManager;

import api.ApiCallback;

import app.base.BaseModel;
import app.network.RetrofitClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.retrofit.api.UserService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.RequestHeader;

/**
 * Requests of the mine tab: ending the session on the server (api/v1/user/logout).
 */
public class MineBinding extends BaseModel {

    public void login(ApiCallback<Object> callback) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        NoParameterReq req = new NoParameterReq();
        // Signed before sending, so the request carries its signature when it goes out.
        req.sign();
        // A success goes to handleResult. A stream error becomes onFailure with code 0 and the
        // throwable's message, which may be null.
        RetrofitClient.getInstance().createService(UserService.class).logout(header, req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::handleResult, e -> callback.onFailure(0, e.getMessage()));
    }
}
