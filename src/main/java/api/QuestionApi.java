/*
 * Builds the feedback calls. Each method signs its request, makes the call from a fresh service
 * proxy and hands it to Requests.send, returning the observer so the caller can dispose it.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.evmedor.retrofit.api.SupportService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.QuestionOptionReq;
import net.evmedor.retrofit.bean.req.QuestionSubmitReq;
import net.evmedor.retrofit.bean.res.QuestionOption;
import net.evmedor.retrofit.bean.res.QuestionSubmit;

/** Feedback options and submissions (api/v1/support/...). */
public class QuestionApi {

    /**
     * Asks the shared client for a new SupportService proxy on every call; nothing is cached here.
     */
    public SupportService service() {
        return RetrofitClient.getInstance().createService(SupportService.class);
    }

    public DisposableObserver<ResponseResult<QuestionOption>> getQuestionOptions(QuestionOptionReq req, ApiCallback<QuestionOption> callback) {
        req.sign();
        return Requests.send(service().questionOption(req), callback);
    }

    public DisposableObserver<ResponseResult<QuestionSubmit>> submitQuestion(QuestionSubmitReq req, ApiCallback<QuestionSubmit> callback) {
        req.sign();
        return Requests.send(service().questionSubmit(req), callback);
    }
}
