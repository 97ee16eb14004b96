/*
 * Pulls and pushes the user module through a new SyncUserService. Every request is signed first
 * and sent with a header map via Requests.send.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.SyncUserService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PushUserReq;
import net.evmedor.retrofit.bean.res.PullUserRes;
import net.evmedor.retrofit.bean.res.PushUserRes;

/** The user module's usage counters, pulled and pushed (api/v1/sync/user/...). */
public class ProfileApi {

    public SyncUserService service() {
        return RetrofitClient.getInstance().createService(SyncUserService.class);
    }

    /**
     * The caller gives only the header; the body is an empty request built and signed here.
     */
    public DisposableObserver<ResponseResult<PullUserRes>> pullUser(Map<String, String> header, ApiCallback<PullUserRes> callback) {
        NoParameterReq req = new NoParameterReq();
        req.sign();
        return Requests.send(service().pullUser(header, req), callback);
    }

    /**
     * The caller's push request is signed and then sent with the header.
     */
    public DisposableObserver<ResponseResult<PushUserRes>> pushUser(Map<String, String> header, PushUserReq req, ApiCallback<PushUserRes> callback) {
        req.sign();
        return Requests.send(service().pushUser(header, req), callback);
    }
}
