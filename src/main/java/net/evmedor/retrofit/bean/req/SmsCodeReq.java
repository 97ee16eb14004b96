/*
 * Signed request with area code, event and mobile number fields.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class SmsCodeReq extends BaseReq {
    public String area_code;
    public String event;
    public String mobile;
}
