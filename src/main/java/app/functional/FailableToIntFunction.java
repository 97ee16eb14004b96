/*
 * Maps an object to an int and may throw E; INSTANCE returns 0 for every input.
 */
package app.functional;

@FunctionalInterface
public interface FailableToIntFunction<T, E extends Throwable> {
    FailableToIntFunction INSTANCE = ToIntFunctions::toInt;

    int applyAsInt(T arg) throws E;
}
