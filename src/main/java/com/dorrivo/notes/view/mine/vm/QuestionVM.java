/*
 * Loads question options on start and submits a question made of selected option ids, content and
 * contact. Each call posts its outcome to a LiveData: optionsResult holds a typed result and
 * submitResult an untyped one. Failures become results holding only the callback's code and
 * message, so a screen reads successes and failures through one observer.
 */
package com.dorrivo.notes.view.mine.vm;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.QuestionOption;
import net.evmedor.retrofit.bean.res.QuestionSubmit;

import androidx.lifecycle.MutableLiveData;

import app.account.QuestionApi;

import app.core2.ApiCallback;

public class QuestionVM extends BaseViewModel<QuestionApi> {
    public MutableLiveData<ResponseResult<QuestionOption>> optionsResult = new MutableLiveData<>();
    public MutableLiveData<ResponseResult> submitResult = new MutableLiveData<>();

    @Override
    public void onLoad() {
        loadOptions();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public QuestionApi createApi() {
        return new QuestionApi();
    }

    /**
     * Can be called again to retry; each call replaces optionsResult's value when its callback
     * arrives.
     */
    public void loadOptions() {
        QuestionVM parent = this;
        api.getQuestionOptions(new ApiCallback<QuestionOption>() {
            @Override
            public void onSuccess(ResponseResult<QuestionOption> result) {
                parent.optionsResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Data is never set on failure, so observers must check the code before using the
                // options.
                ResponseResult<QuestionOption> result = new ResponseResult<>();
                result.setCode(code);
                result.setMsg(msg);
                parent.optionsResult.setValue(result);
            }
        });
    }

    /**
     * ids, content and contact are passed on unchanged, with no checks here.
     */
    public void submitQuestion(List<String> ids, String content, String contact) {
        QuestionVM parent = this;
        api.submitQuestion(ids, content, contact, new ApiCallback<QuestionSubmit>() {
            @Override
            public void onSuccess(ResponseResult<QuestionSubmit> result) {
                parent.submitResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                ResponseResult result = new ResponseResult();
                result.setCode(code);
                result.setMsg(msg);
                parent.submitResult.setValue(result);
            }
        });
    }
}
