/*
 * Supplies one shared OkHttpClient with 15-second connect, read and write timeouts, through an
 * HttpManager that is created lazily and kept in a static field.
 */
package app.config2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpManager {

    public static final String TAG = "d";
    public static final int SENTINEL_CODE = 666;

    public OkHttpClient client;
    public static HttpManager instance;
    public HttpManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS);
        client = builder.build();
    }


    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                // The second null check, inside the lock, stops two threads that both passed the
                // first check from each building a client.
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
