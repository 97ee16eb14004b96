/*
 * Keeps a weak reference to the last activity passed to trackResume. A finished activity can still
 * be garbage-collected, and get() then returns null.
 */
package util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that was resumed last.
 */
public class ActivityTracker {

    public static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    public static void trackResume(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }
}
