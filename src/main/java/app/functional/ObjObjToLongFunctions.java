/*
 * Holds a two-argument to-long helper that returns 0 for any input, plus an accessor for
 * ThrowingBiToLongFunction.FUNCTION.
 */
package app.functional;

public final class ObjObjToLongFunctions {
    public static <T, U, E extends Throwable> ThrowingBiToLongFunction<T, U, E> function() {
        return ThrowingBiToLongFunction.FUNCTION;
    }

    public static long toLong(Object ignored0, Object ignored1) throws Throwable {
        return 0;
    }
}
