/*
 * Cancellation callback for one semaphore wait. It remembers a segment and a slot index, and when
 * called, marks that slot cancelled through SemaphoreSegment.markCancelled.
 */
package app.sync;

import dj.o_2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelSemaphoreAcquisitionHandler extends o_2 {
    @NotNull
    public final SemaphoreSegment segment;
    public final int index;

    public CancelSemaphoreAcquisitionHandler(@NotNull SemaphoreSegment segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    @Override
    public void a(@Nullable Throwable cause) {
        // The cause is ignored. Any call, with or without a Throwable, cancels the slot.
        segment.markCancelled(index);
    }

    @Override
    public Object invoke(Object o) {
        // Lets the handler be used as a Kotlin function. An argument that is not a Throwable or
        // null throws ClassCastException.
        a((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "CancelSemaphoreAcquisitionHandler[" + segment + ", " + index + "]";
    }
}
