/*
 * Provides the shared long function, which maps every argument to null through nullResult.
 */
package app.functional;

public final class LongFunctions {
    public static <R, E extends Throwable> FailableLongFunction<R, E> longFunction() {
        return FailableLongFunction.INSTANCE;
    }

    public static Object nullResult(long ignored) throws Throwable {
        return null;
    }
}
