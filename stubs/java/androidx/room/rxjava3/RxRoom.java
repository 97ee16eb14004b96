/*
 * Stand-in for androidx.room.rxjava3.RxRoom of androidx.room:room-rxjava3, which no registry
 * serves: createSingle, which the generated DAOs use for their Single queries.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    private RxRoom() {
    }

    /**
     * Runs the query once per subscription, on the subscriber's thread; its result is the success
     * value and anything it throws is the error.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> emitter.onSuccess(callable.call()));
    }
}
