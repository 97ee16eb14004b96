/*
 * Serializes a request parameter to UTF-8 JSON with the type's Gson adapter and wraps the bytes as
 * an application/json request body.
 */
package app.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

/**
 * 参数对象转 JSON
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(@NonNull T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), CHARSET_UTF8);
        // newJsonWriter applies the Gson instance's writer settings, such as pretty printing or
        // null serialization.
        JsonWriter writer = gson.newJsonWriter(outputStreamWriter);
        adapter.write(writer, value);
        // Closing flushes the buffering OutputStreamWriter into buffer; reading before this could
        // miss trailing characters.
        writer.close();
        // readByteString drains buffer, so the body holds a fixed byte snapshot with a known
        // length.
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
        return requestBody;
    }
}
