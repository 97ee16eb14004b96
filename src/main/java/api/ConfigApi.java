/*
 * Signs the caller's ConfigInfoReq and sends it through a new ConfigService, returning the
 * observer so the request can be disposed.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.evmedor.retrofit.api.ConfigService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ConfigInfoReq;
import net.evmedor.retrofit.bean.res.ConfigInfoRes;

/** App configuration (api/v1/config/info). */
public class ConfigApi {

    public ConfigService service() {
        return RetrofitClient.getInstance().createService(ConfigService.class);
    }

    public DisposableObserver<ResponseResult<ConfigInfoRes>> getConfigInfo(ConfigInfoReq req, ApiCallback<ConfigInfoRes> callback) {
        req.sign();
        return Requests.send(service().configInfo(req), callback);
    }
}
