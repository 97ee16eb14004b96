/*
 * Covers attendance clock-in sync. A header-free call fetches the base data, and a pull and a push
 * exchange records, each with its own request body and header map.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullClockReq;
import net.evmedor.retrofit.bean.req.PushClockReq;
import net.evmedor.retrofit.bean.res.ClockBaseDataRes;
import net.evmedor.retrofit.bean.res.PullClockRes;
import net.evmedor.retrofit.bean.res.PushClockRes;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The base-data path is written out in full and does not use CLOCK_IN_MODULE, so it has no module/
 * segment.
 */
public interface ClockInService {
    /**
     * Makes pull resolve to api/v1/sync/clockin/module/pull, while the base-data call stays at
     * api/v1/sync/clockin/baseData.
     */
    String CLOCK_IN_MODULE = ApiV1Service.API_V1 + "sync/clockin/module/";

    /**
     * 考勤打卡基础数据
     */
    @POST(ApiV1Service.API_V1 + "sync/clockin/baseData")
    Observable<ResponseResult<ClockBaseDataRes>> clockBaseData(@Body NoParameterReq reqBody);

    /**
     * 考勤打卡拉取
     */
    @POST(CLOCK_IN_MODULE + "pull")
    Observable<ResponseResult<PullClockRes>> pullClock(@HeaderMap Map<String, String> map, @Body PullClockReq reqBody);

    /**
     * 考勤打卡推送
     */
    @POST(CLOCK_IN_MODULE + "push")
    Observable<ResponseResult<PushClockRes>> pushClock(@HeaderMap Map<String, String> map, @Body PushClockReq reqBody);
}
