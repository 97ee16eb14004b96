package app.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kj.o0_2;
import kj.r0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SemaphoreSegment extends o0_2<SemaphoreSegment> {
    @NotNull
    public AtomicReferenceArray slots;

    public SemaphoreSegment(long id, @Nullable SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        slots = new AtomicReferenceArray(SemaphoreSegmentConfig.segmentSize());
    }

    @Override
    public int p() {
        return SemaphoreSegmentConfig.segmentSize();
    }

    public final void markCancelled(int index) {
        r0_2 cancelled = SemaphoreSegmentConfig.cancelledMarker();
        slots.set(index, cancelled);
        q();
    }

    public final boolean compareAndSetState(int index, @Nullable Object expect, @Nullable Object update) {
        return slots.compareAndSet(index, expect, update);
    }

    @Override
    @NotNull
    public String toString() {
        return "SemaphoreSegment[id=" + o() + ", hashCode=" + hashCode() + "]";
    }

    @Nullable
    public final Object getState(int index) {
        return slots.get(index);
    }

    @Nullable
    public final Object getAndSetState(int index, @Nullable Object value) {
        return slots.getAndSet(index, value);
    }

    public final void setState(int index, @Nullable Object value) {
        slots.set(index, value);
    }
}
