/*
 * Suppresses repeated actions that arrive within a time window, keyed by a string or a view id.
 * Every public check funnels into isThrottledWithin, which compares the wall clock with the last
 * accepted time stored per key in lastTimes. Int ids become their decimal string, so id 5 and tag
 * "5" share one entry.
 */
package app.ui2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 连续点击过滤（节流器）。
 */
public class ThrottleGuard {
    /**
     * Default window in milliseconds. Inside isThrottledWithin, the parameter of the same name
     * shadows it.
     */
    public static final int intervalMillis = 800;

    public final Map<String, Long> lastTimes = new HashMap<>();

    public boolean isThrottledId(int viewId) {
        String id = String.valueOf(viewId);
        return isThrottled(id);
    }

    public boolean isThrottled(String id) {
        return isThrottledWithin(id, intervalMillis);
    }


    /**
     * A key's time is refreshed only when a call passes. With an 800 ms window, taps every 500 ms
     * pass at 0 and 1000 and are throttled at 500 and 1500. Because the test uses a strict >,
     * calls exactly 800 ms apart are throttled.
     */
    public boolean isThrottledWithin(String id, long intervalMillis) {
        final long tick = Calendar.getInstance().getTimeInMillis();

        if ( !lastTimes.containsKey(id) ) {
            lastTimes.put(id, tick);
            return false;
        }

        Long lastTime = lastTimes.get(id);
        // A key mapped to null passes without a time being recorded.
        if ( lastTime == null ) {
            return false;
        }

        if ( tick - lastTime > intervalMillis ) {
            lastTimes.put(id, tick);
            return false;
        }

        return true;
    }

    public boolean isFastClick(int viewId) {
        return isThrottledId(viewId);
    }

    public boolean isFastClick(String tag) {
        return isThrottled(tag);
    }

    public boolean isFastClickByKey(String key) {
        return isThrottled(key);
    }

    public boolean isFastClickTag(String tag) {
        return isThrottled(tag);
    }

    public boolean isRapidClick(int viewId) {
        return isThrottledId(viewId);
    }

    public boolean isRapidTab(String tag) {
        return isThrottled(tag);
    }

    public boolean isRepeatCall(String tag) {
        return isThrottled(tag);
    }

    public boolean isRepeatClick(int viewId) {
        return isThrottledId(viewId);
    }

    public boolean isRepeatTagClick(String tag) {
        return isThrottled(tag);
    }

    public boolean isRepeatedClick(int viewId) {
        return isThrottledId(viewId);
    }

    public boolean isRepeatedClick(String tag) {
        return isThrottled(tag);
    }

}
