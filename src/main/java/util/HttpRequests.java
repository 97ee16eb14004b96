package util;

import android.text.TextUtils;

import app.config2.HttpManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import http.Call;
import http.Callback;
import http.FormBody;
import http.Request;
import http.RequestBodies;
import http.Response;
import callback.RequestCallback;

public class HttpRequests {

    public static final String TAG = "e";

    public static <T> void get(String url, RequestCallback<T> callback) {
        Request request = new Request.Builder().q(url).b();
        HttpManager.getInstance().getClient().a(request)
                .E(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onNetworkError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.E()) {
                            // 读取响应体
                            String result = response.a().string();
                            
                        } else {
                            callback.onUnknownError(response.e(), response.G());
                        }
                    }
                });
    }


    public static void postForm(String uri, HashMap<String, String> params, RequestCallback<String> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> en : params.entrySet()) {
            formBuilder.a(en.getKey(), en.getValue());
        }

        post(uri, formBuilder.c(), callback);
    }

    public static void post(String uri, RequestBodies body, RequestCallback<String> callback) {
        HttpManager.getInstance().getClient().a(new Request.Builder().q(uri)
                .l(body).b())
                .E(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onNetworkError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.E()) {
                            String result = response.a().string();
                            try {
                                callback.onResponse(result);
                            } catch (Exception e) {
                                // 忽略回调中的异常
                            }
                        } else {
                            callback.onUnknownError(response.e(), response.G());
                        }
                    }
                });
    }

    public final String buildQuery(Map<String, String> args) {
        if (args != null && args.size() > 0) {
            StringBuffer query = new StringBuffer("?");
            for (String key : args.keySet()) {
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
