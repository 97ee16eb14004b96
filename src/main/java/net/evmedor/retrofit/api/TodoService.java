package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullTodoReq;
import net.evmedor.retrofit.bean.req.PushTodoReq;
import net.evmedor.retrofit.bean.res.PullTodoRes;
import net.evmedor.retrofit.bean.res.PushTodoRes;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Both calls return cold Observables, so the request is sent only when the caller subscribes.
 */
public interface TodoService {
    String TODO = ApiV1Service.API_V1 + "sync/todo/module/";

    /**
     * 拉取代办
     */
    @POST(TODO + "pull")
    Observable<ResponseResult<PullTodoRes>> pullTodo(@HeaderMap Map<String, String> map, @Body PullTodoReq reqBody);

    /**
     * 同步代办数据
     */
    @POST(TODO + "push")
    Observable<ResponseResult<PushTodoRes>> pushTodo(@HeaderMap Map<String, String> map, @Body PushTodoReq reqBody);
}
