/*
 * A two-argument function that may throw E, with chaining and a shared instance that returns null.
 */
package app.functional;

public interface FailableBiFunction<T, U, R, E extends Throwable> {
    FailableBiFunction NULL_FUNCTION = new NullBiFunction();
    <V> FailableBiFunction<T, U, V, E> andThen(FailableFunction<? super R, ? extends V, E> after);
    R apply(T one, U two) throws E;
}
