/*
 * Stand-in for JPush (JiGuang push SDK, cn.jiguang.sdk:jpush), which no registry serves. It
 * replaces cn.jpush.android.api.JPushInterface for app/notes/PushManager. Plain: it never reaches
 * JiGuang's servers, so push is never started or stopped and no registration id is ever assigned;
 * getRegistrationID answers "" as the SDK does before registering.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
