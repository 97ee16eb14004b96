/*
 * A long operator that holds two operators and computes its value through
 * LongUnaryOperators.applyAndThen; chaining it further with andThen or compose passes this whole
 * object to LongUnaryOperators as one side of the new chain.
 */
package app.functional;

/**
 * Applies first, then second.
 */
public final class ChainedLongUnaryOperator implements FailableLongUnaryOperator {
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;

    public ChainedLongUnaryOperator(FailableLongUnaryOperator first, FailableLongUnaryOperator second) {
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
            return LongUnaryOperators.applyAndThen(first, second, arg);
        }catch(Throwable t) {
            // Whatever the pair throws, checked or not, leaves unwrapped; sneakyThrow never
            // returns, so the throw keyword only satisfies the compiler.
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
