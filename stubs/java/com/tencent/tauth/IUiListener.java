/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (com.tencent.tauth:qqopensdk, served
 * by no registry): told how a QQ sign-in ended.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
