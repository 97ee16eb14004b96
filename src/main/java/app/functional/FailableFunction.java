/*
 * A one-argument function whose apply may throw the checked exception type E.
 */
package app.functional;

@FunctionalInterface
public interface FailableFunction<T, R, E extends Throwable> {
    R apply(T arg) throws E;
}
