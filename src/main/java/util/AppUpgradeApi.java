/*
 * Posts a JSON request body for soft recommendations to one of two base URLs and passes only a
 * successful response body to the caller's ResponseCallback. The error and request hooks are
 * empty, so network errors and HTTP error statuses never reach the caller.
 */
package util;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import callback.RequestCallback;
import callback.ResponseCallback;

public class AppUpgradeApi {
    public static final String TAG = "a";

    public static final String BASE_URL_HTTPS = "https://appupgrade.example/api/v1";
    public static final String BASE_URL_HTTP = "http://appupgradecs.example/api/v1";

    public static void requestSoftRecommends(String requestJson, ResponseCallback<String> callback, boolean useProxy) {
        // useProxy true selects BASE_URL_HTTPS and false selects BASE_URL_HTTP; both append the
        // same path.
        String url = useProxy? BASE_URL_HTTPS + "/soft/recommends" : BASE_URL_HTTP + "/soft/recommends";

        HttpRequests.post(url, RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), requestJson),
                new RequestCallback<String>() {
                    @Override
                    public void onUnknownError(int code, String error) {
                    }

                    @Override
                    public void onNetworkError(String error) {
                    }

                    @Override
                    public void onResponseError(int code, String error) {
                    }

                    @Override
                    public void request() {
                    }

                    @Override
                    public void onResponse(String data) {
                        // A null callback is allowed; the response is then dropped.
                        if (callback != null) {
                            callback.onResponse(data);
                        }
                    }
                });
    }

}
