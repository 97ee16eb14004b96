package threading;

import android.os.Looper;

import eventbus.BusEvent;

public interface EventBusThreadCheck {

    void checkAccess(BusEvent busEvent);

    EventBusThreadCheck NO_OP = new EventBusThreadCheck() {
        @Override
        public void checkAccess(BusEvent event) {
            // Без проверки потока.
        }
    };

    EventBusThreadCheck MAIN_THREAD_CHECKER = new EventBusThreadCheck() {
        @Override
        public void checkAccess(BusEvent event) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Event bus " + event + " accessed from non-main thread " + Looper.myLooper());
            }
        }
    };

}
