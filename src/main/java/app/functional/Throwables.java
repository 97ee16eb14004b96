/*
 * Lets checked throwables be thrown from code that cannot declare them.
 */
package app.functional;

public final class Throwables {
    /**
     * Throws the given throwable unchanged, checked or not, without declaring it.
     */
    public static <R> R rethrow(Throwable throwable) {
        // Fixing T to RuntimeException makes the call declare no checked exception; the free R
        // lets callers write return rethrow(t).
        throw Throwables.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
