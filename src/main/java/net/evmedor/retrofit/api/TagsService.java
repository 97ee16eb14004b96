/*
 * Pulls and pushes tags. Each call sends the caller's header map with a typed request body.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullTagsReq;
import net.evmedor.retrofit.bean.req.PushTagsReq;
import net.evmedor.retrofit.bean.res.PullTagsRes;
import net.evmedor.retrofit.bean.res.PushTagRes;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The push call returns PushTagRes while its request type is PushTagsReq.
 */
public interface TagsService {
    String TAGS = ApiV1Service.API_V1 + "sync/tags/";

    /**
     * 标签拉取
     */
    @POST(TAGS + "pull")
    Observable<ResponseResult<PullTagsRes>> pullTags(@HeaderMap Map<String, String> map, @Body PullTagsReq reqBody);

    /**
     * 标签推送
     */
    @POST(TAGS + "push")
    Observable<ResponseResult<PushTagRes>> pushTags(@HeaderMap Map<String, String> map, @Body PushTagsReq reqBody);
}
