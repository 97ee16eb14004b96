/*
 * Offers info, warn, error, verbose and debug logging, each in three overloads: throwable only, a
 * message with arguments, or both. Every overload forwards the matching android.util.Log priority
 * and its arguments to logInternal. Because logInternal has an empty body, no call writes
 * anything, although callers still build any message strings they pass in.
 */
package app.ui2;

import android.util.Log;

public class Logger {
  public static void info(Throwable throwable) {
    // Throwable-only overloads pass a null message and an empty argument array.
    logInternal(Log.INFO, throwable, null);
  }

  public static void info(Object message, Object... args) {
    logInternal(Log.INFO, null, message, args);
  }

  public static void info(Throwable throwable, Object message, Object... args) {
    logInternal(Log.INFO, throwable, message, args);
  }

  public static void warn(Throwable throwable) {
    logInternal(Log.WARN, throwable, null);
  }

  public static void warn(Object message, Object... args) {
    logInternal(Log.WARN, null, message, args);
  }

  public static void warn(Throwable throwable, Object message, Object... args) {
    logInternal(Log.WARN, throwable, message, args);
  }

  public static void error(Throwable throwable) {
    logInternal(Log.ERROR, throwable, null);
  }

  public static void error(Object message, Object... args) {
    logInternal(Log.ERROR, null, message, args);
  }

  public static void error(Throwable throwable, Object message, Object... args) {
    logInternal(Log.ERROR, throwable, message, args);
  }

  public static void verbose(Throwable throwable) {
    logInternal(Log.VERBOSE, throwable, null);
  }

  public static void verbose(Object message, Object... args) {
    logInternal(Log.VERBOSE, null, message, args);
  }

  public static void verbose(Throwable throwable, Object message, Object... args) {
    logInternal(Log.VERBOSE, throwable, message, args);
  }

  public static void debug(Throwable throwable) {
    logInternal(Log.DEBUG, throwable, null);
  }

  public static void debug(Object message, Object... args) {
    logInternal(Log.DEBUG, null, message, args);
  }

  public static void debug(Throwable throwable, Object message, Object... args) {
    logInternal(Log.DEBUG, throwable, message, args);
  }

  // 日志输出已关闭
  public static void logInternal(int level, Throwable throwable, Object message, Object... args) {

  }


}
