/*
 * OkHttp interceptor that records a request's URL, method, headers and body, and times the call.
 * It records the response body text when that is under 1,024,000 bytes, then returns the response
 * unchanged.
 */
package app.retrofit;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 自定义OkHttp拦截器
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * 把请求body转string字符串
     */
    public static String requestBodyToString(Request request) {
        // A missing body gives an empty string; a write failure gives the text error.
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            RequestBody body = copy.body();
            if (body != null) {
                body.writeTo(buffer);
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "error";
        }
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.info("retrofit request url:" + request.url());
        Logger.info("retrofit request method:" + request.method());
        Logger.info("retrofit request headers:" + request.headers());
        Logger.info("retrofit request body:" + requestBodyToString(request));
        // The end time is taken before the body is buffered, so the duration covers only the time
        // until proceed returns, not the full body download.
        long startTime = System.nanoTime();
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            Logger.info("retrofit request proceed exception:" + e.getMessage());
            // Rethrown after logging so callers still see the failure.
            throw e;
        }
        try {
            long endTime = System.nanoTime();
            Logger.info("retrofit request 耗时:" + TimeUnit.NANOSECONDS.toMillis((endTime - startTime)) + "ms");

            // 打印响应数据
            ResponseBody responseBody = response.body();
            if (null != responseBody) {
                BufferedSource source = responseBody.source();
                // Buffers the entire body into the source's buffer; this happens for every size,
                // since the size check comes after.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                long size = buffer.size();
                // 只打印小于1024000字节的响应
                if (size < 1024000) {
                    // clone reads a copy, so the body bytes stay in the source for the converter
                    // that reads them later.
                    Logger.info("retrofit request response:" + buffer.clone().readString(StandardCharsets.UTF_8));
                }
            }

        } catch (Exception e) {
            // Problems while logging the response are swallowed so they never fail the call.
            Logger.info("retrofit request response deal exception:" + e.getMessage());
        }
        return response;
    }
}
