/*
 * Loads the feedback question options and submits a feedback entry. Each method builds its request
 * object here and passes it with the callback to apiService.
 */
package app.account;

import base.BaseApi;
import app.core2.ApiCallback;

import java.util.List;

import net.evmedor.retrofit.bean.req.QuestionOptionReq;
import net.evmedor.retrofit.bean.req.QuestionSubmitReq;
import net.evmedor.retrofit.bean.res.QuestionOption;
import net.evmedor.retrofit.bean.res.QuestionSubmit;

public class QuestionApi extends BaseApi {

    public QuestionApi() {
    }

    public void getQuestionOptions(ApiCallback<QuestionOption> apiCallback) {
        // Needs no input, because a fresh QuestionOptionReq is created on each call.
        subscriptions.add(apiService.getQuestionOptions(new QuestionOptionReq(), apiCallback));
    }

    public void submitQuestion(List<String> questionOptions, String message, String contact, ApiCallback<QuestionSubmit> apiCallback) {
        QuestionSubmitReq questionSubmitReq = new QuestionSubmitReq();
        questionSubmitReq.option = questionOptions;
        // The message argument is sent as the request's suggest field.
        questionSubmitReq.suggest = message;
        questionSubmitReq.contact = contact;

        subscriptions.add(apiService.submitQuestion(questionSubmitReq, apiCallback));
    }
}
