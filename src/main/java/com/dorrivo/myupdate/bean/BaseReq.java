/*
 * Request body whose signature covers the fields set when sign() runs. It must be called after
 * every field is assigned, because later changes are not reflected in sign.
 */
package com.dorrivo.myupdate.bean;

import signing.SignHelper;

/**
 * The request to the app-upgrade service (recommended apps): the app, its channel, the device and
 * whether answers in other languages are allowed, with a signature of those fields.
 */
public class BaseReq {
    public String appid;
    public String channel;
    public String drivercode;
    public int allowLanguage;
    public String sign;

    /**
     * Signs the fields set so far, as "k=v" pairs in key order joined with "&".
     */
    public void sign() {
        StringBuilder sb = new StringBuilder();
        // allowLanguage, an int, is always written first. Null string fields are left out, and the
        // rest follow in name order: appid "x" with everything else null gives
        // "allowLanguage=0&appid=x".
        sb.append("allowLanguage=").append(allowLanguage);
        if (appid != null) {
            sb.append("&appid=").append(appid);
        }
        if (channel != null) {
            sb.append("&channel=").append(channel);
        }
        if (drivercode != null) {
            sb.append("&drivercode=").append(drivercode);
        }
        sign = SignHelper.digest(sb.toString());
    }
}
