/*
 * Loads account-cancellation reason options on start and uploads a file on request. Each outcome
 * is posted to its own typed LiveData, and failures become results with only code and message set.
 */
package com.dorrivo.notes.view.mine.vm;

import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.FileUploadRes;
import net.evmedor.retrofit.bean.res.UnRegisterReasonOption;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountCancelReasonApi;

import app.core2.ApiCallback;

public class UnregisterReasonVM extends BaseViewModel<AccountCancelReasonApi> {
    /**
     * Holds the typed reason options on success, or a result with only code and message on
     * failure.
     */
    public MutableLiveData<ResponseResult<UnRegisterReasonOption>> reasonsResult = new MutableLiveData<>();
    /**
     * Each upload replaces the previous value, so observers see only the latest outcome.
     */
    public MutableLiveData<ResponseResult<FileUploadRes>> uploadResult = new MutableLiveData<ResponseResult<FileUploadRes>>();

    @Override
    public void onLoad() {
        loadReasons();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public AccountCancelReasonApi createApi() {
        return new AccountCancelReasonApi();
    }

    /**
     * Can be called again to retry; a repeat call while a request is in flight is not blocked.
     */
    public void loadReasons() {
        UnregisterReasonVM parent = this;
        api.getUnRegisterReasons(new ApiCallback<UnRegisterReasonOption>() {
            @Override
            public void onSuccess(ResponseResult<UnRegisterReasonOption> result) {
                parent.reasonsResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Data is never set, so observers must check the code before reading reasons.
                ResponseResult<UnRegisterReasonOption> result = new ResponseResult<>();
                result.setCode(code);
                result.setMsg(msg);
                parent.reasonsResult.setValue(result);
            }
        });

    }

    /**
     * Unlike PersonalInfoVM, the uploaded file is not deleted afterwards.
     */
    public void uploadFile(String filePath) {
        UnregisterReasonVM parent = this;
        api.uploadFile(filePath, new ApiCallback<FileUploadRes>() {
            @Override
            public void onSuccess(ResponseResult<FileUploadRes> result) {
                // The file at filePath is left in place after a successful upload.
                parent.uploadResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Keeps the FileUploadRes type so the failure matches the LiveData's declared
                // type.
                ResponseResult<FileUploadRes> result = new ResponseResult<>();
                result.setCode(code);
                result.setMsg(msg);
                parent.uploadResult.setValue(result);
            }
        });
    }
}
