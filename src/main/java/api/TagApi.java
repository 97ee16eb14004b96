/*
 * Wraps tag sync. Each method signs its request, passes the caller's header map unchanged and
 * sends the call through Requests.send, returning the observer for disposal.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.TagsService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullTagsReq;
import net.evmedor.retrofit.bean.req.PushTagsReq;
import net.evmedor.retrofit.bean.res.PullTagsRes;
import net.evmedor.retrofit.bean.res.PushTagRes;

/** Tag sync pull and push (api/v1/sync/tags/...). */
public class TagApi {

    /**
     * A new TagsService proxy from the shared client on every call.
     */
    public TagsService service() {
        return RetrofitClient.getInstance().createService(TagsService.class);
    }

    /**
     * Pull and push differ only in request and result types. Both go through the same send path,
     * so their callbacks arrive on the main thread.
     */
    public DisposableObserver<ResponseResult<PullTagsRes>> pullTags(Map<String, String> header, PullTagsReq req, ApiCallback<PullTagsRes> callback) {
        req.sign();
        return Requests.send(service().pullTags(header, req), callback);
    }

    public DisposableObserver<ResponseResult<PushTagRes>> pushTags(Map<String, String> header, PushTagsReq req, ApiCallback<PushTagRes> callback) {
        req.sign();
        return Requests.send(service().pushTags(header, req), callback);
    }
}
