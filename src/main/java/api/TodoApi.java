/*
 * Wraps to-do sync. pullTodo and pushTodo each sign their request, pass the caller's header map
 * unchanged and send the call through Requests.send, so results come back on the main thread.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.TodoService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullTodoReq;
import net.evmedor.retrofit.bean.req.PushTodoReq;
import net.evmedor.retrofit.bean.res.PullTodoRes;
import net.evmedor.retrofit.bean.res.PushTodoRes;

/** To-do sync pull and push (api/v1/sync/todo/module/...). */
public class TodoApi {

    public TodoService service() {
        return RetrofitClient.getInstance().createService(TodoService.class);
    }

    public DisposableObserver<ResponseResult<PullTodoRes>> pullTodo(Map<String, String> header, PullTodoReq req, ApiCallback<PullTodoRes> callback) {
        req.sign();
        return Requests.send(service().pullTodo(header, req), callback);
    }

    /**
     * The returned observer can be disposed to drop the callbacks of a push still in flight.
     */
    public DisposableObserver<ResponseResult<PushTodoRes>> pushTodo(Map<String, String> header, PushTodoReq req, ApiCallback<PushTodoRes> callback) {
        req.sign();
        return Requests.send(service().pushTodo(header, req), callback);
    }
}
