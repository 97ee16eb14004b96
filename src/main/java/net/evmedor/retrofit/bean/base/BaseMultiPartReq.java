/*
 * Builds a multipart request whose text fields are both sent as text/plain parts and recorded for
 * signing, while file parts are only sent. The constructor seeds the shared client fields through
 * put, and callers then add their own fields and files. sign() then digests the recorded fields
 * and adds the result as one more field. getRequestBodyMap hands the finished parts to the caller.
 */
package net.evmedor.retrofit.bean.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.network.AppConfig;

import app.retrofit.CacheManager;
import app.retrofit.Logger;

import signing.SignHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseMultiPartReq {

    /**
     * Parts keyed by field name, or by the composite file key; a repeated key replaces the earlier
     * part.
     */
    private Map<String, RequestBody> mRequestBodyMap;
    /**
     * Only text fields go here, so file content never enters the signature.
     */
    protected Map<String, Object> mSignMap;

    public BaseMultiPartReq() {
        mRequestBodyMap = new HashMap<>();
        mSignMap = new HashMap<>();
        put("timestamp", String.valueOf(System.currentTimeMillis()));
        put("echostr", UUID.randomUUID().toString().toLowerCase().replace("-", ""));
        put("driver_code", CacheManager.getInstance().getCache().get("AndroidId"));
        put("app_version", AppConfig.VERSION_NAME);
        put("platform", "android");
        put("appid", AppConfig.CLIENT_ID);
        put("channel", AppConfig.CHANNEL);
    }


    private static RequestBody parseByteRequestBody(String mediaTypeStr, byte[] file) {
        return RequestBody.create(MediaType.parse(mediaTypeStr), file);
    }

    private static RequestBody parseByteRequestBody(byte[] file) {
        return parseByteRequestBody("binary/octet-stream", file);
    }

    // Embeds the file name into the multipart part name
    private static String parseFileMapKey(String key, String fileName) {
        try {
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            /* Ignore */
        }
        // Example: key "file" and name "a b.png" give file"; filename="a+b.png, which adds a
        // filename attribute to the part header once it is placed inside name="..." quotes. If
        // encoding fails, the unencoded name is used.
        return key + "\"; filename=\"" + fileName;
    }

    private String parseFileMapKey(String fileName) {
        return parseFileMapKey("file", fileName);
    }

    private static RequestBody parseRequestBody(String para) {
        return RequestBody.create(MediaType.parse("text/plain"), para);
    }

    public void putFileBytes(String key, String fileName, String mediaTypeStr, byte[] bytes) {
        mRequestBodyMap.put(parseFileMapKey(key, fileName), parseByteRequestBody(mediaTypeStr, bytes));
    }

    public void putFileBytes(String key, String fileName, byte[] bytes) {
        mRequestBodyMap.put(parseFileMapKey(key, fileName), parseByteRequestBody(bytes));
    }

    public void putFileBytes(String fileName, byte[] bytes) {
        mRequestBodyMap.put(parseFileMapKey(fileName), parseByteRequestBody(bytes));
    }

    public void put(String key, Object value) {
        mSignMap.put(key, value);
        // A null value is sent as the text "null" and is appended the same way when signing.
        mRequestBodyMap.put(key, parseRequestBody(String.valueOf(value)));
    }

    public Map<String, RequestBody> getRequestBodyMap() {
        return mRequestBodyMap;
    }

    public void sign() {
        // Call this after every put: later fields are not covered, and a second call would find
        // the earlier sign entry among the keys.
        String keys[] = SignHelper.sortKeys(mSignMap.keySet().toArray(new String[0]));
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append("=").append(mSignMap.get(key)).append("&");
        }
        sb.append("key=SIGN_KEY_PLACEHOLDER");
        String signature = sb.toString();
        String sign = SignHelper.digest(signature);
        Logger.info("retrofit request sign:" + sign);
        put("sign", sign);
    }

}
