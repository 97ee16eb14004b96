/*
 * Pulls and pushes the user's data. Both calls send the caller's header map; pull posts an
 * empty-parameter body.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PushUserReq;
import net.evmedor.retrofit.bean.res.PullUserRes;
import net.evmedor.retrofit.bean.res.PushUserRes;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The pull call takes no request fields of its own, while push carries a PushUserReq.
 */
public interface SyncUserService {
    /**
     * Gives api/v1/sync/user/pull and api/v1/sync/user/push.
     */
    String SYNC_USER = ApiV1Service.API_V1 + "sync/user/";

    /**
     * 拉取用户信息
     */
    @POST(SYNC_USER + "pull")
    Observable<ResponseResult<PullUserRes>> pullUser(@HeaderMap Map<String, String> map, @Body NoParameterReq reqBody);

    /**
     * 上送用户数据
     */
    @POST(SYNC_USER + "push")
    Observable<ResponseResult<PushUserRes>> pushUser(@HeaderMap Map<String, String> map, @Body PushUserReq reqBody);
}
