/*
 * Samples the device's received-byte total once a second on a java.util.Timer thread and posts the
 * download rate as formatted text to the given Handler. start records a baseline, and each tick
 * turns the change since the previous sample into a rate. stop cancels the timer and clears
 * pending messages.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 网络速度监控
 */
public class NetSpeedMonitor {

    /**
     * Message.what for speed updates; Message.obj carries the rate text.
     */
    public static final int MSG_SPEED = 100;

    public Handler handler;
    public final Context context;
    public long lastRxKb = 0L;
    public long lastTimeMillis = 0L;

    public Timer timer;

    public NetSpeedMonitor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void start() {
        lastRxKb = getTotalRxKb();
        lastTimeMillis = System.currentTimeMillis();
        // A new Timer is created on each start. The scheduled wrapper delegates to the shared task
        // field, first after one second and then every second.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, 1000L, 1000L);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }

        if (handler != null) {
            // The handler is kept, so start() after stop() sends updates to it again.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final TimerTask task = new TimerTask() {
        @Override
        public void run() {
            updateSpeed();
        }
    };

    /**
     * 获取实时的全局下行流量总量
     */
    public final long getTotalRxKb() {
        long rx;
        // The app's own uid is used only to test whether traffic statistics are supported, giving
        // 0 when they are not. The value returned is the device-wide received total in KB.
        int appUid = context.getApplicationInfo().uid;
        if (TrafficStats.getUidRxBytes(appUid) == TrafficStats.UNSUPPORTED) {
            rx = 0L;
        } else {
            rx = (TrafficStats.getTotalRxBytes() / 1024L);
        }
        return rx;
    }

    @SuppressLint("DefaultLocale")
    public final void updateSpeed() {
        long currentRxKb = getTotalRxKb();
        long currentTime = System.currentTimeMillis();
        // Rate in KB per second is the KB delta times 1000 over the elapsed milliseconds. For
        // example, 2048 KB in 1000 ms gives 2048, shown as 2.00Mb/s after dividing by 1024;
        // anything below 1024 is shown in Kb/s.
        long kb = (currentRxKb - lastRxKb) * 1000L;
        long time = currentTime - lastTimeMillis;
        float temp = (float) kb / time;
        String speedText;
        if (temp >= 1024) {
            speedText = String.format("%.2fMb/s", temp / 1024);
        } else {
            speedText = String.format("%.2fKb/s", temp);
        }
        // The current sample becomes the baseline for the next tick.
        lastTimeMillis = currentTime;
        lastRxKb = currentRxKb;
        // handler must be non-null here. The message is delivered on the Handler's thread, not the
        // Timer thread.
        Message msg = handler.obtainMessage();
        msg.what = MSG_SPEED;
        msg.obj = speedText;
        handler.sendMessage(msg);
    }
}
