/*
 * Signs each request, sends it through a new ClockInService via Requests.send and returns the
 * observer for disposal. Pull and push carry a caller header map.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.ClockInService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullClockReq;
import net.evmedor.retrofit.bean.req.PushClockReq;
import net.evmedor.retrofit.bean.res.ClockBaseDataRes;
import net.evmedor.retrofit.bean.res.PullClockRes;
import net.evmedor.retrofit.bean.res.PushClockRes;

/** Clock-in sync: base data, pull and push (api/v1/sync/clockin/...). */
public class ClockApi {

    public ClockInService service() {
        return RetrofitClient.getInstance().createService(ClockInService.class);
    }

    /**
     * Unlike the other base-data calls, the caller supplies the NoParameterReq, and it is signed
     * here each time it is passed in.
     */
    public DisposableObserver<ResponseResult<ClockBaseDataRes>> getClockBaseData(NoParameterReq req, ApiCallback<ClockBaseDataRes> callback) {
        req.sign();
        return Requests.send(service().clockBaseData(req), callback);
    }

    /**
     * Header and signed request are passed straight to the service.
     */
    public DisposableObserver<ResponseResult<PullClockRes>> pullClock(Map<String, String> header, PullClockReq req, ApiCallback<PullClockRes> callback) {
        req.sign();
        return Requests.send(service().pullClock(header, req), callback);
    }

    /**
     * Same pattern as pullClock, with the push body.
     */
    public DisposableObserver<ResponseResult<PushClockRes>> pushClock(Map<String, String> header, PushClockReq req, ApiCallback<PushClockRes> callback) {
        req.sign();
        return Requests.send(service().pushClock(header, req), callback);
    }
}
