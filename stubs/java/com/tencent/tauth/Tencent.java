/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (com.tencent.tauth:qqopensdk, served by no
 * registry; it signs the user in through the QQ app or QQ's web page). This one signs no one in: a
 * login ends as cancelled by the user, and isQQInstalled tells whether the QQ app is on the device.
 * For the app's QQ login and bind helpers.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private Tencent() {
    }

    /**
     * Ignores appId, which the SDK's createInstance ties the instance to.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts no sign-in: the listener is told, on the main thread, that the user cancelled it. Answers -1. */
    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
        return -1;
    }

    /** No sign-in page is ever opened, so no activity result is the SDK's: answers false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** There is no session to end. */
    public void logout(Context context) {
    }
}
