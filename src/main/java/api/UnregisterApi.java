/*
 * Wraps the account-closing calls. Each method signs its request and sends it through
 * Requests.send, returning the observer for disposal.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.CancellationService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.UnRegisterOptionReq;
import net.evmedor.retrofit.bean.req.UnRegisterSubmitReq;
import net.evmedor.retrofit.bean.res.UnRegisterReasonOption;
import net.evmedor.retrofit.bean.res.UnRegisterSubmit;

/** Closing the account: reason options and the submission (api/v1/cancellation/...). */
public class UnregisterApi {

    /**
     * A new CancellationService proxy on every call.
     */
    public CancellationService service() {
        return RetrofitClient.getInstance().createService(CancellationService.class);
    }

    /**
     * Sent without a header map, unlike unRegisterSubmit, so only the signed request goes out.
     */
    public DisposableObserver<ResponseResult<UnRegisterReasonOption>> unRegisterReasonOption(UnRegisterOptionReq req, ApiCallback<UnRegisterReasonOption> callback) {
        req.sign();
        return Requests.send(service().unRegisterReasonOption(req), callback);
    }

    /**
     * Carries the caller's header map unchanged alongside the signed request.
     */
    public DisposableObserver<ResponseResult<UnRegisterSubmit>> unRegisterSubmit(Map<String, String> header, UnRegisterSubmitReq req, ApiCallback<UnRegisterSubmit> callback) {
        req.sign();
        return Requests.send(service().unRegisterSubmit(header, req), callback);
    }
}
