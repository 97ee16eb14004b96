/*
 * Registers and unregisters the device for push notifications. Registration also sends the
 * caller's header map, while unregistering sends only its request body.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.InitPushReq;
import net.evmedor.retrofit.bean.req.UnregisterPushReq;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Both calls post JSON-style bodies and return ResponseResult<Object>, so the caller gets no typed
 * payload.
 */
public interface JGPushService {
    /**
     * Resolves to api/v1/push/, giving api/v1/push/init and api/v1/push/cancel.
     */
    String API_V1_PUSH = ApiV1Service.API_V1 + "push/";

    /**
     * 极光推送注册
     */
    @POST(API_V1_PUSH + "init")
    Observable<ResponseResult<Object>> initPush(@HeaderMap Map<String, String> map, @Body InitPushReq reqBody);

    /**
     * 极光推送解注册
     */
    @POST(API_V1_PUSH + "cancel")
    Observable<ResponseResult<Object>> unregisterPush(@Body UnregisterPushReq reqBody);
}
