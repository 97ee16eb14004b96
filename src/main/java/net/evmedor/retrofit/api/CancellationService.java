/*
 * Defines the account-cancellation calls. One fetches the reason options without headers, and one
 * submits the request with a caller-supplied header map. Both return a cold Observable, so nothing
 * is sent until it is subscribed.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.UnRegisterOptionReq;
import net.evmedor.retrofit.bean.req.UnRegisterSubmitReq;
import net.evmedor.retrofit.bean.res.UnRegisterReasonOption;
import net.evmedor.retrofit.bean.res.UnRegisterSubmit;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 注销
 */
public interface CancellationService {
    /**
     * This is a separate constant from NoteService.NOTE_MODULE and resolves to
     * api/v1/cancellation/, so the submit call posts to api/v1/cancellation/submit.
     */
    String NOTE_MODULE = ApiV1Service.API_V1 + "cancellation/";

    /**
     * 注销原因
     */
    @POST(NOTE_MODULE + "option")
    Observable<ResponseResult<UnRegisterReasonOption>> unRegisterReasonOption(@Body UnRegisterOptionReq reqBody);

    /**
     * 提交注销申请
     */
    @POST(NOTE_MODULE + "submit")
    Observable<ResponseResult<UnRegisterSubmit>> unRegisterSubmit(@HeaderMap Map<String, String> map, @Body UnRegisterSubmitReq reqBody);

}
