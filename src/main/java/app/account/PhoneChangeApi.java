/*
 * Binds or changes the account phone number. Both methods forward the caller's header and
 * ChangePhoneReq to apiService and differ only in endpoint and result type.
 */
package app.account;

import base.BaseApi;
import app.core2.ApiCallback;

import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.req.ChangePhoneReq;
import net.evmedor.retrofit.bean.res.BindPhoneSubmit;
import net.evmedor.retrofit.bean.res.ChangePhoneSubmit;

public class PhoneChangeApi extends BaseApi {

    public PhoneChangeApi() {
    }

    // 绑定手机号
    public void bindPhone(RequestHeader header, ChangePhoneReq sendPhoneReq, ApiCallback<BindPhoneSubmit> apiCallback) {
        // This goes through apiService.changePhone, not confirmChangePhone, and yields a
        // BindPhoneSubmit.
        subscriptions.add(apiService.changePhone(header, sendPhoneReq, apiCallback));
    }

    // 改变手机号
    public void changePhone(RequestHeader header, ChangePhoneReq sendPhoneReq, ApiCallback<ChangePhoneSubmit> apiCallback) {
        subscriptions.add(apiService.confirmChangePhone(header, sendPhoneReq, apiCallback));
    }
}
