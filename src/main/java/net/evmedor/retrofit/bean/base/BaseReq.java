/*
 * Base for signed request beans whose public fields carry the data; the constructor fills the
 * shared client fields, and sign() sets sign from a digest of the object's flattened fields.
 */
package net.evmedor.retrofit.bean.base;

import java.util.LinkedHashMap;
import java.util.UUID;

import app.network.AppConfig;

import app.retrofit.CacheManager;
import app.retrofit.Logger;
import app.retrofit.ObjectFlattener;

import signing.SignHelper;

public abstract class BaseReq {
    public String sign;
    public String driver_code;
    public String echostr;
    public long timestamp;
    public String platform;
    public String app_version;
    public String appid;
    public String channel;

    public BaseReq() {
        timestamp = System.currentTimeMillis();
        echostr = UUID.randomUUID().toString().toLowerCase().replace("-", "");
        // The cached value is cast, so a non-String entry throws ClassCastException here.
        driver_code = (String) CacheManager.getInstance().getCache().get("AndroidId");
        platform = "android";
        appid = AppConfig.CLIENT_ID;
        channel = AppConfig.CHANNEL;
        app_version = AppConfig.VERSION_NAME;
    }

    public void sign() {
        ObjectFlattener f = new ObjectFlattener();
        LinkedHashMap<String, Object> map = f.flatten(this);
        // Dropping sign keeps an earlier signature out of the string, so signing again gives the
        // same input.
        map.remove("sign");
        // Keys follow the flattener's order; unlike in the multipart request, they are not sorted
        // here.
        String keys[] = map.keySet().toArray(new String[0]);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append("=").append(map.get(key)).append("&");
        }
        sb.append("key=SIGN_KEY_PLACEHOLDER");
        String signature = sb.toString();
        sign = SignHelper.digest(signature);
        Logger.info("retrofit request sign:" + sign);
    }
}
