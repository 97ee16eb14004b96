/*
 * A long identity operator whose value comes from LongUnaryOperators.applyIdentity; unlike the int
 * identity, chaining goes through LongUnaryOperators instead of returning the other operator.
 */
package app.functional;

/**
 * Returns its input unchanged.
 */
public final class IdentityLongUnaryOperator implements FailableLongUnaryOperator {
    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return LongUnaryOperators.andThen(this, after);
    }

    @Override
    public final long applyAsLong(long arg) {
        try {
            return LongUnaryOperators.applyIdentity(arg);
        }catch(Throwable t) {
            // Anything applyIdentity throws passes out unwrapped; sneakyThrow never returns, so
            // this throw exists for the compiler only.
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
