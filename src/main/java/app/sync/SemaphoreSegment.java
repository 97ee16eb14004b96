/*
 * One node in a linked list of kotlinx Segment objects. It holds a fixed-size AtomicReferenceArray
 * of slots, read and written by index through atomic get, set, getAndSet and compareAndSet.
 * Cancelling a slot writes the shared cancelled marker, then reports the cleaned slot to the
 * Segment base.
 */
package app.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    @NotNull
    public AtomicReferenceArray slots;

    public SemaphoreSegment(long id, @Nullable SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // Array size comes from SemaphoreSegmentConfig.segmentSize(), the same value
        // getNumberOfSlots returns, so Segment's slot count matches the array.
        slots = new AtomicReferenceArray(SemaphoreSegmentConfig.segmentSize());
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreSegmentConfig.segmentSize();
    }

    public final void markCancelled(int index) {
        Symbol cancelled = SemaphoreSegmentConfig.cancelledMarker();
        // The marker is written before onSlotCleaned, so the slot already reads as cancelled when
        // the segment counts it as cleaned.
        slots.set(index, cancelled);
        onSlotCleaned();
    }

    @Override
    public void onCancellation(int index, @Nullable Throwable cause, @NotNull CoroutineContext context) {
        // Cancellation through the Segment callback ignores cause and context and takes the same
        // path as the handler.
        markCancelled(index);
    }

    public final boolean compareAndSetState(int index, @Nullable Object expect, @Nullable Object update) {
        // Returns false when the slot no longer holds expect. This lets racing callers see that
        // another thread changed it first.
        return slots.compareAndSet(index, expect, update);
    }

    @Override
    @NotNull
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }

    @Nullable
    public final Object getState(int index) {
        return slots.get(index);
    }

    @Nullable
    public final Object getAndSetState(int index, @Nullable Object value) {
        // Returns the slot's previous content, so the caller can see what it replaced in one
        // atomic step.
        return slots.getAndSet(index, value);
    }

    public final void setState(int index, @Nullable Object value) {
        slots.set(index, value);
    }
}
