/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.UiError (com.tencent.tauth:qqopensdk, served by no
 * registry): why a QQ sign-in failed. The stand-in's Tencent never fails one, so only the type is
 * given, for IUiListener.onError.
 */
package com.tencent.tauth;

public class UiError {

    /**
     * SDK also has errorCode, errorDetail.
     */
    public String errorMessage;
}
