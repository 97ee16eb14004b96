/*
 * Two public string fields, set by the caller before the request is sent.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * A login with a WeChat or QQ account: type names the platform, userinfo is that platform's user
 * info JSON.
 */
public class ThirdLoginReq extends BaseReq {
    public String type;
    public String userinfo;
}
