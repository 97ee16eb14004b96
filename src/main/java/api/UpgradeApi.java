/*
 * Signs the upgrade request and sends it through Requests.send without a header map; the result
 * arrives in the callback on the main thread.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.evmedor.retrofit.api.SoftwareService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.UpgradeAppReq;
import net.evmedor.retrofit.bean.res.UpgradeAppRes;

/** The update check (api/v1/software/upgrade). */
public class UpgradeApi {

    /**
     * A new SoftwareService proxy from the shared client on every call.
     */
    public SoftwareService service() {
        return RetrofitClient.getInstance().createService(SoftwareService.class);
    }

    public DisposableObserver<ResponseResult<UpgradeAppRes>> getUpgradeInfo(UpgradeAppReq req, ApiCallback<UpgradeAppRes> callback) {
        req.sign();
        return Requests.send(service().getUpgradeInfo(req), callback);
    }
}
