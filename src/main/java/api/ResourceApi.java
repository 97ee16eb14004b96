/*
 * Wraps the resource sync calls. Every method signs its request, passes the caller's header map
 * through unchanged and sends the call via Requests.send. The returned observer lets the caller
 * dispose of the request.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.ResourceService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.CheckInReq;
import net.evmedor.retrofit.bean.req.PullResourceReq;
import net.evmedor.retrofit.bean.req.PushResourceReq;
import net.evmedor.retrofit.bean.req.ResourceUploadReq;
import net.evmedor.retrofit.bean.req.ThumbReq;
import net.evmedor.retrofit.bean.res.CheckInRes;
import net.evmedor.retrofit.bean.res.ChunkUploadRes;
import net.evmedor.retrofit.bean.res.PullResourceRes;
import net.evmedor.retrofit.bean.res.PushResourceRes;
import net.evmedor.retrofit.bean.res.ThumbRes;

/** Resource sync: pull, push, check-in, chunk upload and thumbnails (api/v1/sync/resource/...). */
public class ResourceApi {

    /**
     * Each call asks the shared client for a fresh ResourceService proxy.
     */
    public ResourceService service() {
        return RetrofitClient.getInstance().createService(ResourceService.class);
    }

    public DisposableObserver<ResponseResult<CheckInRes>> checkIn(Map<String, String> header, CheckInReq req, ApiCallback<CheckInRes> callback) {
        req.sign();
        return Requests.send(service().checkIn(header, req), callback);
    }

    public DisposableObserver<ResponseResult<ChunkUploadRes>> chunkUpload(Map<String, String> header, ResourceUploadReq req, ApiCallback<ChunkUploadRes> callback) {
        // The body map is read from req after signing, so it is built from the signed request.
        // chunkUpload and uploadThumb send such a map rather than the request object itself.
        req.sign();
        return Requests.send(service().chunkUpload(header, req.getRequestBodyMap()), callback);
    }

    /**
     * pullResource and pushResource, like checkIn, send the request object itself alongside the
     * header map.
     */
    public DisposableObserver<ResponseResult<PullResourceRes>> pullResource(Map<String, String> header, PullResourceReq req, ApiCallback<PullResourceRes> callback) {
        req.sign();
        return Requests.send(service().pullResource(header, req), callback);
    }

    public DisposableObserver<ResponseResult<PushResourceRes>> pushResource(Map<String, String> header, PushResourceReq req, ApiCallback<PushResourceRes> callback) {
        req.sign();
        return Requests.send(service().pushResource(header, req), callback);
    }

    public DisposableObserver<ResponseResult<ThumbRes>> uploadThumb(Map<String, String> header, ThumbReq req, ApiCallback<ThumbRes> callback) {
        req.sign();
        // thumb takes the same map form as chunkUpload, again read only after sign().
        return Requests.send(service().thumb(header, req.getRequestBodyMap()), callback);
    }
}
