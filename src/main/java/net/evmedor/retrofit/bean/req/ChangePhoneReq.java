/*
 * Signed phone-change request; area_code starts as "86" and is sent as is unless reassigned.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class ChangePhoneReq extends BaseReq {
    public String area_code = "86";
    public String mobile;
    public String password;
    public String verifyCode;
}
