/*
 * Checks that TaskExecutor.execute runs a BackgroundTask on a thread other than the main one, and
 * that post and runOnMainThread deliver work to the main thread. Under Robolectric the test itself
 * runs on the main thread, and posted work stays queued until the test idles the main looper. This
 * lets each test assert the state before and after delivery.
 */
package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void workRunsOnThePoolAndItsResultIsPostedToTheMainThread() throws Exception {
        // The test thread is the main thread, so posted work must end up on this very thread.
        Thread main = Thread.currentThread();
        // The pool thread adds the first entry and the main thread adds the second; awaiting the
        // latch orders the pool thread's write before the reads below.
        List<Thread> seen = new ArrayList<>();
        CountDownLatch ran = new CountDownLatch(1);

        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                seen.add(Thread.currentThread());
                // Queued from the pool thread and held until the looper is idled below, so the
                // size check right after the latch still sees a single entry.
                TaskExecutor.getInstance().post(() -> seen.add(Thread.currentThread()));
                ran.countDown();
            }
        });
        // A false result after five seconds fails the test instead of hanging it.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals(1, seen.size());
        assertNotSame(main, seen.get(0));

        // Runs the queued post on the main thread, which adds the second entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
        assertSame(main, seen.get(1));
    }

    @Test
    public void onTheMainThreadRunOnMainThreadRunsAtOnceWhilePostWaitsForTheLooper() {
        List<String> order = new ArrayList<>();
        TaskExecutor.getInstance().post(() -> order.add("post"));
        TaskExecutor.getInstance().runOnMainThread(() -> order.add("direct"));
        // Only "direct" is present: post queued its lambda even though the caller is already on
        // the main thread, while runOnMainThread ran inline.
        assertEquals(List.of("direct"), order);

        // Idling runs the queued lambda, so "post" lands after "direct" even though it was issued
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("direct", "post"), order);
    }
}
