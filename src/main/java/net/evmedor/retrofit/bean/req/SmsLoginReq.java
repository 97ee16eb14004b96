/*
 * Signed login request using a mobile number, area code and verification code.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class SmsLoginReq extends BaseReq {
    public String area_code;
    public String mobile;
    public String verifyCode;
}
