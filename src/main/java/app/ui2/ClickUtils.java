package app.ui2;

/**
 * Drops repeated taps app-wide: a view id or tag passes once, then again only after the
 * ThrottleGuard interval (or the interval given).
 */
public class ClickUtils {

    private static final ThrottleGuard GUARD = new ThrottleGuard();

    public static synchronized boolean isFastClick(int viewId) {
        return GUARD.isThrottledId(viewId);
    }

    public static synchronized boolean isFastClick(String tag) {
        return GUARD.isThrottled(tag);
    }

    public static synchronized boolean isFastClickById(int viewId) {
        return GUARD.isThrottledId(viewId);
    }

    public static synchronized boolean isFastClickByTag(String tag) {
        return GUARD.isThrottled(tag);
    }

    public static synchronized boolean isFastClickKey(String key) {
        return GUARD.isThrottled(key);
    }

    public static synchronized boolean isFastClickFor(String tag, long intervalMillis) {
        return GUARD.isThrottledWithin(tag, intervalMillis);
    }

    public static synchronized boolean isRepeatTag(String tag) {
        return GUARD.isThrottled(tag);
    }

    public static synchronized boolean isRepeatId(int viewId) {
        return GUARD.isThrottledId(viewId);
    }

    public static synchronized boolean isBlocked(String tag) {
        return GUARD.isThrottled(tag);
    }
}
