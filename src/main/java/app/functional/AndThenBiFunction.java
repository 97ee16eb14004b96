/*
 * Chains a two-argument function into a one-argument function. apply feeds the pair to first and
 * first's result to second through BiFunctions.applyAndThen, and andThen stacks a further stage by
 * wrapping this object.
 */
package app.functional;

public final class AndThenBiFunction implements FailableBiFunction {
    public final FailableBiFunction first;
    public final FailableFunction second;

    public AndThenBiFunction(FailableBiFunction first, FailableFunction second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableBiFunction andThen(FailableFunction function) {
        return BiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(Object one, Object two) {
        try {
            return BiFunctions.applyAndThen(first, second, one, two);
        }catch(Throwable t) {
            // Checked throwables from either stage pass out of apply without being wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
