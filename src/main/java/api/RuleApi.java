/*
 * Fetches the rules with an empty signed request and the caller's header map, through
 * Requests.send.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.RuleService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.GetRuleRes;

/** The normal and VIP rules (api/v1/rule/get). */
public class RuleApi {

    /**
     * A new RuleService proxy from the shared client on each call.
     */
    public RuleService service() {
        return RetrofitClient.getInstance().createService(RuleService.class);
    }

    public DisposableObserver<ResponseResult<GetRuleRes>> getRule(Map<String, String> header, ApiCallback<GetRuleRes> callback) {
        // A fresh NoParameterReq per call, so each request is signed on its own.
        NoParameterReq req = new NoParameterReq();
        req.sign();
        return Requests.send(service().getRule(header, req), callback);
    }
}
