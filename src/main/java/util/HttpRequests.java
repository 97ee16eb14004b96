/*
 * Wraps the shared OkHttp client from HttpManager in asynchronous GET and POST calls that report
 * to a RequestCallback. Transport failures go to onNetworkError, non-2xx statuses go to
 * onUnknownError with the status code and message, and successful bodies go to onResponse as a
 * String. Because enqueue is used, every callback runs on an OkHttp background thread, not on the
 * main thread. postForm turns a map into a form body and reuses post, while buildQuery is an
 * independent instance helper.
 */
package util;

import android.text.TextUtils;

import app.config2.HttpManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import callback.RequestCallback;

public class HttpRequests {

    public static final String TAG = "e";

    public static <T> void get(String url, RequestCallback<T> callback) {
        Request request = new Request.Builder().url(url).build();
        HttpManager.getInstance().getClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onNetworkError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // isSuccessful means a 2xx status, and body().string() reads the whole
                        // body and closes it. The raw cast passes that String to onResponse
                        // whatever T is.
                        if (response.isSuccessful()) {
                            // 读取响应体
                            String result = response.body().string();
                            ((RequestCallback) callback).onResponse(result);
                            
                        } else {
                            // message() is the HTTP reason phrase and can be empty, for example on
                            // HTTP/2 responses.
                            callback.onUnknownError(response.code(), response.message());
                        }
                    }
                });
    }


    public static void postForm(String uri, HashMap<String, String> params, RequestCallback<String> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Fields are added in the map's iteration order, which HashMap does not define.
        for (Map.Entry<String, String> en : params.entrySet()) {
            formBuilder.add(en.getKey(), en.getValue());
        }

        post(uri, formBuilder.build(), callback);
    }

    public static void post(String uri, RequestBody body, RequestCallback<String> callback) {
        HttpManager.getInstance().getClient().newCall(new Request.Builder().url(uri)
                .post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onNetworkError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            // Any exception thrown by the caller's onResponse is swallowed here,
                            // so it reaches neither OkHttp nor any other callback method.
                            try {
                                callback.onResponse(result);
                            } catch (Exception e) {
                                // 忽略回调中的异常
                            }
                        } else {
                            callback.onUnknownError(response.code(), response.message());
                        }
                    }
                });
    }

    public final String buildQuery(Map<String, String> args) {
        // A null or empty map gives "". Otherwise the result starts with "?" and puts "&" before
        // every pair, so {a=1} gives "?&a=1".
        if (args != null && args.size() > 0) {
            StringBuffer query = new StringBuffer("?");
            for (String key : args.keySet()) {
                // Pairs with an empty key or value are skipped. Keys and values are appended
                // without URL encoding.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(args.get(key))) {
                    query.append("&");
                    query.append(key);
                    query.append("=");
                    query.append(args.get(key));
                }
            }
            return query.toString();
        }
        return "";
    }
}
