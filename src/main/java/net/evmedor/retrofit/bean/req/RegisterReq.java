/*
 * Signed registration request with area code, mobile, password, its confirmation and a
 * verification code.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class RegisterReq extends BaseReq {
    public String area_code;
    public String confirm_password;
    public String mobile;
    public String password;
    public String verifyCode;
}
