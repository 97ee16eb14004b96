/*
 * Watches each image request passing through the OkHttp chain and logs failures and non-success
 * codes with the url, changing neither.
 */
package imageloader;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.ui2.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sits in Glide's OkHttp client: an image request that fails, or comes back without success, is
 * logged with its url; the response itself goes on to Glide unchanged.
 */
public class ImageInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Logger.warn(e, "image request failed: %s", request.url());
            // Rethrown after logging, so the caller still sees the same failure.
            throw e;
        }
        // Non-success codes are only logged; the response is neither closed nor replaced, so the
        // caller still handles the error.
        if (!response.isSuccessful()) {
            Logger.warn("image request answered %d: %s", response.code(), request.url());
        }
        return response;
    }
}
