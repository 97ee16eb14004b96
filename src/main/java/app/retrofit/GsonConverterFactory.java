/*
 * Retrofit converter factory backed by one Gson instance. Request parameters are serialized to
 * JSON bodies by GsonRequestBodyConverter, and every response body goes through
 * EncryptedResponseConverter, which may decrypt the payload before the typed adapter reads it.
 */
package app.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义处理加解密响应数据工厂
 */
public class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        // Fails at construction, so a null Gson never reaches the converters.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    public static GsonConverterFactory createDefault() {
        return new GsonConverterFactory(new Gson());
    }

    // 请求数据转换
    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NonNull Type type,
                                                                        @NonNull Annotation[] parameterAnnotations,
                                                                        @NonNull Annotation[] methodAnnotations,
                                                                        @NonNull Retrofit retrofit) {
        // The adapter is looked up per declared parameter type, so custom adapters registered on
        // gson apply.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    // 返回数据自定义转换
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type,
                                                            @NonNull Annotation[] annotations,
                                                            @NonNull Retrofit retrofit) {
        // The adapter for the declared return type is passed raw into EncryptedResponseConverter,
        // which reads it as a ResponseResult<T> adapter.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new EncryptedResponseConverter<>(adapter);
    }
}
