/*
 * Fetches rules with one POST that takes the caller's header map and an empty-parameter body.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.GetRuleRes;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 规则
 */
public interface RuleService {

    /**
     * The get call resolves to api/v1/rule/get.
     */
    String RULE = ApiV1Service.API_V1 + "rule/";

    /**
     * 获取规则
     */
    @POST(RULE + "get")
    Observable<ResponseResult<GetRuleRes>> getRule(@HeaderMap Map<String, String> map, @Body NoParameterReq reqBody);
}
