/*
 * Supplies the shared FailableToIntFunction, which maps every object, null included, to 0.
 */
package app.functional;

public final class ToIntFunctions {
    public static <T, E extends Throwable> FailableToIntFunction<T, E> function() {
        return FailableToIntFunction.INSTANCE;
    }

    public static int toInt(Object ignored) throws Throwable {
        return 0;
    }
}
