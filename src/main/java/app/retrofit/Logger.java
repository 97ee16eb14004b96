/*
 * Logging facade with five levels: info, error, debug, verbose and warn. Each level has a
 * message-with-arguments form, a throwable-only form and a throwable-plus-message form. All
 * fifteen delegate to log with the matching android.util.Log priority constant.
 */
package app.retrofit;

import android.util.Log;

/**
 * 日志类
 */
public class Logger {

    public static void info(final Object message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    /**
     * Throwable-only forms pass a null message and an empty argument array.
     */
    public static void infoThrowable(final Throwable throwable) {
        log(Log.INFO, throwable, null);
    }

    public static void infoWithThrowable(final Throwable throwable, final Object message, Object... args) {
        log(Log.INFO, throwable, message, args);
    }

    /**
     * Used by EncryptedResponseConverter and JsonUtils to report conversion failures with a
     * preformatted string and no arguments.
     */
    public static void error(final Object message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    public static void errorThrowable(final Throwable throwable) {
        log(Log.ERROR, throwable, null);
    }

    public static void errorWithThrowable(final Throwable throwable, final Object message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    public static void debug(final Object message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    public static void debugThrowable(final Throwable throwable) {
        log(Log.DEBUG, throwable, null);
    }

    public static void debugWithThrowable(final Throwable throwable, final Object message, Object... args) {
        log(Log.DEBUG, throwable, message, args);
    }

    /**
     * Every level method ends here with priority Log.INFO, ERROR, DEBUG, VERBOSE or WARN; message
     * and args are passed through as given, with args possibly empty.
     */
    public static void log(final int priority, final Throwable throwable, final Object message, Object... args) {
    }

    public static void verbose(final Object message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    public static void verboseThrowable(final Throwable throwable) {
        log(Log.VERBOSE, throwable, null);
    }

    public static void verboseWithThrowable(final Throwable throwable, final Object message, Object... args) {
        log(Log.VERBOSE, throwable, message, args);
    }

    public static void warn(final Object message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public static void warnThrowable(final Throwable throwable) {
        log(Log.WARN, throwable, null);
    }

    public static void warnWithThrowable(final Throwable throwable, final Object message, Object... args) {
        log(Log.WARN, throwable, message, args);
    }
}
