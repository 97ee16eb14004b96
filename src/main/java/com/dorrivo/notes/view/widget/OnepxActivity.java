/*
 * Shows a one-pixel activity in the screen's top-left corner and closes it once the screen is on
 * again. OnepxReceiver starts it when the screen turns off. Once created, it listens for
 * OnepxReceiver.FINISH_ACTIVITY_ACTION and finishes when that arrives. It also checks the screen
 * state itself in onCreate and onResume. The receiver field is registered in onCreate and released
 * in onDestroy.
 */
package com.dorrivo.notes.view.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class OnepxActivity extends Activity {

    public BroadcastReceiver receiver;

    /**
     * Finishes the activity when PowerManager reports the screen as on; methodName does not affect
     * the result.
     */
    public final void finishIfScreenOn(String methodName) {


        PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        new StringBuilder().append("走了checkScreenOn   methodName=").append(methodName);

        if (powerManager.isScreenOn()) {
            finish();
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //放在左上角
        window.setGravity(Gravity.START | Gravity.TOP);
        // Gravity START|TOP together with x = 0 and y = 0 pins the window to the top-left corner,
        // and a width and height of 1 make it a single pixel.
        WindowManager.LayoutParams params = window.getAttributes();
        //宽高设置为1个像素
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        //接收到关闭页面广播后，finish掉
        receiver = new BroadcastReceiver() {

            // Any broadcast matching the filter registered below finishes this activity; the
            // intent's content is not inspected.
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // The overload that takes an exported flag is used from Android 13; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
            registerReceiver(receiver, new IntentFilter(OnepxReceiver.FINISH_ACTIVITY_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(OnepxReceiver.FINISH_ACTIVITY_ACTION));
        }
        // The screen-on broadcast may be sent before this receiver is registered, so the current
        // state is checked directly once the activity exists.
        finishIfScreenOn("onCreate");
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is caught so destruction still reaches super.onDestroy.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Re-checks on every resume, which covers a return to the foreground after the screen has
        // come on.
        finishIfScreenOn("onResume");
    }
}
