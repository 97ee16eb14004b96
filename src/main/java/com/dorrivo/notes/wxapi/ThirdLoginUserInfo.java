/*
 * Holds the result of a third-party login as a platform constant plus the raw user-info string,
 * and maps that constant to a type label.
 */
package com.dorrivo.notes.wxapi;

import java.io.Serializable;

public class ThirdLoginUserInfo implements Serializable {
    private int platform;
    private String userInfo;

    public static final int PLATFORM_WECHAT = 0;
    public static final int PLATFORM_QQ = 1;

    public int getPlatform() {
        return platform;
    }

    /**
     * Any platform value other than PLATFORM_WECHAT yields "qq", not only PLATFORM_QQ.
     */
    public String getType() {
        return platform == PLATFORM_WECHAT ? "wechat" : "qq";
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
