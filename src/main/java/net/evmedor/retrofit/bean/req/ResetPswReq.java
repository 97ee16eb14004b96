/*
 * Signed password reset request with area code, mobile, captcha and the new password.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class ResetPswReq extends BaseReq {
    public String area_code;
    public String captcha;
    public String mobile;
    public String newpassword;
}
