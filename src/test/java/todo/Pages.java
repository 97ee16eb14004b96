/*
 * Test helper that attaches a fragment to a fresh FragmentActivity and then polls the main looper
 * until data loaded off the main thread meets a condition.
 */
package todo;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Hosts a page of the app in a plain screen and waits for what it loads in the background. */
public final class Pages {

    private Pages() {
    }

    public static <F extends Fragment> F show(F page) {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window, so the page is fully shown.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // commitNow adds the page synchronously; idling then runs whatever its lifecycle posted.
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // A 60-second wall-clock deadline; the 10 ms sleeps between idles give worker threads time
        // to post their results.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
