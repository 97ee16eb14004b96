/*
 * Declares two v1 POST endpoints: one fetches a random user name and one requests an SMS code.
 * Only the user-name call takes a caller-built header map.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.SmsCodeReq;
import net.evmedor.retrofit.bean.res.UsnRes;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiV1Service {
    /**
     * Path prefix that every other service here builds on. It has no leading slash, so Retrofit
     * appends it to the base URL's path rather than replacing that path.
     */
    String API_V1 = "api/v1/";

    /**
     * 获取随机用户名
     */
    @POST(API_V1 + "usn")
    Observable<ResponseResult<UsnRes>> usn(@HeaderMap Map<String, String> map, @Body NoParameterReq reqBody);

    /**
     * 获取短信验证码
     */
    @POST(API_V1 + "smscode")
    Observable<ResponseResult<Object>> smscode(@Body SmsCodeReq reqBody);
}
