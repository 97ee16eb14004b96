/*
 * Collects headers as a plain map; putAccessToken adds the token only when present.
 */
package net.evmedor.retrofit.bean.base;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * The per-user headers sent with a request (@HeaderMap).
 */
public class RequestHeader extends HashMap<String, String> {
    public static final String ACCESS_TOKEN = "access-token";

    /**
     * A guest has no token, and no header is sent for it.
     */
    public void putAccessToken(String accessToken) {
        // A null or empty token leaves any earlier token entry in place.
        if (!TextUtils.isEmpty(accessToken)) {
            put(ACCESS_TOKEN, accessToken);
        }
    }
}
