/*
 * Handles third-party accounts. Login, create and bind send only a body. Bind info, unbind and
 * detail also send the caller's header map.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ThirdBindInfoReq;
import net.evmedor.retrofit.bean.req.ThirdBindReq;
import net.evmedor.retrofit.bean.req.ThirdCreateReq;
import net.evmedor.retrofit.bean.req.ThirdLoginReq;
import net.evmedor.retrofit.bean.req.ThirdUnbindReq;
import net.evmedor.retrofit.bean.res.ThirdBindRes;
import net.evmedor.retrofit.bean.res.ThirdDetailRes;
import net.evmedor.retrofit.bean.res.ThirdLoginRes;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Create and bind both return UserInfoRes, the same type that UserService login returns. Unbind
 * returns an untyped ResponseResult<Object>.
 */
public interface ThirdService {
    /**
     * Every call is a POST under api/v1/third/. For example, bindinfo resolves to
     * api/v1/third/bindinfo, and its all-lowercase spelling must match the server path.
     */
    String THIRD = ApiV1Service.API_V1 + "third/";

    /**
     * 第三方登录
     */
    @POST(THIRD + "login")
    Observable<ResponseResult<ThirdLoginRes>> thirdLogin(@Body ThirdLoginReq reqBody);

    /**
     * 第三方创建用户
     */
    @POST(THIRD + "create")
    Observable<ResponseResult<UserInfoRes>> thirdCreate(@Body ThirdCreateReq reqBody);

    /**
     * 第三方绑定
     */
    @POST(THIRD + "bind")
    Observable<ResponseResult<UserInfoRes>> thirdBind(@Body ThirdBindReq reqBody);

    /**
     * 第三方绑定详情
     */
    @POST(THIRD + "bindinfo")
    Observable<ResponseResult<ThirdBindRes>> thirdBindInfo(@HeaderMap Map<String, String> map, @Body ThirdBindInfoReq reqBody);

    /**
     * 第三方解绑
     */
    @POST(THIRD + "unbind")
    Observable<ResponseResult<Object>> thirdUnbind(@HeaderMap Map<String, String> map, @Body ThirdUnbindReq reqBody);

    /**
     * 第三方用户详情
     */
    @POST(THIRD + "detail")
    Observable<ResponseResult<ThirdDetailRes>> thirdDetail(@HeaderMap Map<String, String> map, @Body NoParameterReq reqBody);

}
