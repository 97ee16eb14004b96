/*
 * Turns a response body into a ResponseResult<T>. The JSON is first parsed loosely as
 * ResponseResult<Object>. When its encry flag is 1, the data part is decrypted and the whole
 * result is re-serialized before the Gson adapter builds the typed result. A caught exception or a
 * null result leaves a fallback result with code -1, so callers get neither null nor an exception.
 */
package app.retrofit;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import androidx.annotation.NonNull;

import app.crypto.Decryptor;

import net.evmedor.retrofit.bean.base.ResponseResult;

import okhttp3.ResponseBody;

import retrofit2.Converter;

// 返回数据自定义转换
public class EncryptedResponseConverter<T> implements Converter<ResponseBody, ResponseResult<T>> {
    /**
     * Adapter for the full ResponseResult<T> type, supplied by GsonConverterFactory.
     */
    public final TypeAdapter<ResponseResult<T>> adapter;

    public EncryptedResponseConverter(TypeAdapter<ResponseResult<T>> adapter) {
        this.adapter = adapter;
    }

    @Override
    public ResponseResult<T> convert(@NonNull ResponseBody value) {
        ResponseResult<T> result = null;
        try {
            //1.获取返回的json sring
            String json = value.string();
            //2.收到服务端响应后，encry=1 表示服务端返回的是加密后的数据
            ResponseResult<Object> responseResult = JsonUtils.fromJsonType(json, new TypeToken<ResponseResult<Object>>() {
            }.getType());
            if (responseResult != null) {
                // For encry 1, data is turned back into JSON text for Decryptor (a null data
                // becomes the literal null), and its output replaces data.
                if (responseResult.getEncry() == 1) {
                    //3.数据解密
                    responseResult.setData(Decryptor.decrypt(JsonUtils.toJson(responseResult.getData())));
                    //4.获取最终的完成的json string
                    String realJson = JsonUtils.toJson(responseResult);
                    //5.将json string通过adapter转换为最终的ResponseResult<T>对象
                    if (null != realJson) {
                        result = adapter.fromJson(realJson);
                    }
                } else {//如果服务端返回的是没有加密的数据，直接使用
                    //5.将json string通过adapter转换为最终的ResponseResult<T>对象
                    result = adapter.fromJson(json);
                }
            }
        } catch (Exception e) {
            Logger.error("retrofit request convert error:" + e.getMessage());
        } finally {
            // The body is closed whether or not parsing succeeded.
            value.close();
        }

        // Null here means the JSON did not parse, an exception was caught, or re-serialization
        // returned null.
        if (result == null) {
            result = new ResponseResult<>();
            result.setCode(-1);
            result.setMsg("数据异常");
        }
        return result;
    }

}
