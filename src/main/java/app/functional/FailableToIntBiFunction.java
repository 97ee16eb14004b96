/*
 * Maps two objects to an int and may throw E; TO_INT always returns 0.
 */
package app.functional;

@FunctionalInterface
public interface FailableToIntBiFunction<T, U, E extends Throwable> {
    FailableToIntBiFunction TO_INT = ToIntBiFunctions::toInt;

    int applyAsInt(T one, U two) throws E;
}
