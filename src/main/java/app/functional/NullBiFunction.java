/*
 * A bi-function that maps every pair of arguments to null through BiFunctions.applyNull. andThen
 * wraps it, so the next function always receives null as its input.
 */
package app.functional;

/**
 * A function that always returns null.
 */
public final class NullBiFunction implements FailableBiFunction {
    @Override
    public FailableBiFunction andThen(FailableFunction function) {
        return BiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(Object one, Object two) {
        try {
            // Both arguments are ignored, whether null or not.
            return BiFunctions.applyNull(one, two);
        }catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
