/*
 * Fetches configuration information with a single header-free POST.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ConfigInfoReq;
import net.evmedor.retrofit.bean.res.ConfigInfoRes;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigService {
    /**
     * The info call resolves to api/v1/config/info.
     */
    String CONFIG = ApiV1Service.API_V1 + "config/";

    /** 获取配置信息
     */
    @POST(CONFIG + "info")
    Observable<ResponseResult<ConfigInfoRes>> configInfo(@Body ConfigInfoReq reqBody);
}
