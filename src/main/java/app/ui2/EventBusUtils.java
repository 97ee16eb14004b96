/*
 * Wraps the shared AppEventBus: it posts by event code, and it registers or unregisters only after
 * checking the current state, so repeated calls do nothing and any exception is swallowed.
 */
package app.ui2;

import event.AppEventBus;

public class EventBusUtils {
  public static void postEvent(String code, Object msg) {
    AppEventBus.getInstance().post(code, msg);
  }

  public static void registerSafely(Object register) {
    try {
      if (!AppEventBus.getInstance().isRegistered(register)) {
        AppEventBus.getInstance().register(register);
      }
    } catch (Exception ignored) {
    }
  }

  public static void unregisterSafely(Object register) {
    try {
      if (AppEventBus.getInstance().isRegistered(register)) {
        AppEventBus.getInstance().unregister(register);
      }
    } catch (Exception ignored) {
    }

  }
}
