/*
 * Holds a double-to-int helper that returns 0 for every input, plus an accessor for
 * ThrowingDoubleToIntFunction.FUNCTION.
 */
package app.functional;

public final class ToIntDoubleFunctions {
    public static <E extends Throwable> ThrowingDoubleToIntFunction<E> function() {
        return ThrowingDoubleToIntFunction.FUNCTION;
    }

    public static int toInt(double ignored) throws Throwable {
        return 0;
    }
}
