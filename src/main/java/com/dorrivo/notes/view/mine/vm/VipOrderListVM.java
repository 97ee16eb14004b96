/*
 * Fetches one page of VIP orders filtered by a status string and posts the result to orderResult.
 * Nothing loads in onLoad, so a caller must invoke loadOrders for every page and filter change.
 * Each response, including a failure, replaces the previous value.
 */
package com.dorrivo.notes.view.mine.vm;

import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.VipOrderRes;

import androidx.lifecycle.MutableLiveData;

import app.account.VipOrderApi;

import app.core2.ApiCallback;

public class VipOrderListVM extends BaseViewModel<VipOrderApi> {
    public MutableLiveData<ResponseResult> orderResult = new MutableLiveData<>();

    /**
     * Not read anywhere in this class.
     */
    public final static String TYPE_KEY = "type";

    public final static String STATUS_ALL = "";
    /**
     * Status strings that can be passed as loadOrders' type argument.
     */
    public final static String STATUS_WAIT_PAY = "WAIT_PAY";
    public final static String STATUS_PAY_SUCCESS = "PAY_SUCCESS";
    public final static String STATUS_REFUNDED = "REFUNDED";

    @Override
    public void onLoad() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public VipOrderApi createApi() {
        return new VipOrderApi();
    }

    public void loadOrders(final int pageIndex, final int pageSize, final String type) {
        VipOrderListVM parent = this;
        // Page index and size are sent as decimal strings, e.g. page 2 with size 20 becomes "2"
        // and "20"; type is passed through unchanged.
        api.listVipOrders(Integer.toString(pageIndex), Integer.toString(pageSize), type, new ApiCallback<VipOrderRes>() {
            @Override
            public void onSuccess(ResponseResult<VipOrderRes> result) {
                parent.orderResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                ResponseResult<VipOrderRes> result = new ResponseResult<>();
                result.setCode(code);
                result.setMsg(msg);
                // Data is explicitly null on failure, so observers must check the code before
                // reading orders.
                result.setData(null);
                parent.orderResult.setValue(result);
            }
        });
    }
}
