/*
 * Defines a guard that callers run before using an rxbus Bus. NO_OP accepts any thread, while
 * MAIN_THREAD_CHECKER throws unless the calling thread's Looper is the main Looper.
 */
package threading;

import android.os.Looper;

import com.hwangjr.rxbus.Bus;

public interface EventBusThreadCheck {

    void checkAccess(Bus busEvent);

    EventBusThreadCheck NO_OP = new EventBusThreadCheck() {
        @Override
        public void checkAccess(Bus event) {
            // Без проверки потока.
        }
    };

    EventBusThreadCheck MAIN_THREAD_CHECKER = new EventBusThreadCheck() {
        @Override
        public void checkAccess(Bus event) {
            // A thread with no Looper gets null from myLooper, so it also fails this check.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Event bus " + event + " accessed from non-main thread " + Looper.myLooper());
            }
        }
    };

}
