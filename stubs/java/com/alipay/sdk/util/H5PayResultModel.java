/*
 * Stand-in for Alipay's com.alipay.sdk.util.H5PayResultModel (com.alipay.sdk:alipaysdk-android,
 * served by no registry): the outcome of a payment intercepted in a web page.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private final String returnUrl;

    public H5PayResultModel(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /** The page to open after the payment: the merchant's return_url when paid, "" otherwise. */
    public String getReturnUrl() {
        return returnUrl;
    }
}
