/*
 * Opens and closes the one-pixel OnepxActivity in response to screen power events.
 * registerScreenReceivers registers one shared receiver instance for both screen-off and
 * screen-on. On screen-off, onReceive starts OnepxActivity. On screen-on, it broadcasts
 * FINISH_ACTIVITY_ACTION, and the activity's own receiver answers that by finishing.
 * unregisterScreenReceivers expects the instance that register created on the same context.
 */
package com.dorrivo.notes.view.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class OnepxReceiver extends BroadcastReceiver {

    /**
     * Shared receiver, created lazily by registerScreenReceivers and used again by
     * unregisterScreenReceivers, so both calls refer to the same object.
     */
    public static OnepxReceiver instance;


    //关闭一像素页面的广播
    public static final String FINISH_ACTIVITY_ACTION = "finish activity";

    /**
     * 注册屏幕广播接收者
     */
    public static void registerScreenReceivers(Context context) {
        if (instance == null) {
            instance = new OnepxReceiver();
        }
        // Each action gets its own IntentFilter registration on the same instance; from Android 13
        // the exported-flag overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
            context.registerReceiver(instance,
                    new IntentFilter(Intent.ACTION_SCREEN_OFF), Context.RECEIVER_EXPORTED);
            context.registerReceiver(instance,
                    new IntentFilter(Intent.ACTION_SCREEN_ON), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(instance, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            context.registerReceiver(instance, new IntentFilter(Intent.ACTION_SCREEN_ON));
        }

    }


    /**
     * 取消屏幕广播接收者
     */
    public static void unregisterScreenReceivers(Context context) {
        // A single unregisterReceiver call removes every filter registered for instance, so it
        // covers both the screen-off and the screen-on registration.
        context.unregisterReceiver(instance);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Only screen-off and screen-on are registered, so any other action falls through with no
        // effect.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            //接收到关屏广播后，拉起一像素页面
            Intent onepx = new Intent(context, OnepxActivity.class);
            // NEW_TASK is needed to start an activity from a receiver context, which is not an
            // activity; CLEAR_TOP clears anything above an existing OnepxActivity in that task.
            onepx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(onepx);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            //接收到开屏广播后，发送关闭一像素页面页面广播
            Intent finish = new Intent("finish activity");
            // This action string equals FINISH_ACTIVITY_ACTION, the action OnepxActivity registers
            // for.
            context.sendBroadcast(finish);
        }
    }
}
