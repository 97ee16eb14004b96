/*
 * Maps a long to a result and may throw E; INSTANCE returns null.
 */
package app.functional;

@FunctionalInterface
public interface FailableLongFunction<R, E extends Throwable> {
    FailableLongFunction INSTANCE = LongFunctions::nullResult;

    R apply(long arg) throws E;
}
