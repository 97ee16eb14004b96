/*
 * Registers a listener whose method carries the app's own rxbus Subscribe and Tag annotations with
 * AppEventBus. It posts to that tag, to another tag, and a payload of the wrong type, then idles
 * the main looper, because delivery is on the main thread. It expects only the matching boolean to
 * be delivered, and nothing more once the listener is unregistered.
 */
package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rxbus.Subscribe;
import rxbus.Tag;

@RunWith(RobolectricTestRunner.class)
public class AppEventBusTest {

    public static class Listener {
        /**
         * The payloads in the order they were delivered.
         */
        final List<Object> got = new ArrayList<>();

        /**
         * With MAIN_THREAD delivery, events are queued on the main looper and only reach this
         * method when the looper is idled.
         */
        @Subscribe(tags = {@Tag("PULL_ACCOUNTING_BACK")}, thread = EventThread.MAIN_THREAD)
        public void pullBack(boolean full) {
            got.add(full);
        }
    }

    @Test
    public void methodsMarkedWithTheAppsOwnAnnotationsGetTheirTagUntilUnregistered() {
        AppEventBus bus = AppEventBus.getInstance();
        Listener listener = new Listener();
        bus.register(listener);
        assertTrue(bus.isRegistered(listener));

        bus.post("PULL_ACCOUNTING_BACK", true);
        bus.post("OTHER_TAG", true);
        // Same tag but a String payload, which the boolean method does not receive.
        bus.post("PULL_ACCOUNTING_BACK", "not a boolean");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), listener.got);

        bus.unregister(listener);
        assertFalse(bus.isRegistered(listener));
        // Posted after unregistering, so the list must stay at the single true.
        bus.post("PULL_ACCOUNTING_BACK", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), listener.got);
    }
}
