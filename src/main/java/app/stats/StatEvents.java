package app.stats;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.ui2.AppManager;

/**
 * Settings and timing of the statistics events. enabled and threshold come from the server's
 * "statistics" config (push_status, invalid_count); lastCallMillis is when the main screen opened.
 */
public class StatEvents {

    public static boolean enabled = true;
    public static int threshold = 15;
    public static long lastCallMillis;

    private static final Map<String, Long> lastMillisById = new HashMap<>();

    /**
     * Milliseconds since this event last happened, or since the main screen opened for its first
     * time in this run; 0 when neither is known.
     */
    public static synchronized long elapsedMillis(String statisticId) {
        long now = System.currentTimeMillis();
        Long last = lastMillisById.put(statisticId, now);
        long since = last != null ? last : lastCallMillis;
        return since > 0 ? now - since : 0;
    }

    /**
     * The screen the event happened on, or null when no screen is open.
     */
    public static String describe(String statisticId) {
        Activity activity = AppManager.getInstance().getTopActivity();
        return activity == null ? null : activity.getClass().getSimpleName();
    }
}
