/*
 * Submits an account unregistration by passing the caller's header and request to apiService and
 * adding the returned handle to the inherited subscriptions.
 */
package app.account;

import base.BaseApi;
import app.core2.ApiCallback;

import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.req.UnRegisterSubmitReq;
import net.evmedor.retrofit.bean.res.UnRegisterSubmit;

public class AccountCancelApi extends BaseApi {

    /**
     * The result reaches the caller through apiCallback, not as a return value.
     */
    public void submitUnRegister(RequestHeader header, UnRegisterSubmitReq unRegisterSubmitReq, ApiCallback<UnRegisterSubmit> apiCallback) {
        subscriptions.add(apiService.submitUnregister(header, unRegisterSubmitReq, apiCallback));
    }
}
