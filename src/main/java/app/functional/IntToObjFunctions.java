/*
 * Provides the shared int function, whose apply delegates to nullResult and so returns null.
 */
package app.functional;

public final class IntToObjFunctions {
    public static <R, E extends Throwable> FailableIntFunction<R, E> intFunction() {
        return FailableIntFunction.INSTANCE;
    }

    public static Object nullResult(int ignored) throws Throwable {
        return null;
    }
}
