/*
 * Signed password login request with area code, mobile number and password.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class LoginReq extends BaseReq {
    public String area_code;
    public String mobile;
    public String password;
}
