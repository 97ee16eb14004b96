/*
 * Maps an int to a result and may throw E; INSTANCE returns null.
 */
package app.functional;

@FunctionalInterface
public interface FailableIntFunction<R, E extends Throwable> {
    FailableIntFunction INSTANCE = IntToObjFunctions::nullResult;

    R apply(int arg) throws E;
}
