/*
 * Stand-in for JPush's cn.jpush.android.service.JPushMessageService (JiGuang push SDK, served by no
 * registry), the service that receives the SDK's message callbacks. Plain: no messages arrive.
 * Subclassed by com.dorrivo.notes.service.JGPushMessageService.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JPushMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
