/*
 * Supplies the shared FailableToIntBiFunction, whose toInt returns 0 for any two arguments.
 */
package app.functional;

public final class ToIntBiFunctions {
    public static <T, U, E extends Throwable> FailableToIntBiFunction<T, U, E> function() {
        return FailableToIntBiFunction.TO_INT;
    }

    public static int toInt(Object ignored0, Object ignored1) throws Throwable {
        return 0;
    }
}
