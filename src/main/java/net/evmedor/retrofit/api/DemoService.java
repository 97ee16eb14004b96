/*
 * Exposes one demo call that sends only the caller's headers and no @Body.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.ResponseResult;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DemoService {
    /**
     * The clear call resolves to api/v1/demo/clear.
     */
    String DEMO = ApiV1Service.API_V1 + "demo/";

    /** 清除非demo用户信息
     */
    @POST(DEMO + "clear")
    Observable<ResponseResult<Object>> clearUser(@HeaderMap Map<String, String> map);
}
