/*
 * Sets up the process once in onCreate and then tracks foreground state through activity
 * callbacks. Notification channels, the notification flag and the cached login are prepared before
 * any screen shows. The started/stopped callback pair keeps a private count and mirrors it into
 * AppManager's static fields, which other code reads. The remaining lifecycle callbacks are
 * required by the interface and do nothing.
 */
package com.dorrivo.notes;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evmedor.androidbaseconfig.BaseApplication;

import account.CrashHandler;
import account.UserManager;

import app.core.AppState;
import app.ui2.ActivityUtils;
import app.ui2.AppManager;
import app.ui2.EventBusUtils;
import app.ui2.ObjectCache;

import app.core.EventNames;

import event.AppEventBus;

/**
 * The application class of the app. At start it keeps crashes in a report, creates the reminder
 * notification channels, starts the SDKs when the user already agreed to the privacy terms and
 * restores the cached login. It tracks how many screens are started: AppManager.currentState (and
 * lastState, its value before the last change) are above 0 while the app is in front, and
 * TO_BACKGROUND is posted when the last screen stops.
 */
public class SelfApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks {

    /** Set when MainActivity was opened from a launcher shortcut. */
    public static boolean startedByShortcut;

    /** Tells the bill screens that bill data was replaced by a pull. */
    public static void refreshBillData() {
        // Needs no instance; the value true goes under that event name to whatever subscribed on
        // AppEventBus.
        AppEventBus.getInstance().post("PULL_ACCOUNTING_BACK", true);
    }

    /**
     * Activities that are started and not yet stopped; only the started and stopped callbacks
     * below change it, and Android calls both on the main thread.
     */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        // Notification channels exist only from API 26 (O), so older systems skip creating them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppManager.createNotificationChannel(this, "SUPER_RABBIT_TODO_REMIND", getString(R.string.todo));
            AppManager.createNotificationChannel(this, "SUPER_RABBIT_CLOCK_REMIND", getString(R.string.clock));
        }
        // Registered in onCreate, before any activity starts, so the count begins at zero and sees
        // the first screen.
        registerActivityLifecycleCallbacks(this);
        // Read once at process start into AppState; it is not refreshed by this class.
        AppState.notificationsEnabled = ActivityUtils.isNotificationEnabled(this);
        // The first consent starts them from the consent sheet (ProtocolPopup).
        if ((boolean) ObjectCache.getObjectOrDefault(this, "IS_ALLOW_RULES", false)) {
            initSdks();
        }
        UserManager.getInstance().loadFromCache();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
        // The previous value is kept before overwriting, so a change such as 0 to 1 shows the app
        // coming to the front.
        AppManager.lastState = AppManager.currentState;
        AppManager.currentState = startedActivities;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count from going below zero if a stop arrives without a matching
        // start.
        if (startedActivities > 0) {
            startedActivities--;
        }
        AppManager.lastState = AppManager.currentState;
        AppManager.currentState = startedActivities;
        // A rotation stops the activity and briefly drops the count to 0; isChangingConfigurations
        // skips the background event in that case.
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            EventBusUtils.postEvent("TO_BACKGROUND", EventNames.LOCK);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
