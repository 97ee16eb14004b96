/*
 * Calls outside services through absolute URLs, which override the Retrofit base URL. Every method
 * returns the raw ResponseBody, which the caller must parse and close.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import net.evmedor.retrofit.bean.req.AppStatisticsReq;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 其他三方接口
 */
public interface OtherThirdWebService {
    /**
     * The second parameter, uriType, is sent as the unionid query parameter. Retrofit omits a
     * query parameter whose value is null.
     */
    @GET("https://graph.qq.com/oauth2.0/me")
    Observable<ResponseBody> getUnionid(@Query("access_token") String accessToken, @Query("unionid") String uriType);

    /**
     * All four arguments go into the query string of a GET. Nothing is sent as a body.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<ResponseBody> getWechatUserToken(@Query("appid") String appid, @Query("secret") String secret,
                                         @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * Takes a token and an openid as query parameters and returns the unparsed response body.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<ResponseBody> getWechatUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    /**
     * app统计
     */
    @POST("http://stats.example:8972/api/request")
    Observable<ResponseBody> appStatistics(@Body AppStatisticsReq reqBody);

}
