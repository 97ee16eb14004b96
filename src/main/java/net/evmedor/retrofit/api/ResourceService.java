/*
 * Synchronizes resources. Pull and push exchange metadata, checkIn asks whether a version needs
 * syncing, and thumb and chunkUpload send multipart data. Every call carries the caller's header
 * map. The multipart calls build one part per map entry, using the map key as the part name. All
 * calls return cold Observables, so the caller has to sequence them by chaining subscriptions.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.CheckInReq;
import net.evmedor.retrofit.bean.req.PullResourceReq;
import net.evmedor.retrofit.bean.req.PushResourceReq;
import net.evmedor.retrofit.bean.res.CheckInRes;
import net.evmedor.retrofit.bean.res.ChunkUploadRes;
import net.evmedor.retrofit.bean.res.PullResourceRes;
import net.evmedor.retrofit.bean.res.PushResourceRes;
import net.evmedor.retrofit.bean.res.ThumbRes;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * checkIn is meant to run before thumb and chunkUpload so that only new versions get uploaded.
 */
public interface ResourceService {
    /**
     * Gives api/v1/sync/resource/pull, .../push, .../checkIn, .../thumb and .../chunkUpload. Each
     * segment is case-sensitive in the path, as in checkIn and chunkUpload.
     */
    String RESOURCE = ApiV1Service.API_V1 + "sync/resource/";

    /**
     * 资源拉取
     */
    @POST(RESOURCE + "pull")
    Observable<ResponseResult<PullResourceRes>> pullResource(@HeaderMap Map<String, String> map, @Body PullResourceReq reqBody);

    /**
     * 资源推送
     */
    @POST(RESOURCE + "push")
    Observable<ResponseResult<PushResourceRes>> pushResource(@HeaderMap Map<String, String> map, @Body PushResourceReq reqBody);

    /**
     * 判断是否有新版本需要同步
     */
    @POST(RESOURCE + "checkIn")
    Observable<ResponseResult<CheckInRes>> checkIn(@HeaderMap Map<String, String> map, @Body CheckInReq reqBody);

    /**
     * 上传缩略图
     */
    @Multipart
    @POST(RESOURCE + "thumb")
    Observable<ResponseResult<ThumbRes>> thumb(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> bodys);

    /**
     * 上传文件
     */
    @Multipart
    @POST(RESOURCE + "chunkUpload")
    Observable<ResponseResult<ChunkUploadRes>> chunkUpload(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> bodys);
}
