/*
 * Adapts a Retrofit observable to the app's callbacks. send serves calls whose answer is a
 * ResponseResult and reports through ApiCallback; receive serves raw ResponseBody calls and
 * reports through BaseCallback. Both call onStart on the caller's thread, subscribe on the io
 * scheduler and deliver on the main thread. After an answer or an error, both end with onFinish
 * and then onComplete.
 */
package api;

import app.retrofit.Logger;

import callback.BaseCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.retrofit.bean.base.ResponseResult;

import okhttp3.ResponseBody;

/**
 * Runs a request on the io scheduler and hands its outcome to the callback on the main thread.
 */
final class Requests {

    private Requests() {
    }

    static <T> DisposableObserver<ResponseResult<T>> send(Observable<ResponseResult<T>> observable, ApiCallback<T> callback) {
        DisposableObserver<ResponseResult<T>> observer = new DisposableObserver<ResponseResult<T>>() {
            // Set by onNext, so the stream's completion can tell a delivered answer from an empty
            // stream.
            boolean received;

            @Override
            public void onNext(ResponseResult<T> result) {
                received = true;
                // An exception from the callback is logged and not passed on. onFinish and
                // onComplete still run, and the stream is not failed.
                try {
                    callback.handleResult(result);
                } catch (Exception e) {
                    Logger.errorWithThrowable(e, "retrofit request callback error");
                } finally {
                    callback.onFinish();
                    callback.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A transport or parse failure has no server code, so 0 is passed along with
                    // the throwable's message, which may be null.
                    callback.onFailure(0, e.getMessage());
                } finally {
                    callback.onFinish();
                    callback.onComplete();
                }
            }

            @Override
            public void onComplete() {
                // Runs only when the stream ends without an answer. On this path onFinish and
                // onComplete are not called.
                if (!received) {
                    callback.onCancel();
                }
            }
        };
        callback.onStart();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Disposing the returned observer stops any further callbacks.
        return observer;
    }

    static DisposableObserver<ResponseBody> receive(Observable<ResponseBody> observable, BaseCallback callback) {
        DisposableObserver<ResponseBody> observer = new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    callback.onResponse(body);
                } finally {
                    callback.onFinish();
                    callback.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // String.valueOf turns a null message into the text "null". Unlike send, an
                    // exception thrown by onResponse is not caught here; only the finally calls
                    // run.
                    callback.onFailure(String.valueOf(e.getMessage()));
                } finally {
                    callback.onFinish();
                    callback.onComplete();
                }
            }

            @Override
            public void onComplete() {
            }
        };
        callback.onStart();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return observer;
    }
}
