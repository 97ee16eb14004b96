/*
 * Stand-in for Alipay's com.alipay.sdk.util.H5PayResultModel (com.alipay.sdk:alipaysdk-android,
 * served by no registry): the outcome of a payment intercepted in a web page.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private final String resultCode;
    private final String returnUrl;

    public H5PayResultModel(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl;
    }

    /** Alipay's result status: "9000" paid, "6001" cancelled by the user (not paid). */
    public String getResultCode() {
        return resultCode;
    }

    /** The page to open after the payment: the merchant's return_url when paid, "" otherwise. */
    public String getReturnUrl() {
        return returnUrl;
    }
}
