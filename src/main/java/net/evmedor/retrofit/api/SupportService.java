/*
 * Covers help requests. One call lists the question types and one submits a question; neither
 * takes a header map.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.QuestionOptionReq;
import net.evmedor.retrofit.bean.req.QuestionSubmitReq;
import net.evmedor.retrofit.bean.res.QuestionOption;
import net.evmedor.retrofit.bean.res.QuestionSubmit;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 求助
 */
public interface SupportService {
    /**
     * Gives api/v1/support/option and api/v1/support/submit.
     */
    String SUPPORT = ApiV1Service.API_V1 + "support/";

    /**
     * 问题类型
     */
    @POST(SUPPORT + "option")
    Observable<ResponseResult<QuestionOption>> questionOption(@Body QuestionOptionReq reqBody);

    /**
     * 问题提交
     */
    @POST(SUPPORT + "submit")
    Observable<ResponseResult<QuestionSubmit>> questionSubmit(@Body QuestionSubmitReq reqBody);

}
