package app.retrofit;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 请求body拦截器，
 * 是看是否要添加Content-Length和Content-Type
 */
public class RequestBodyInterceptor implements Interceptor {

    /**
     * 获取请求体参数
     */
    public final Object[] readBody(RequestBody requestBody) {
        // Returns null only when writing the body fails; a null requestBody still yields an empty
        // string with the JSON media type. The whole body is read as text, so line breaks and
        // surrounding whitespace are kept.
        Object[] body = readRawBody(requestBody);
        if (body != null) {
            body[0] = new String((byte[]) body[0], StandardCharsets.UTF_8);
        }
        return body;
    }

    private Object[] readRawBody(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            MediaType contentType = null;
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                contentType = requestBody.contentType();
            }
            if (null == contentType) {
                contentType = MediaType.parse("application/json; charset=UTF-8");
            }
            return new Object[]{buffer.readByteArray(), contentType};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody bodyRequest = request.body();
        // Multipart bodies are left as they are; every other body, including a missing one, is
        // read and rebuilt from its bytes.
        if (!(bodyRequest instanceof MultipartBody)) {//Multiple files upload objects cannot be read
            Object[] objects = readRawBody(bodyRequest);
            if (null != objects) {
                bodyRequest = RequestBody.create(((MediaType) objects[1]), (byte[]) objects[0]);
            } else {
                bodyRequest = null;
            }
        }
        // Content-Length comes from the rebuilt body, so it matches the bytes actually sent.
        Request.Builder builder = request.newBuilder()
                .header("Content-Length", bodyRequest == null ? "0" : String.valueOf(bodyRequest.contentLength()));
        if (null != bodyRequest) {
            MediaType contentType = bodyRequest.contentType();
            if (null != contentType) {
                builder.header("Content-Type", contentType.toString());
            }
        }
        // Only POST gets the rebuilt body; for other methods the builder keeps the original body,
        // and only the headers change.
        if ("POST".equals(request.method())) {
            builder.method(request.method(), bodyRequest);
        }
        request = builder.build();
        return chain.proceed(request);
    }
}
