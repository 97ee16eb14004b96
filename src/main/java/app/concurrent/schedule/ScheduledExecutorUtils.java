/*
 * Static pass-throughs that schedule one-shot or periodic tasks on a Guava
 * ListeningScheduledExecutorService and hand back the executor's future; each method forwards its
 * arguments unchanged and keeps no state of its own.
 */
package app.concurrent.schedule;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A util class which provides helper methods for {@link ListeningScheduledExecutorService}.
 */
public final class ScheduledExecutorUtils {
    /**
     * Runs the runnable once after delay in timeUnit; the returned future completes with null once
     * the runnable has run.
     */
    public static ScheduledFuture scheduleRunnable(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, long delay, TimeUnit timeUnit) {
        return listeningScheduledExecutorService.schedule(runnable, delay, timeUnit);
    }

    public static ScheduledFuture scheduleCallable(ListeningScheduledExecutorService listeningScheduledExecutorService, Callable callable, long delay, TimeUnit timeUnit) {
        return listeningScheduledExecutorService.schedule(callable, delay, timeUnit);
    }

    /**
     * Runs start at initDelay, initDelay + period, and so on, so initDelay 0 and period 5 seconds
     * give starts at 0, 5 and 10 s however long each run takes; a run that overruns delays the
     * next rather than overlapping it.
     */
    public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, long initDelay, long period, TimeUnit timeUnit) {
        return listeningScheduledExecutorService.scheduleAtFixedRate(runnable, initDelay, period, timeUnit);
    }

    /**
     * The next run starts delay after the previous one ends, so a 2 s run with delay 5 s restarts
     * 7 s after the prior start.
     */
    public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, long initDelay, long delay, TimeUnit timeUnit) {
        return listeningScheduledExecutorService.scheduleWithFixedDelay(runnable, initDelay, delay, timeUnit);
    }
}
