/*
 * Runs a started service that triggers a full sync through SyncManager every three minutes
 * whenever the device is online and a user is logged in, then logs whether every part of the sync
 * succeeded. onStartCommand creates the Timer and its task lazily and schedules them once.
 * onDestroy cancels both and resets the state so a later start can schedule again. Like the
 * network service, it restarts itself on destroy if the app's top activity is still live.
 */
package com.dorrivo.notes.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import account.SyncManager;
import account.UserManager;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.AppManager;
import app.ui2.Logger;
import app.ui2.NetworkUtil;

public class PushService extends Service {

    /**
     * 1000 * 60 * 3 = 180000 milliseconds between sync attempts.
     */
    public final static long INTERVAL_MS = 1000 * 60 * 3;

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Guards against scheduling the same TimerTask twice, which Timer rejects with an exception.
     */
    public boolean scheduled;

    public static void log(String s) {
        Logger.info("PushService " + s);
    }

    public final void logError(String s) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("推送服务销毁");
        if(timer != null) {
            timer.cancel();
        }
        // A cancelled TimerTask cannot be rescheduled, so both references are cleared and new ones
        // are built on the next start.
        if(timerTask != null) {
            timerTask.cancel();
        }
        timer = null;
        timerTask = null;
        scheduled = false;

        Activity a = AppManager.getInstance().getTopActivity();
        if (a != null && !a.isFinishing() && AppManager.lastState > 0) {
            startPushService(a);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("推送服务建立");
        if(timer == null) {
            timer = new Timer();
        }
        if(timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    onTimerTick(PushService.this);
                }
            };
        }

        if(scheduled == false) {
            // A delay of 0 runs the first sync at once. Later ticks run on the Timer's background
            // thread, not the main thread.
            timer.schedule(timerTask, 0, INTERVAL_MS);
            scheduled = true;
        }
        return START_STICKY;
    }

    public static void onTimerTick(PushService service) {
        service.runPushTask();
    }

    public final void runPushTask() {
        log("推送服务--执行任务");
        // A user id of 0 is treated as not logged in.
        if(NetworkUtil.isNetworkConnected(BaseApplication.instance) && UserManager.getInstance().getUserId() != 0) {
            SyncManager.getInstance().sync(result -> {
                onPushResult(result);
            });
        } else {
            log("推送服务--未检测到网络连接或者未登录用户");
            logError("推送服务--未检测到网络连接或者未登录用户");
        }
    }

    public final void onPushResult(SyncManager.TemplateResult result) {
        // The sync counts as a success only if all five parts of the template result report
        // success.
        if(result.todoSuccess && result.noteSuccess&& result.resourceSuccess&& result.userSuccess&& result.tagSuccess) {
            log("推送服务--执行成功");
        } else {
            log("推送服务--执行失败：" + result);
            logError("推送服务--执行失败：" + result);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startPushService(Context context) {
        try {
            Intent intent = new Intent(context, PushService.class);
            context.startService(intent);
        } catch (java.lang.Exception e) {
        }
    }

    public static void stopPushService(Context context) {
        try {
            Intent intent = new Intent(context, PushService.class);
            context.stopService(intent);
        } catch (java.lang.Exception e) {
        }
    }
}
