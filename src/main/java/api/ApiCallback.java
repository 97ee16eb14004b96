/*
 * Subclasses must implement onSuccess. Every other hook is an empty default, except onFailure,
 * which logs the code and message.
 */
package api;

import app.network.AppConfig;
import app.retrofit.Logger;

import net.evmedor.retrofit.bean.base.ResponseResult;

/**
 * Callback of one api/v1 request. The result's code decides: 1 goes to onSuccess, any other code
 * to onFailure(code, msg). onFinish and onComplete follow a result or an error; onCancel ends a
 * request that completed without any result.
 */
public abstract class ApiCallback<T> {

    public void onStart() {
    }

    public void handleResult(ResponseResult<T> result) {
        // AppConfig.isEnabledFlag judges the result code, so changing what counts as success
        // happens there.
        if (AppConfig.isEnabledFlag(result.getCode())) {
            onSuccess(result);
        } else {
            onResultError(result);
        }
    }

    public abstract void onSuccess(ResponseResult<T> result);

    /**
     * Override to see the whole failed result; the default passes on only the code and message.
     */
    public void onResultError(ResponseResult<T> result) {
        onFailure(result.getCode(), result.getMsg());
    }

    public void onFailure(int code, String msg) {
        Logger.error("retrofit request failure code:" + code + " msg:" + msg);
    }

    public void onCancel() {
    }

    public void onFinish() {
    }

    public void onComplete() {
    }
}
