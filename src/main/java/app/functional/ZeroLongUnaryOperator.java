/*
 * A long operator whose result comes from LongUnaryOperators.applyZero, chained through
 * LongUnaryOperators like the other long operators.
 */
package app.functional;

/**
 * Returns 0 for every input.
 */
public final class ZeroLongUnaryOperator implements FailableLongUnaryOperator {
    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return LongUnaryOperators.andThen(this, after);
    }

    @Override
    public final long applyAsLong(long arg) {
        try {
            return LongUnaryOperators.applyZero(arg);
        }catch(Throwable t) {
            // Anything applyZero throws passes out unchanged; sneakyThrow never returns, so this
            // throw exists for the compiler only.
            throw sneakyThrow(t);
        }
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return LongUnaryOperators.compose(this, before);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
