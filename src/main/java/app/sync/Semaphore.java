/*
 * Contract for a coroutine semaphore: read the free permit count, take a permit without waiting or
 * through a continuation, and give one back.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Semaphore {
    int availablePermits();

    boolean tryAcquire();

    @Nullable
    Object acquire(@NotNull Continuation<? super Unit> continuation);

    void release();
}
