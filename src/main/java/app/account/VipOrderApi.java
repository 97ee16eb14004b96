/*
 * Requests one page of the user's VIP orders, attaching the current access token and a signed
 * VipOrderListReq built from the paging and status arguments.
 */
package app.account;

import account.UserManager;
import base.BaseApi;
import app.core2.ApiCallback;

import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.req.VipOrderListReq;
import net.evmedor.retrofit.bean.res.VipOrderRes;

public class VipOrderApi extends BaseApi {

    public VipOrderApi() {
    }

    public void listVipOrders(String page, String pagesize, String order_status, ApiCallback<VipOrderRes> apiCallback) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        VipOrderListReq vipOrderListReq = new VipOrderListReq();
        // page, pagesize and order_status stay strings and are passed as given, with no parsing or
        // range checks here.
        vipOrderListReq.page = page;
        vipOrderListReq.pagesize = pagesize;
        vipOrderListReq.order_status = order_status;
        // signs the request after all parameters are set
        vipOrderListReq.sign();

        subscriptions.add(apiService.getVipOrders(requestHeader, vipOrderListReq, apiCallback));
    }
}
