/*
 * Runs a started service that listens for connectivity-change broadcasts while it lives, and tries
 * to restart itself when destroyed while the app is still in the foreground. The static helpers
 * start and stop it from any Context. onStartCommand registers the receiver at most once per
 * instance, and onDestroy unregisters it only if registration happened.
 */
package com.dorrivo.notes.service;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;

import app.ui2.AppManager;

public class NetConnectService extends Service {

    /**
     * Set only after registerReceiver returns, so onDestroy never unregisters a receiver that was
     * never registered.
     */
    public boolean receiverRegistered = false;

    public static void startNetConnect(Context context) {
        try {
            Intent netIntent = new Intent(context, NetConnectService.class);
            context.startService(netIntent);
        } catch (java.lang.Exception e) {
        }
    }

    public static void stopNetConnect(Context context) {
        try {
            Intent netIntent = new Intent(context, NetConnectService.class);
            context.stopService(netIntent);
        } catch (java.lang.Exception e) {
        }
    }

    public BroadcastReceiver connectivityReceiver = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that is not registered throws, hence the flag check. The
        // recheck under the lock stops a second concurrent caller from unregistering twice.
        if (connectivityReceiver != null) {
            if(receiverRegistered) {
                synchronized (this) {
                    if (connectivityReceiver != null) {
                        unregisterReceiver(connectivityReceiver);
                        receiverRegistered = false;
                        connectivityReceiver = null;
                    }
                }
            } else {
                connectivityReceiver = null;
            }
        }

        super.onDestroy();

        // Restarts itself only when a top activity exists, is not finishing, and
        // AppManager.lastState is positive.
        Activity a = AppManager.getInstance().getTopActivity();
        if (a != null && !a.isFinishing() && AppManager.lastState > 0) {
            startNetConnect(a);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A non-null receiver means this instance has already registered, so repeated start
        // commands do not register again.
        if (connectivityReceiver == null) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

                    }
                }
            };
            IntentFilter connectivityFilter = new IntentFilter();
            connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            if (Build.VERSION.SDK_INT >= 33){
                registerReceiver(connectivityReceiver, connectivityFilter, 2);
            }else{
                registerReceiver(connectivityReceiver, connectivityFilter);
            }
            receiverRegistered = true;
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
