/*
 * Connects Retrofit observables to app callbacks. onStart runs on the calling thread before
 * subscription, the request runs on the io scheduler, and results are delivered on the Android
 * main thread. subscribe maps each ResponseResult to onSuccess or onResultError by its code, calls
 * onFinish after every result or error, and calls onCancel when the stream completes with no
 * result. downloadFile does the same for raw bodies through onResponse. Every callback call is
 * wrapped so a callback exception never reaches RxJava.
 */
package app.retrofit;

import app.core2.ApiCallback;
import callback.BaseCallback;
import app.network.AppConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import net.evmedor.retrofit.bean.base.ResponseResult;

import okhttp3.ResponseBody;

public class RequestUtils {


    public static <T> DisposableObserver<ResponseResult<T>> subscribe(Observable<ResponseResult<T>> observable, int retryCount, ApiCallback<T> callback) {
        DisposableObserver<ResponseResult<T>> disposable = new DisposableObserver<ResponseResult<T>>() {
            // 是否接收到了响应，用于 onComplete()中是否回调 onCancel()
            public boolean received = false;

            @Override
            public void onNext(ResponseResult<T> ret) {
                try {
                    received = true;
                    // A converter failure arrives here as a code -1 result from
                    // EncryptedResponseConverter, so it goes through this check rather than
                    // onError.
                    if (AppConfig.isEnabledFlag(ret.getCode())) {
                        callback.onSuccess(ret);
                    } else {
                        callback.onResultError(ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If onSuccess throws, onResultError is called with the same result, and
                    // onFinish still runs.
                    try {
                        callback.onResultError(ret);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } finally {
                    try {
                        callback.onFinish();
                    } catch (Exception e) {
                    }

                }

            }

            @Override
            public void onComplete() {
                try {
                    // Completion without any onNext means no result arrived; onFinish is not
                    // called on this path.
                    if (!received) {
                        callback.onCancel();
                    }
                    received = false;
                } catch (Exception e) {

                }

            }


            @Override
            public void onError(Throwable e) {
                try {
                    // The error code is always 0, and the message comes from the throwable, so it
                    // can be null.
                    callback.onFailure(0, e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        callback.onFinish();
                    } catch (Exception ex) {
                    }
                }
            }
        };

        try {
            // Runs before subscribing, so onStart precedes every other callback; its exceptions
            // are ignored.
            callback.onStart();
        } catch (Exception e) {

        }

        // retry resubscribes after each error, so retryCount 2 allows up to three attempts and
        // only the last error reaches onError.
        observable.retry(retryCount)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable);
        return disposable;
    }


    /**
     * A single attempt with no retry.
     */
    public static <T> DisposableObserver<ResponseResult<T>> subscribeFromStart(Observable<ResponseResult<T>> observable, ApiCallback<T> callback) {
        return subscribe(observable, 0, callback);
    }

    /**
     * 文件下载
     */
    public static DisposableObserver<ResponseBody> downloadFile(Observable<ResponseBody> observable, BaseCallback callback) {
        try {
            callback.onStart();
        } catch (Exception e) {
        }
        // retry(0L) adds no resubscription, so the first error goes to onFailure.
        return observable.retry(0L)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // onFinish follows onResponse even if it throws; completion adds no
                            // callback on this path.
                            callback.onResponse(responseBody);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                callback.onFinish();
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onFailure(e.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            try {
                                callback.onFinish();
                            } catch (Exception exception) {
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
