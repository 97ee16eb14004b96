/*
 * Holds a to-double function that maps any value to zero.
 */
package app.functional;

public final class ToDoubleFunctions {
    /**
     * Ignores the argument, null included, and always returns 0.
     */
    public static double toDouble(Object ignored) throws Throwable {
        return 0d;
    }
}
