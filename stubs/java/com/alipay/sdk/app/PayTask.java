/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (com.alipay.sdk:alipaysdk-android, served by no
 * registry; it hands an order to the Alipay app or cashier). This one takes no payment: an
 * intercepted Alipay H5 pay page (the cashier, mclient.alipay.com, or a pay gateway, wappaygw.alipay.com,
 * mapi.alipay.com/gateway.do, openapi.alipay.com/gateway.do) always ends unpaid, as if the user had
 * cancelled (no return page). Only a test may make the next payments succeed, with
 * setPaidForTest; a paid result returns the order's return_url. Other pages are not intercepted.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PayTask {

    private static final List<String> PAY_HOSTS = Arrays.asList(
            "mclient.alipay.com", "wappaygw.alipay.com", "mapi.alipay.com", "openapi.alipay.com");

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    @VisibleForTesting
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Intercepts an Alipay H5 pay page: answers true and tells the callback, on a background thread,
     * how the payment ended. Any other url answers false and the page is the caller's to load.
     */
    public synchronized boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || uri.getHost() == null || !PAY_HOSTS.contains(uri.getHost().toLowerCase(Locale.ROOT))) {
            return false;
        }
        boolean paid = paidForTest;
        String returnUrl = paid && uri.getQueryParameter("return_url") != null ? uri.getQueryParameter("return_url") : "";
        H5PayResultModel result = new H5PayResultModel(returnUrl);
        new Thread(() -> callback.onPayResult(result), "alipay-h5pay").start();
        return true;
    }
}
