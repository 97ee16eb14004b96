package app.sync;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Segment size and the marker of a cancelled slot for {@link SemaphoreSegment}, as kotlinx.coroutines'
 * semaphore sets them: the size is read from the "kotlinx.coroutines.semaphore.segmentSize" system
 * property (16 by default).
 */
public final class SemaphoreSegmentConfig {
    private static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);

    private static final Symbol CANCELLED = new Symbol("CANCELLED");

    public static int segmentSize() {
        return SEGMENT_SIZE;
    }

    @NotNull
    public static Symbol cancelledMarker() {
        return CANCELLED;
    }
}
