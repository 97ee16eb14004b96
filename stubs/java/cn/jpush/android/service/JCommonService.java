/*
 * Stand-in for JPush's cn.jpush.android.service.JCommonService (JiGuang push SDK, served by no
 * registry), the service an app subclasses so the SDK can run in its process. Plain: it binds to
 * nothing. Subclassed by com.dorrivo.notes.service.JGPushCommonService.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
