/*
 * Fields for a third-party bind; area_code defaults to 86 unless the caller overwrites it.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * Binds a WeChat or QQ user to the account of a phone number, proven by an SMS code.
 */
public class ThirdBindReq extends BaseReq {
    public String type;
    public String userinfo;
    public String area_code = "86";
    public String mobile;
    public String verifyCode;
}
