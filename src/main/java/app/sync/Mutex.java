/*
 * Contract for a coroutine-aware mutex, where an optional owner token identifies the holder, plus
 * MutexDefaults with static helpers that emulate Kotlin default arguments. In each helper, bit 0
 * of mask means the owner argument was omitted, so null is passed instead. Any non-null
 * defaultsMarker throws UnsupportedOperationException before the Mutex is touched.
 */
package app.sync;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.selects.SelectClause2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Mutex {
    boolean tryLock(@Nullable Object owner);

    boolean isLocked();

    void unlock(@Nullable Object owner);

    boolean holdsLock(@NotNull Object owner);

    @NotNull
    SelectClause2<Object, Mutex> onLock();

    @Nullable
    Object lock(@Nullable Object owner, @NotNull Continuation<? super Unit> continuation);

    public static final class MutexDefaults {
        @Deprecated(level = DeprecationLevel.WARNING, message = "Mutex.onLock deprecated without replacement. For additional details please refer to #2794")
        public static void onLock() {}

        public static Object lock(Mutex mutex, Object owner, Continuation continuation, int mask, Object defaultsMarker) {
            if (defaultsMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            }
            // For example, mask 1 calls lock(null, continuation), while mask 0 passes the given
            // owner. Other bits of mask are ignored.
            return mutex.lock((mask & 0x01) != 0 ? null : owner, continuation);
        }

        public static boolean tryLock(Mutex mutex, Object owner, int mask, Object defaultsMarker) {
            if (defaultsMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            }
            // Same mask rule as lock: bit 0 set replaces owner with null.
            return mutex.tryLock((mask & 0x01) != 0 ? null : owner);
        }

        public static void unlock(Mutex mutex, Object owner, int mask, Object defaultsMarker) {
            if (defaultsMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            // Same mask rule: bit 0 set unlocks with a null owner.
            mutex.unlock((mask & 0x01) != 0 ? null : owner);
        }
    }
}
