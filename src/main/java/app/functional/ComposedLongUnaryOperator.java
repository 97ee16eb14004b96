/*
 * Applies two long operators, with second running before first. applyAsLong calls
 * LongUnaryOperators.applyCompose, so if first adds 1 and second doubles, 5 gives 11. andThen and
 * compose wrap this object to add a stage after it or before it.
 */
package app.functional;

public final class ComposedLongUnaryOperator implements FailableLongUnaryOperator {
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;

    public ComposedLongUnaryOperator(FailableLongUnaryOperator first, FailableLongUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return LongUnaryOperators.andThen(this, after);
    }

    @Override
    public final long applyAsLong(long arg) {
        try {
            // Order matters: swapping the two fields would give 12 for the same example.
            return LongUnaryOperators.applyCompose(first, second, arg);
        }catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return LongUnaryOperators.compose(this, before);
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
