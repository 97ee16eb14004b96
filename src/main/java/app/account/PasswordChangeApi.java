/*
 * Submits a password change by passing the caller's header and ChangePasswordReq straight to
 * apiService and tracking the call in the inherited subscriptions.
 */
package app.account;

import base.BaseApi;
import app.core2.ApiCallback;

import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.req.ChangePasswordReq;
import net.evmedor.retrofit.bean.res.ChangePasswordSubmit;

public class PasswordChangeApi extends BaseApi {

    public PasswordChangeApi() {
    }

    public void changePassword(RequestHeader header, ChangePasswordReq sendPasswordReq, ApiCallback<ChangePasswordSubmit> apiCallback) {
        // The header is used as given, and no access token is added here.
        subscriptions.add(apiService.changePassword(header, sendPasswordReq, apiCallback));
    }
}
