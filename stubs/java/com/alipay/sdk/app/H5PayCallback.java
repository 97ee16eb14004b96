/*
 * Stand-in for Alipay's com.alipay.sdk.app.H5PayCallback (com.alipay.sdk:alipaysdk-android, served
 * by no registry): told, on a background thread, how a payment intercepted by PayTask ended.
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {

    void onPayResult(H5PayResultModel result);
}
